/*
 * A dialog for changing the phone number: a new number and a code sent to it. The code button
 * checks only the number and asks the listener to send a code. Submit checks both fields and
 * passes the trimmed values. The dialog does not dismiss itself after submit. startTime is meant
 * to be called from outside once a code is requested.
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
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.common.widget.TimeButton;

/**
 * 更换手机号：新手机号和发到新手机号的验证码
 */
public class ExchangeDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void getCode(String phone);

        void onClick(String phone, String code);
    }

    private EditText exchangePhoneEt;
    private EditText exchangeCodeEt;
    private TimeButton exchangeCodeBtn;

    private OnCloseListener listener;

    public ExchangeDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange);
        exchangePhoneEt = findViewById(R.id.exchange_phone_et);
        exchangeCodeEt = findViewById(R.id.exchange_code_et);
        exchangeCodeBtn = findViewById(R.id.exchange_code_btn);
        // This is the same view as exchangeCodeBtn. Clicks on it go to onClick like those of
        // cancel and submit.
        findViewById(R.id.exchange_code_btn).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A new validator is built on each click. With withCode false, an empty code field does not
     * block a code request, while the number still has to be filled and pass ChineseMobile.
     */
    private AndroidNextInputs inputs(boolean withCode) {
        AndroidNextInputs inputs = new AndroidNextInputs();
        inputs.add(exchangePhoneEt, StaticScheme.Required().msg("请输入新手机号"),
                StaticScheme.ChineseMobile().msg("请输入正确的手机号"));
        if (withCode) {
            inputs.add(exchangeCodeEt, StaticScheme.Required().msg("请输入验证码"));
        }
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                PromptToast.makeText(getContext(), message, false).show();
            }
        });
        return inputs;
    }

    /**
     * 开始倒计时
     */
    public void startTime() {
        // exchangeCodeBtn is only set in onCreate, so this must not be called before the dialog
        // has been created.
        exchangeCodeBtn.strateThread();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_code_btn:
                // A code is only requested for a number that passes both phone rules. Otherwise a
                // toast shows why.
                if (inputs(false).test()) {
                    listener.getCode(exchangePhoneEt.getText().toString().trim());
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // Unlike cancel, a valid submit leaves the dialog open.
                if (inputs(true).test()) {
                    listener.onClick(exchangePhoneEt.getText().toString().trim(),
                            exchangeCodeEt.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}
