/*
 * Shows a two-button dialog with a caller-supplied theme. The positive button only dismisses,
 * while the negative button calls the listener's Switch and then dismisses.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisaria.jst.mch.R;

public class SwitchMchDialog extends Dialog {

    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void Switch();
    }

    public SwitchMchDialog(Context context, int themeResId, OnCloseListener onCloseListener) {
        super(context, themeResId);
        this.onCloseListener = onCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switchmch);
        // The one-argument bind searches the window decor view, so it must follow setContentView.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.positiveButton)
    public void positiveButton() {
        dismiss();
    }

    @OnClick(R.id.negativeButton)
    public void negativeButton() {
        // Switch runs before dismiss, and the listener is used without a null check, so a null
        // listener throws and the dialog stays open.
        onCloseListener.Switch();
        dismiss();
    }

}
