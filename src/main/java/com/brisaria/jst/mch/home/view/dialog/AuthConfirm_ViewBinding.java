/*
 * Connects AuthConfirm's confirm button to btnConfirm through a debouncing click listener, and
 * throws at bind time if the button is missing. unbind detaches that listener once and throws on a
 * second call.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class AuthConfirm_ViewBinding implements Unbinder {
    private AuthConfirm target;

    private View view7f0900e5;

    public AuthConfirm_ViewBinding(AuthConfirm target) {
        // Used by the one-argument bind; it searches the dialog window's decor view, which holds
        // the layout set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public AuthConfirm_ViewBinding(final AuthConfirm target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnConfirm'");
        view7f0900e5 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls btnConfirm
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        AuthConfirm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops its captured reference to the dialog.
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
    }
}
