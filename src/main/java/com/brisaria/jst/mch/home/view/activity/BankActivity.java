/*
 * Shows a searchable list of banks and returns the one tapped. onCreate builds the view and the
 * presenter first, then asks the presenter for banks. The success callback replaces the full list
 * and refreshes the adapter. Typing, or the keyboard's search action, narrows the shown list by a
 * substring of the bank name. Filtering always starts from the full list, so deleting characters
 * widens the result again.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.presenter.BankPresenter;
import com.brisaria.jst.mch.home.view.activity.i.IBank;
import com.brisaria.jst.mch.home.view.adapter.BankAdapter;
import com.brisaria.jst.mch.mine.model.bean.Bank;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank picker. It loads banks through the presenter and filters them by name as the user types.
 * The chosen bank goes back to the caller under "bank" with result code 2000, and is posted on the
 * bus for the callers that open it by its route.
 */
@Route(path = "/jst/mch/bank")
public class BankActivity extends BaseActivity implements IBank {

    private BankPresenter presenter;

    @BindView(R.id.bank_head)
    HeadView bankHead;
    @BindView(R.id.bank_et)
    EditText bankEt;
    @BindView(R.id.bank_lrev)
    ListView bankLrev;

    private BankAdapter bankAdapter;
    /**
     * Starts empty, so a search before the banks arrive shows nothing instead of failing on null.
     */
    private List<Bank> banks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();// 沉浸式
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initPresenter();

        // Called last because the success callback uses the adapter, which initView creates.
        presenter.getBanks();
    }

    private void initView() {
        bankHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRighttext("").setTitle("银行选择").setUI();
        bankAdapter = new BankAdapter(this);
        // The adapter starts on this same empty list; getBankSuccess and search later replace it
        // through setDates.
        bankAdapter.setDates(banks);
        bankLrev.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(Bank bank) {
                Intent intent = new Intent();
                intent.putExtra("bank", bank);
                // The result must be set before finish to reach the caller.
                setResult(2000, intent);
                EventBus.getDefault().post(bank);
                finish();
            }
        });
        bankEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so each keystroke filters again from the full list.
                String pattern = bankEt.getText().toString();
                search(pattern);
            }
        });
        bankEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) bankEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(bankEt.getWindowToken(), 0);
                    String pattern = bankEt.getText().toString();
                    search(pattern);
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void initPresenter() {
        this.presenter = new BankPresenter(this);
    }

    /**
     * Changes only the header text, then calls setUI again, as initView does after setting the
     * title.
     */
    public void setTitle(String title) {
        bankHead.setTitle(title).setUI();
    }

    @Override
    public void getBankSuccess(List<Bank> banks) {
        // Keeps the presenter's list as the source for later searches; the adapter shows it
        // unfiltered.
        this.banks = banks;
        bankAdapter.setDates(banks);
        bankAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBankFail() {

    }

    private void search(String search) {
        List<Bank> mSearchResults = new ArrayList<>();
        // An empty pattern shows the full list object itself, not a copy.
        if (search == null || "".equals(search)) {
            mSearchResults = banks;
        } else {
            for (Bank b : banks) {
                // Matching is a case-sensitive substring test: the pattern "ab" keeps "xabc" but
                // drops "xAbc".
                if (b.getBankName().indexOf(search) != -1) {
                    mSearchResults.add(b);
                }
            }
        }
        bankAdapter.setDates(mSearchResults);
        bankAdapter.notifyDataSetChanged();
    }

}
