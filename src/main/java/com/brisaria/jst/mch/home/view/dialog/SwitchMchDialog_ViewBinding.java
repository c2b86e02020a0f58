/*
 * Attaches debouncing click listeners to positiveButton and negativeButton that call the matching
 * SwitchMchDialog methods, and throws during binding if either view is missing. unbind releases
 * both listeners and the target once, and throws if called again.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class SwitchMchDialog_ViewBinding implements Unbinder {
    private SwitchMchDialog target;

    private View view7f090295;
    private View view7f090257;

    public SwitchMchDialog_ViewBinding(SwitchMchDialog target) {
        // Searches the dialog window's decor view, which holds the content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public SwitchMchDialog_ViewBinding(final SwitchMchDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.positiveButton, "method 'positiveButton'");
        // view7f090295 and view7f090257 hold the two views only so that unbind can detach their
        // listeners.
        view7f090295 = view;
        // Debouncing drops rapid repeat taps, so a quick double tap calls each handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.positiveButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.negativeButton, "method 'negativeButton'");
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.negativeButton();
            }
        });
    }

    @Override
    public void unbind() {
        SwitchMchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners removes their captured reference to the dialog.
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
    }
}
