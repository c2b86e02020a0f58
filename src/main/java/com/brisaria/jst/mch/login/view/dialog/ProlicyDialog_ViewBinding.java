/*
 * Binds ProlicyDialog's title text, web view and two buttons. It finds each view by id in the
 * given root and writes it into the dialog's fields. It wires the close and confirm buttons to the
 * dialog's click methods. unbind reverses all of this, and may run only once.
 */
package com.brisaria.jst.mch.login.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class ProlicyDialog_ViewBinding implements Unbinder {
    private ProlicyDialog target;

    private View view2131296921;
    private View view2131296922;

    public ProlicyDialog_ViewBinding(ProlicyDialog target) {
        // Without an explicit root, the dialog window's decor view is searched, so the window must
        // already hold its content.
        this(target, target.getWindow().getDecorView());
    }

    public ProlicyDialog_ViewBinding(final ProlicyDialog target, View source) {
        this.target = target;

        View view;
        target.prolicyHead = Utils.findRequiredViewAsType(source, R.id.prolicy_head, "field 'prolicyHead'", TextView.class);
        target.prolicyWv = Utils.findRequiredViewAsType(source, R.id.prolicy_wv, "field 'prolicyWv'", LollipopFixedWebView.class);
        // findRequiredView fails at once if the id is missing from the layout, rather than leaving
        // a null field.
        view = Utils.findRequiredView(source, R.id.prolicy_close, "method 'onProlicyCloseClicked'");
        view2131296921 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProlicyCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prolicy_confirm, "method 'onProlicyConfirmClicked'");
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProlicyConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProlicyDialog target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prolicyHead = null;
        target.prolicyWv = null;

        // Removing the listeners drops their hold on the dialog, so the dialog is not kept alive
        // through the views.
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
    }
}
