/*
 * Fills SignaturePadDialog's pad, submit and clear fields from a source view. It routes clicks on
 * submit, clear and close through debouncing listeners to their handler methods. A missing or
 * wrongly typed view throws at bind time. unbind may run once: it nulls the three fields and
 * detaches the three listeners.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.signature.SignaturePad;

public class SignaturePadDialog_ViewBinding implements Unbinder {
    private SignaturePadDialog target;

    private View view7f090322;
    private View view7f09031f;
    private View view7f090320;

    /**
     * This two-argument form is the only constructor, which matches the popup binding against its
     * own inflated layout.
     */
    public SignaturePadDialog_ViewBinding(final SignaturePadDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the view is missing or is not a SignaturePad.
        target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
        // One lookup serves both the field and the click handler. castView checks that the view is
        // a TextView and throws with the given description otherwise.
        view = Utils.findRequiredView(source, R.id.signature_submit, "field 'signatureSubmit' and method 'signatureSubmit'");
        target.signatureSubmit = Utils.castView(view, R.id.signature_submit, "field 'signatureSubmit'", TextView.class);
        view7f090322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signatureSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.signature_clear, "field 'signatureClear' and method 'signatureClear'");
        target.signatureClear = Utils.castView(view, R.id.signature_clear, "field 'signatureClear'", TextView.class);
        view7f09031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signatureClear();
            }
        });
        // The close view has a handler but no field in the popup, so only view7f090320 keeps it,
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.signature_close, "method 'signatureClose'");
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signatureClose();
            }
        });
    }

    @Override
    public void unbind() {
        SignaturePadDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the popup's fields and detaches each listener, so the popup and these views no
        // longer refer to each other through the binding; a second call throws above.
        target.signaturePad = null;
        target.signatureSubmit = null;
        target.signatureClear = null;

        view7f090322.setOnClickListener(null);
        view7f090322 = null;
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
    }
}
