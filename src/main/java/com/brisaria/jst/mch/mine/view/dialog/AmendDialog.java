/*
 * Dialog for changing the login password with an SMS code and a new password typed twice. The code
 * button only asks the listener through getCode; the caller starts the countdown with startTime.
 * Submit checks the code and the password length, then that both password fields match, and only
 * then passes the code and password to the listener. Cancel dismisses the dialog.
 */
package com.brisaria.jst.mch.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.github.yoojia.inputs.ValueScheme;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.common.widget.TimeButton;

/**
 * 修改登录密码：发到登录手机号的验证码和新密码（两次一致）
 */
public class AmendDialog extends Dialog implements View.OnClickListener {

    /**
     * getCode fires on every tap of the code button, and the dialog does not block repeated taps
     * itself. onClick receives the trimmed code and the untrimmed password.
     */
    public interface OnCloseListener {
        void getCode();

        void onClick(String code, String password);
    }

    private EditText amendCodeEt;
    private TimeButton amendCodeBtn;
    private EditText amendPwdEt;
    private EditText amendRepwdEt;

    private OnCloseListener listener;
    private AndroidNextInputs inputs;

    public AmendDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_amend);
        amendCodeEt = findViewById(R.id.amend_code_et);
        amendCodeBtn = findViewById(R.id.amend_code_btn);
        amendPwdEt = findViewById(R.id.amend_pwd_et);
        amendRepwdEt = findViewById(R.id.amend_repwd_et);
        findViewById(R.id.amend_code_btn).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        inputs = new AndroidNextInputs();
        inputs.add(amendCodeEt, StaticScheme.Required().msg("请输入验证码"));
        // The length must be 6 to 18, e.g. "abc12" (5 characters) is rejected. The repeat field
        // has no rule here and is compared by hand on submit.
        inputs.add(amendPwdEt, ValueScheme.RangeLength(6, 18).msg("请输入6-18位新密码"));
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                PromptToast.makeText(getContext(), message, false).show();
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startTime() {
        // amendCodeBtn is set in onCreate, so this must run after the dialog has been shown, or it
        // throws NullPointerException.
        amendCodeBtn.strateThread();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.amend_code_btn:
                listener.getCode();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // The rules run first and the match check second, so a short password reports its
                // length before any mismatch. The dialog stays open after onClick, and the
                // listener decides when to dismiss it.
                if (inputs.test()) {
                    String password = amendPwdEt.getText().toString();
                    if (!password.equals(amendRepwdEt.getText().toString())) {
                        PromptToast.makeText(getContext(), "两次密码不一致", false).show();
                        return;
                    }
                    listener.onClick(amendCodeEt.getText().toString().trim(), password);
                }
                break;
            default:
                break;
        }
    }
}
