package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordebex.ui.R;

import unnamed.b85;
import unnamed.jx2;
import unnamed.n43;
import unnamed.z75;

/**
 * All seven child views are required, so bind never returns a partly filled binding. The root is a
 * FrameLayout.
 */
public final class ScanActionMenuBinding implements z75 {
    @jx2
    public final LinearLayout btnClose;

    @jx2
    public final LinearLayout btnPhoto;

    @jx2
    public final LinearLayout btnScanLight;

    @jx2
    public final ImageView ivScanLight;

    @jx2
    public final LinearLayout llCustomView;

    @jx2
    public final RelativeLayout rlDefaultMenu;

    @jx2
    private final FrameLayout rootView;

    @jx2
    public final TextView tvScanLight;

    /**
     * Java's type checks cannot catch a swap among the four LinearLayout arguments, so the
     * argument order must match the call in bind.
     */
    private ScanActionMenuBinding(@jx2 FrameLayout frameLayout, @jx2 LinearLayout linearLayout, @jx2 LinearLayout linearLayout2, @jx2 LinearLayout linearLayout3, @jx2 ImageView imageView, @jx2 LinearLayout linearLayout4, @jx2 RelativeLayout relativeLayout, @jx2 TextView textView) {
        this.rootView = frameLayout;
        this.btnClose = linearLayout;
        this.btnPhoto = linearLayout2;
        this.btnScanLight = linearLayout3;
        this.ivScanLight = imageView;
        this.llCustomView = linearLayout4;
        this.rlDefaultMenu = relativeLayout;
        this.tvScanLight = textView;
    }

    @jx2
    public static ScanActionMenuBinding bind(@jx2 View view) {
        // Lookups run in field order, and id keeps the last one tried, so the exception names the
        // first missing view.
        int id = R.id.btn_close;
        LinearLayout linearLayout = (LinearLayout) b85.a(view, id);
        if (linearLayout != null) {
            id = R.id.btn_photo;
            LinearLayout linearLayout2 = (LinearLayout) b85.a(view, id);
            if (linearLayout2 != null) {
                id = R.id.btn_scan_light;
                LinearLayout linearLayout3 = (LinearLayout) b85.a(view, id);
                if (linearLayout3 != null) {
                    id = R.id.iv_scan_light;
                    ImageView imageView = (ImageView) b85.a(view, id);
                    if (imageView != null) {
                        id = R.id.ll_custom_view;
                        LinearLayout linearLayout4 = (LinearLayout) b85.a(view, id);
                        if (linearLayout4 != null) {
                            id = R.id.rl_default_menu;
                            RelativeLayout relativeLayout = (RelativeLayout) b85.a(view, id);
                            if (relativeLayout != null) {
                                id = R.id.tv_scan_light;
                                TextView textView = (TextView) b85.a(view, id);
                                if (textView != null) {
                                    // The root is cast to FrameLayout only after all seven lookups
                                    // succeed.
                                    return new ScanActionMenuBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3, imageView, linearLayout4, relativeLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @jx2
    public static ScanActionMenuBinding inflate(@jx2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @jx2
    public static ScanActionMenuBinding inflate(@jx2 LayoutInflater layoutInflater, @n43 ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout params. Attaching is done below, so the returned root is
        // the inflated FrameLayout.
        View view = layoutInflater.inflate(R.layout.scan_action_menu, viewGroup, false);
        // A true flag with a null viewGroup throws NullPointerException from addView.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // unnamed.z75
    @jx2
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
