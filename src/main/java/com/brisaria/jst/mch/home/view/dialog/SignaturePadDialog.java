/*
 * Shows a bottom-anchored popup where the user draws a signature, then returns it as a Bitmap.
 * show places the popup and dims the host activity's window to 0.3 alpha, and the dismiss listener
 * restores full opacity however the popup closes. Submit and clear start disabled and follow the
 * pad's signed and cleared callbacks, so a bitmap can only be submitted after something is drawn.
 * Submit hands the bitmap to the listener and then dismisses.
 */
package com.brisaria.jst.mch.home.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.signature.SignaturePad;

public class SignaturePadDialog extends PopupWindow {

    /**
     * Gives access to the activity window whose alpha is lowered in show and restored on dismiss.
     */
    private Activity mActivity;

    public interface OnClickListener {
        void getSignatureBitmap(Bitmap bitmap);
    }

    private OnClickListener listener;

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.signature_submit)
    TextView signatureSubmit;
    @BindView(R.id.signature_clear)
    TextView signatureClear;

    public SignaturePadDialog(Activity activity, OnClickListener listener) {
        super(activity);
        this.mActivity = activity;
        this.listener = listener;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_signature_pad, null);
        // Binds against the inflated layout, so the fields are set before setContentView and
        // before the pad listener below uses them.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Neither focusable nor outside-touchable, so a touch outside does not close it. It closes
        // through the close button, submit, or a direct dismiss call.
        setOutsideTouchable(false);
        setFocusable(false);
        setAnimationStyle(R.style.take_photo_anim);

        // ColorDrawable takes an ARGB int, and this value has a zero alpha byte, so the background
        // is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        setBackgroundDrawable(dw);

        // Runs on every dismissal, including those from signatureClose and signatureSubmit, so the
        // dimming applied in show is undone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mActivity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1f;
                window.setAttributes(layoutParams);
            }
        });

        // Both stay disabled until onSigned fires, and onClear disables them again, so an empty
        // pad cannot be submitted or cleared.
        signatureSubmit.setEnabled(false);
        signatureClear.setEnabled(false);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                signatureSubmit.setEnabled(true);
                signatureClear.setEnabled(true);
            }

            @Override
            public void onClear() {
                signatureSubmit.setEnabled(false);
                signatureClear.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.signature_close)
    public void signatureClose() {
        dismiss();
    }

    @OnClick(R.id.signature_clear)
    public void signatureClear() {
        signaturePad.clear();
    }

    @OnClick(R.id.signature_submit)
    public void signatureSubmit() {
        // The listener gets the bitmap before dismiss runs. A null listener would throw here and
        // leave the popup open.
        Bitmap bitmap = signaturePad.getSignatureBitmap();
        listener.getSignatureBitmap(bitmap);
        dismiss();
    }

    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Dims the whole activity window behind the popup; the dismiss listener sets alpha back to
        // 1.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivity.getWindow().setAttributes(params);
    }
}
