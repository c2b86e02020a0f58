package com.nordebex.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nordebex.ui.R;

import androidx.annotation.NonNull;

/**
 * Loading dialog that cannot be cancelled. Its show does nothing while the owning Activity is
 * finishing or destroyed, its dismiss once the Activity is destroyed.
 */
public class LoadingDialog extends Dialog {
    private Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_loading_style);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            if (context instanceof Activity) {
                //非活动页面不显示
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    // Showing over a finishing Activity would fail because its window token is no
                    // longer valid.
                    super.show();
                }
            } else {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            if (context instanceof Activity) {
                if (!((Activity) context).isDestroyed()) {
                    // A finishing Activity still holds the window, so the dialog is dismissed; only
                    // a destroyed Activity's window is already gone.
                    super.dismiss();
                }
            } else {
                super.dismiss();
            }
        }
    }
}
