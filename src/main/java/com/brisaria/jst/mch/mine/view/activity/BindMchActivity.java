/*
 * Lists the merchants bound to the current account and lets the user bind a new one or unbind an
 * existing one. Input from the bind dialog, or from a row's unbind button, is first stored in
 * fields. The presenter is then called and reads those fields back through the IBindMch getters.
 * Each successful bind or unbind, each onStart and each retry reloads the list, and the result
 * selects an empty view, a no-network view or the data list.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.mine.presenter.BindMchPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IBindMch;
import com.brisaria.jst.mch.mine.view.adapter.BindMchAdapter;
import com.brisaria.jst.mch.mine.view.dialog.BindMchDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/bindmch")
public class BindMchActivity extends BaseActivity implements IBindMch {

    @BindView(R.id.bindmch_head)
    HeadView bindmchHead;
    @BindView(R.id.bindmch_lerv)
    LRecyclerView bindmchLerv;

    private BindMchAdapter bindMchAdapter;
    private LRecyclerViewAdapter adapter;
    private List<Merchant> merchants = new ArrayList<>();

    private BindMchPresenter presenter;

    /**
     * Values handed to the presenter through the getters. Each is set just before the presenter
     * call that reads it.
     */
    private String mchNo;
    private String lName;
    private String lCardId;
    private String mchCode;

    /**
     * Switches the list area between the data, empty and no-network states.
     */
    VaryViewHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmch);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initLRev();
        initPresenter();

    }


    @Override
    public void onStart() {
        super.onStart();
        presenter.getBindMerchantList();
    }

    private void initView(){
        bindmchHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindMchDialog dialog = new BindMchDialog(BindMchActivity.this, R.style.dialog, new BindMchDialog.OnCloseListener() {
                    @Override
                    public void onClick(String name, String cardNo, String code) {
                        // These fields must be set before bindMerchant, which reads them through
                        // getLegalName, getLegalCertificateNo and getMchCode.
                        lName = name;
                        lCardId = cardNo;
                        mchCode = code;
                        presenter.bindMerchant();
                    }
                });
                dialog.show();
            }
        }).setUI();
    }

    private void initPresenter(){
        presenter = new BindMchPresenter(this);
    }

    private void initLRev(){
        // Built before any data can load, because getMerchantListSuccess and getMerchantListFail
        // rely on it.
        helper = new VaryViewHelper.Builder().build(this);
        bindMchAdapter = new BindMchAdapter(this, new BindMchAdapter.BindMchOnClick() {
            @Override
            public void unBind(String MchNo) {
                // Follows the same pattern as binding: the number is stored for getMchNo before
                // unBindMch is called.
                mchNo = MchNo;
                presenter.unBindMch();
            }
        });
        adapter = new LRecyclerViewAdapter(bindMchAdapter);
        bindmchLerv.setLayoutManager(new LinearLayoutManager(this));
        bindmchLerv.setAdapter(adapter);
        bindmchLerv.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh and load-more are both off, so the list changes only through explicit
        // presenter calls.
        bindmchLerv.setPullRefreshEnabled(false);
        bindmchLerv.setLoadMoreEnabled(false);
    }


    private void setItems(List<Merchant> merchants){
        bindMchAdapter.setDataList(merchants);
    }


    @Override
    public String getMchNo() {
        return mchNo;
    }

    @Override
    public String getLegalName() {
        return lName;
    }

    @Override
    public String getLegalCertificateNo() {
        return lCardId;
    }

    @Override
    public String getMchCode() {
        return mchCode;
    }

    @Override
    public void getMerchantListSuccess(List<Merchant> merchants) {
        this.merchants = merchants;
        // An empty list shows the empty view without touching the adapter. A list of, say, three
        // merchants switches to the data view and replaces the adapter's contents.
        if (merchants.size() <= 0 ){
            helper.showEmptyView();
        }else {
            helper.showDataView();
            setItems(merchants);
        }
    }

    @Override
    public void getMerchantListFail() {
        // Every list failure is shown as the no-network view, whatever its cause.
        helper.showNoNteworkView();
    }

    @Override
    public void unBindMchSuccess() {
        PromptToast.makeText(this,"解绑成功",true).show();
        // Reloads the list so the removed merchant no longer appears.
        presenter.getBindMerchantList();
    }

    @Override
    public void unBindMchFail() {
        PromptToast.makeText(this,"解绑失败",false).show();
    }

    @Override
    public void bindMchSuccess() {
        PromptToast.makeText(this,"绑定成功",true).show();
        presenter.getBindMerchantList();
    }

    @Override
    public void bindMchFail() {
        PromptToast.makeText(this,"绑定失败",false).show();
    }

    @Override
    public View getVaryView() {
        return bindmchLerv;
    }

    @Override
    public void reGetData() {
        presenter.getBindMerchantList();
    }
}
