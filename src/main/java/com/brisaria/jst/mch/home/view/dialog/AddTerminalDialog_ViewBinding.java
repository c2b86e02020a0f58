/*
 * Wires AddTerminalDialog's views to its field and handlers. It looks up the SN EditText and three
 * clickable views in a source view, fails fast if any is missing, and routes clicks through
 * debouncing listeners to addterminalScan or onClick. unbind reverses this once, clearing the
 * field and all listeners.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class AddTerminalDialog_ViewBinding implements Unbinder {
    private AddTerminalDialog target;

    private View view7f090062;
    private View view7f0900ea;
    private View view7f09033b;

    public AddTerminalDialog_ViewBinding(AddTerminalDialog target) {
        // When no source is given, the dialog window's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddTerminalDialog_ViewBinding(final AddTerminalDialog target, View source) {
        this.target = target;

        View view;
        // If an id is absent, the lookup throws using the given description, so a layout without
        // these views fails at bind time rather than on first use.
        target.addterminalEt = Utils.findRequiredViewAsType(source, R.id.addterminal_et, "field 'addterminalEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addterminal_scan, "method 'addterminalScan'");
        view7f090062 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addterminalScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view7f0900ea = view;
        // Cancel and submit share onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view7f09033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddTerminalDialog target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addterminalEt = null;

        view7f090062.setOnClickListener(null);
        view7f090062 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        view7f09033b.setOnClickListener(null);
        view7f09033b = null;
    }
}
