/*
 * Binds the scan action menu layout: three tappable LinearLayout containers, the light icon and
 * label, a custom-view container and a RelativeLayout menu, all under a FrameLayout root. bind
 * resolves the seven children one by one in declaration order and throws a NullPointerException
 * naming the first id it cannot find. The inflate overloads create the layout and pass its root to
 * bind, attaching it to a parent only on request.
 */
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

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ScanActionMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnClose;

    @NonNull
    public final LinearLayout btnPhoto;

    @NonNull
    public final LinearLayout btnScanLight;

    @NonNull
    public final ImageView ivScanLight;

    @NonNull
    public final LinearLayout llCustomView;

    @NonNull
    public final RelativeLayout rlDefaultMenu;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvScanLight;

    /**
     * Four parameters share the LinearLayout type, so only argument order keeps btnClose,
     * btnPhoto, btnScanLight and llCustomView apart; swapping two at the call below would compile
     * and silently mislabel the views.
     */
    private ScanActionMenuBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.btnClose = linearLayout;
        this.btnPhoto = linearLayout2;
        this.btnScanLight = linearLayout3;
        this.ivScanLight = imageView;
        this.llCustomView = linearLayout4;
        this.rlDefaultMenu = relativeLayout;
        this.tvScanLight = textView;
    }

    @NonNull
    public static ScanActionMenuBinding bind(@NonNull View view) {
        // id tracks the current lookup through all seven steps so the failure message names the
        // first child that was not found.
        int id = R.id.btn_close;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.btn_photo;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.btn_scan_light;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout3 != null) {
                    id = R.id.iv_scan_light;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.ll_custom_view;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout4 != null) {
                            id = R.id.rl_default_menu;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.tv_scan_light;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // The arguments follow the lookup order above, and the root is
                                    // cast to FrameLayout, so a view of any other type throws
                                    // ClassCastException here.
                                    return new ScanActionMenuBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3, imageView, linearLayout4, relativeLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returned null; the nesting guarantees no later
        // lookup ran.
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @NonNull
    public static ScanActionMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ScanActionMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so the FrameLayout root itself is returned and then
        // added to viewGroup only when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.scan_action_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
