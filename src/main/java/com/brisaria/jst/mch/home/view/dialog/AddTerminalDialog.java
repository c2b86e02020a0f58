/*
 * Collects a terminal SN, typed or filled in by a scan, and hands it to an OnCloseListener.
 * onCreate inflates the layout, binds views through ButterKnife and registers a required-field
 * rule whose failure message appears as a toast. Submit passes the trimmed text on only if that
 * rule passes. Scanning is delegated to the listener, which can later push the result back with
 * setsnCode.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.PromptToast;

public class AddTerminalDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;

    /**
     * onClick receives the trimmed SN after validation passes; codeScan is called when the scan
     * control is tapped.
     */
    public interface OnCloseListener {
        void onClick(String code);
        void codeScan();
    }

    @BindView(R.id.addterminal_et)
    EditText addterminalEt;
    private AndroidNextInputs inputs;
    private Context context;

    /**
     * Leaves the listener null, so submit still validates but passes nothing on, and the scan tap
     * does nothing.
     */
    public AddTerminalDialog(Context context) {
        super(context);
    }

    public AddTerminalDialog(Context context, OnCloseListener listener) {
        super(context);
        this.listener = listener;
    }

    public AddTerminalDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    protected AddTerminalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addterminal);
        // Uses the dialog as both the binding target and the view source. addterminalEt stays null
        // until this runs.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);

        inputsCheck();
    }

    private void inputsCheck() {
        inputs = new AndroidNextInputs();
        // The required rule rejects an empty field, and its message goes to the MessageDisplay set
        // below instead of the view.
        inputs.add(addterminalEt, StaticScheme.Required().msg("请输入SN号"));
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                PromptToast.makeText(getContext(), message, false).show();
            }
        });
    }

    @OnClick({R.id.cancel, R.id.submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // The dialog stays open after a valid submit; closing it is left to the listener
                // or the caller.
                if (inputs.test()) {
                    if (listener != null) {
                        listener.onClick(addterminalEt.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.addterminal_scan)
    public void addterminalScan() {
        if (listener != null) {
            listener.codeScan();
        }
    }

    /**
     * Only works after onCreate has bound addterminalEt; before that the field is null and this
     * throws.
     */
    public void setsnCode(String code) {
        addterminalEt.setText(code);
    }

}
