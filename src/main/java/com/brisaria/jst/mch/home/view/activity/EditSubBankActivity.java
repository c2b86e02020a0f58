/*
 * Collects a sub-branch bank name and number from two text fields and hands them on as a Branch
 * event. onCreate binds the views, registers the activity with ViewManager and makes both header
 * buttons close the page. The submit handler hides the keyboard, builds the Branch, posts it on
 * EventBus and then calls ViewManager's finishActivity(2).
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.mine.model.bean.Branch;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写支行信息
 */
public class EditSubBankActivity extends BaseActivity {

    @BindView(R.id.editsubbank_head)
    HeadView editsubbankHead;
    @BindView(R.id.editsubbank_name_et)
    EditText editsubbankNameEt;
    @BindView(R.id.editsubbank_code_et)
    EditText editsubbankCodeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editsubbank);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewManager.getInstance().addAct(this);
        editsubbankHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
    }

    @OnClick(R.id.editsubbank_btn)
    public void onEditsubbankBtnClicked() {
        hideInput();
        Branch subbank = new Branch();
        // Both values are trimmed but not validated, so empty fields still post a Branch holding
        // empty strings.
        subbank.setBankName(editsubbankNameEt.getText().toString().trim());
        subbank.setPayBankNo(editsubbankCodeEt.getText().toString().trim());
        //发送支行信息并关闭已登记的页面
        EventBus.getDefault().post(subbank);
        ViewManager.getInstance().finishActivity(2);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet, and in that case the
        // keyboard is left as it is.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
