/*
 * A Dialog that inflates the given layout when built and cannot be dismissed by the back key or by
 * an outside touch.
 */
package com.brisaria.jst.mch.main.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;
    public BaseDialog(Context context, int style,int res) {
        super(context, style);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

}
