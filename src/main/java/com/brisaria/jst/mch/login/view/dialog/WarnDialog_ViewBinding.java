/*
 * Binds WarnDialog's web view and its two buttons by id from a root view and attaches debounced
 * click listeners that call the dialog's handlers. The confirm button is both a field and a click
 * target. unbind clears the fields and listeners, and allows only one call.
 */
package com.brisaria.jst.mch.login.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class WarnDialog_ViewBinding implements Unbinder {
    private WarnDialog target;

    private View view2131297248;
    private View view2131297247;

    public WarnDialog_ViewBinding(WarnDialog target) {
        // With no root given, the window's decor view is searched, so content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public WarnDialog_ViewBinding(final WarnDialog target, View source) {
        this.target = target;

        View view;
        target.warnWv = Utils.findRequiredViewAsType(source, R.id.warn_wv, "field 'warnWv'", LollipopFixedWebView.class);
        // One lookup serves the field and the click binding, so the countdown's button and the
        // tapped button are the same view.
        view = Utils.findRequiredView(source, R.id.warn_confirm_btn, "field 'warnConfirmBtn' and method 'onWarnConfirmBtnClicked'");
        // castView checks the type and fails if the view is not a TextView.
        target.warnConfirmBtn = Utils.castView(view, R.id.warn_confirm_btn, "field 'warnConfirmBtn'", TextView.class);
        view2131297248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWarnConfirmBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.warn_close_btn, "method 'onWarnCloseBtnClicked'");
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWarnCloseBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WarnDialog target = this.target;
        // Target is nulled on the first call, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warnWv = null;
        target.warnConfirmBtn = null;

        // Detaching the listeners breaks their references to the dialog.
        view2131297248.setOnClickListener(null);
        view2131297248 = null;
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
    }
}
