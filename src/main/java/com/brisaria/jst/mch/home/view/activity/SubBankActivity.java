/*
 * Lets the user pick a bank branch. It reads a bank code and a city code from the launching
 * intent, asks the presenter for the branch list, shows it, and filters it by substring as the
 * user types. banks holds the full list from the last successful load, and search builds filtered
 * lists from it without changing it. Choosing a branch posts it on the default EventBus and closes
 * screens through ViewManager. The header's right action opens EditSubBankActivity.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.presenter.SubBankPresenter;
import com.brisaria.jst.mch.home.view.activity.i.ISubBank;
import com.brisaria.jst.mch.home.view.adapter.SubBankAdapter;
import com.brisaria.jst.mch.mine.model.bean.Branch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支行选择
 */
public class SubBankActivity extends BaseActivity implements ISubBank {

    @BindView(R.id.bank_head)
    HeadView bankHead;
    @BindView(R.id.bank_et)
    EditText bankEt;
    @BindView(R.id.bank_lrev)
    ListView bankLrev;
    private String bankCode;
    private String cityCode;
    private List<Branch> banks = new ArrayList<>();
    private SubBankAdapter subBankAdapter;
    private SubBankPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        ButterKnife.bind(this);
        //沉浸式状态栏的使用
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        //将状态栏里的字体和图标颜色设置为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The activity is registered with ViewManager, which the item click later uses to finish
        // screens.
        ViewManager.getInstance().addAct(this);
        // The codes are read and the adapter is bound before getSubBankList runs, so the getters
        // already return the intent values and a success callback has an adapter to fill.
        initDate();
        initView();
        initPresenter();
        presenter.getSubBankList();
    }

    private void initDate() {
        Intent intent = getIntent();
        // A missing extra leaves its code null.
        bankCode = intent.getStringExtra("bankCode");
        cityCode = intent.getStringExtra("cityCode");
    }

    private void initPresenter() {
        presenter = new SubBankPresenter(this);
    }

    private void initView() {
        bankHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubBankActivity.this, EditSubBankActivity.class);
                startActivity(intent);
            }
        }).setTitle("支行选择").setUI();
        subBankAdapter = new SubBankAdapter(SubBankActivity.this);
        // The adapter starts with the empty list; getSubBankSuccess replaces it.
        subBankAdapter.setDates(banks);
        bankLrev.setAdapter(subBankAdapter);

        subBankAdapter.setOnItemClickListener(new SubBankAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(Branch data) {
                // The chosen Branch object itself is the event, so subscribers receive it by type,
                // and it is posted before any screen is closed.
                EventBus.getDefault().post(data);
                ViewManager.getInstance().finishActivity(1);
            }
        });

        bankEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters from the full list, so deleting characters widens the
                // results again.
                String value = bankEt.getText().toString();
                search(value);
            }

        });

        /**
         * 输入框事件
         */
        bankEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false for
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) bankEt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    bankEt.getWindowToken(),
                                    0);
                    String value = bankEt.getText().toString();
                    search(value);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public String getBankShortNo() {
        return bankCode;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public void getSubBankSuccess(List<Branch> list) {
        // The whole result is shown even if search text is already typed; filtering resumes on the
        // next edit or search action.
        banks = list;
        subBankAdapter.setDates(banks);
        subBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSubBankFail() {

    }

    private void search(String value) {
        List<Branch> list = new ArrayList<>();
        // The match is a case-sensitive substring test on getBankName; for example, "Road" matches
        // "Xinhua Road Branch" but "road" does not.
        if (value != null && !"".equals(value)) {
            for (Branch subBank : banks) {
                if (subBank.getBankName().indexOf(value) != -1) {
                    list.add(subBank);
                }

            }
        } else {
            // Empty text shows the full list by sharing the banks reference, not a copy.
            list = banks;
        }
        subBankAdapter.setDates(list);
        subBankAdapter.notifyDataSetChanged();
    }
}
