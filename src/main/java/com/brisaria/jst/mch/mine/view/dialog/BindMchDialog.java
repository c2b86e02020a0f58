/*
 * A dialog that collects a legal person's name, ID number and merchant code. On submit it checks
 * the three fields with one validator built in onCreate and shows the first problem as a toast. If
 * all checks pass, it hands the trimmed values to the listener and closes. Cancel only closes.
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

/**
 * 绑定商户：法人姓名、法人身份证号、商户编号
 */
public class BindMchDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(String name, String cardNo, String code);
    }

    private EditText bindmchNameEt;
    private EditText bindmchCardidEt;
    private EditText bindmchCodeEt;

    private OnCloseListener listener;
    private AndroidNextInputs inputs;

    public BindMchDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bindmch);
        bindmchNameEt = findViewById(R.id.bindmch_name_et);
        bindmchCardidEt = findViewById(R.id.bindmch_cardid_et);
        bindmchCodeEt = findViewById(R.id.bindmch_code_et);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        // Touches outside the dialog do not close it. The back key still cancels, since the dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
        inputs = new AndroidNextInputs();
        inputs.add(bindmchNameEt, StaticScheme.Required().msg("请输入法人姓名"));
        // The ID field must be filled and its length must fall in the 15 to 18 range, so a
        // 10-character entry fails with the second message.
        inputs.add(bindmchCardidEt, StaticScheme.Required().msg("请输入法人身份证号"),
                ValueScheme.RangeLength(15, 18).msg("请输入正确的身份证号"));
        inputs.add(bindmchCodeEt, StaticScheme.Required().msg("请输入商户编号"));
        // Every failed check is shown as a toast rather than as an error on the field.
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                PromptToast.makeText(getContext(), message, false).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // test() runs every rule added in onCreate and reports failures through the
                // MessageDisplay above. The listener is only reached when it returns true.
                if (inputs.test()) {
                    // Values are trimmed before they are handed over. The listener runs before
                    // dismiss, so it can still read the dialog's state.
                    listener.onClick(bindmchNameEt.getText().toString().trim(),
                            bindmchCardidEt.getText().toString().trim(),
                            bindmchCodeEt.getText().toString().trim());
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
