package com.nordebex.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the library's dialogs: a plain Dialog on the given theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
