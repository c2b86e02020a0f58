/*
 * Lists audit records page by page in a pull-to-refresh recycler and lets the user switch
 * merchant, bind a merchant, or bind a terminal by typing or scanning its serial number. Adapter
 * clicks store mchId or sncod and then call the presenter; the stored values are exposed through
 * getMchNo and getDeviceSn. Paging state lives in page, mCurrentCounter and TOTAL_COUNTER: refresh
 * sets page to 0, each getPageNo call pre-increments it, and getAuditMchListSuccess takes page
 * from the response and either replaces or appends. onStart reloads the list, default serial and
 * base info.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.loader.BaseInfoPresenter;
import com.brisaria.jst.mch.common.loader.i.IBaseInfo;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Audit;
import com.brisaria.jst.mch.home.presenter.AuditMchPresenter;
import com.brisaria.jst.mch.home.view.adapter.MerchantAdapter;
import com.brisaria.jst.mch.home.view.dialog.AddTerminalDialog;
import com.brisaria.jst.mch.home.view.fragment.i.IAuditMch;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/merchant", extras = 10004)
public class MerchantActivity extends BaseActivity implements IAuditMch, IBaseInfo {

    @BindView(R.id.merchant_head)
    HeadView merchantHead;
    @BindView(R.id.merchant_lrev)
    LRecyclerView merchantLrev;

    private MerchantAdapter merchantAdapter;
    private LRecyclerViewAdapter adapter;
    // 每页请求20个
    private static final int PageSize = 20;
    // 当前列表中的item计数，由于不会做删除，所以增加item，设置即统计一次数值
    private static int mCurrentCounter = 0;
    //总计数
    private int TOTAL_COUNTER;
    private AuditMchPresenter presenter;
    private BaseInfoPresenter baseInfoPresenter;

    private int page = 0;
    private String mchId;
    private String sncod;
    /**
     * Default serial from getDefSnSuccess, filled into the terminal dialog when BindTerminal is
     * called with isBind false.
     */
    private String defSn;

    private List<Audit> terminals = new ArrayList<>();
    private VaryViewHelper helper;

    private AddTerminalDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initLRev();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the page, so data is reloaded after the scan or other screens
        // close.
        merchantLrev.refresh();
        presenter.getDefSN();
        baseInfoPresenter.getBaseInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1000 pair with the scan started from the dialog's codeScan; the scanned sncode is
        // written into the dialog created by BindTerminal.
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            String sncode = data.getStringExtra("sncode");
            dialog.setsnCode(sncode);
        }
    }

    private void initPresenter() {
        presenter = new AuditMchPresenter(this);
        baseInfoPresenter = new BaseInfoPresenter(this);
    }

    private void initView() {
        merchantHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
        helper = new VaryViewHelper.Builder().build(this);
    }

    private void initLRev() {
        merchantAdapter = new MerchantAdapter(this);
        merchantAdapter.setOnClickListener(new MerchantAdapter.OnClickListener() {
            @Override
            public void SwitchMch(String mchNo) {
                mchId = mchNo;
                presenter.changeMch();
            }

            @Override
            public void BindTerminal(boolean isBind) {
                // A new dialog is made on each bind click and kept in the field so
                // onActivityResult can write a scanned code into it.
                dialog = new AddTerminalDialog(MerchantActivity.this, R.style.dialog, new AddTerminalDialog.OnCloseListener() {
                    @Override
                    public void onClick(String code) {
                        sncod = code;
                        presenter.addTerminal();
                    }

                    @Override
                    public void codeScan() {
                        Intent intent = new Intent(MerchantActivity.this, CodeScanActivity.class);
                        startActivityForResult(intent, 1000);
                    }
                });
                dialog.show();
                if (!isBind) {
                    dialog.setsnCode(defSn);
                }
            }

            @Override
            public void BindMch(String mchNo) {
                mchId = mchNo;
                presenter.fastBindMch();
            }
        });
        adapter = new LRecyclerViewAdapter(merchantAdapter);
        merchantLrev.setLayoutManager(new LinearLayoutManager(this));
        merchantLrev.setAdapter(adapter);
        merchantLrev.setRefreshProgressStyle(22);
        merchantLrev.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        merchantLrev.setLoadingMoreProgressStyle(22);
        merchantLrev.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 0 makes the next getPageNo return 1, which
                // getAuditMchListSuccess treats as a fresh list.
                page = 0;
                presenter.getAuditList();
            }
        });
        merchantLrev.setLoadMoreEnabled(true);
        merchantLrev.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    presenter.getAuditList();
                } else {
                    merchantLrev.setNoMore(true);
                }
            }
        });
        merchantLrev.setHeaderViewColor(R.color.colorPrimary,R.color.gray33 , R.color.transparent);
        merchantLrev.setFooterViewColor(R.color.colorPrimary, R.color.gray33 , R.color.transparent);
        merchantLrev.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private void setItems(List<Audit> billList) {
        merchantAdapter.setDataList(billList);
        // Sets rather than adds, because page 1 replaces the whole list.
        mCurrentCounter = billList.size();
    }

    private void addItems(List<Audit> billList) {
        merchantAdapter.addAll(billList);
        mCurrentCounter += billList.size();
    }

    @Override
    public int getPageNo() {
        // Each call advances page, so one call belongs to one request; getAuditMchFail steps it
        // back when that request fails.
        return ++page;
    }

    @Override
    public int getPageSize() {
        return PageSize;
    }

    @Override
    public String getMchNo() {
        return mchId;
    }

    @Override
    public String getDeviceSn() {
        return sncod;
    }

    @Override
    public void getAuditMchListSuccess(ListData<Audit> data) {
        // page is taken from the response, overriding the local count.
        page = data.getPageNo();
        TOTAL_COUNTER = data.getRowsCount();
        List<Audit> audits = data.getList();
        // Page 1 replaces the adapter data and picks the empty or data view; later pages append.
        // terminals is cleared on page 1 and receives the rows in both cases.
        if (page == 1) {
            terminals.clear();
            if (audits.size() <= 0){
                helper.showEmptyView();
            } else {
                helper.showDataView();
                setItems(audits);
            }
        } else {
            addItems(audits);
        }
        terminals.addAll(audits);
        // Ends the refresh or load-more indicator started for this request.
        merchantLrev.refreshComplete(PageSize);
        notifyDataSetChanged();
    }

    @Override
    public void getAuditMchFail() {
        if (page == 1) {
            helper.showNoNteworkView();
        }
        // The failed page was not loaded, so the next request asks for it again.
        page--;
        merchantLrev.refreshComplete(PageSize);
    }

    @Override
    public void bindMchSuccess() {
        // Refreshes so the newly bound merchant appears in the list.
        PromptToast.makeText(this, "商户绑定成功", true).show();
        merchantLrev.refresh();
    }

    @Override
    public void bindMchFail() {
        PromptToast.makeText(this, "商户绑定失败", true).show();
    }

    @Override
    public void getDefSnSuccess(String sn) {
        defSn = sn;
    }

    @Override
    public void getDefSnFail() {

    }

    @Override
    public void changeMchSuccess() {
        // After a switch, the default serial and base info are reloaded, and getBaseInfoSuccess
        // refreshes the list.
        presenter.getDefSN();
        baseInfoPresenter.getBaseInfo();
    }

    @Override
    public void changeMchFail() {

    }

    @Override
    public void addTerminalSuccess() {
        // A bound terminal opens the terminal route and closes this page.
        ARouter.getInstance().build("/jst/mch/terminal").navigation();
        finish();
    }

    @Override
    public void addTerminalFail() {

    }

    @Override
    public void getBaseInfoSuccess(BaseInfo baseInfo) {
        merchantLrev.refresh();
    }

    @Override
    public void getBaseInfFail() {

    }

    @Override
    public View getVaryView() {
        return merchantLrev;
    }

    @Override
    public void reGetData() {
        // Restarts loading from page 1, as onRefresh does.
        page = 0;
        presenter.getAuditList();
    }
}
