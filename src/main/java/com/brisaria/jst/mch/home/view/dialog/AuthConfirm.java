/*
 * Shows a confirmation dialog that an outside touch does not close. Its single confirm button
 * dismisses it and then calls the AuthConfirmListener.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisaria.jst.mch.R;

public class AuthConfirm extends Dialog {

    private AuthConfirmListener listener;

    public interface AuthConfirmListener {
        void confirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authconfirm);
        // The one-argument bind searches the dialog's window decor view, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    public AuthConfirm(Context context, AuthConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirm(){
        dismiss();
        listener.confirm();
    }

}
