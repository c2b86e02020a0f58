/*
 * Binds the four required children of layout_tab_right (icon, container, message badge and title)
 * under a RelativeLayout root into public final fields. Callers either use an inflate overload,
 * which always ends in bind, or call bind on a view they already have. bind stops at the first
 * missing child and throws, so any binding it returns has every field set.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.tablayout.MsgView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabRightBinding implements ViewBinding {
    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final LinearLayout llTap;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabRightBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull MsgView msgView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivTabIcon = imageView;
        this.llTap = linearLayout;
        this.rtvMsgTip = msgView;
        this.tvTabTitle = textView;
    }

    @NonNull
    public static LayoutTabRightBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the failure path
        // below reports exactly the id that was not found; later lookups are then skipped.
        int id = R.id.iv_tab_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ll_tap;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.rtv_msg_tip;
                MsgView msgView = (MsgView) ViewBindings.findChildViewById(view, id);
                if (msgView != null) {
                    id = R.id.tv_tab_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The cast requires the view passed to bind to be a RelativeLayout; any
                        // other root type fails here with a ClassCastException rather than the
                        // missing-view message.
                        return new LayoutTabRightBinding((RelativeLayout) view, imageView, linearLayout, msgView, textView);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @NonNull
    public static LayoutTabRightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the root gets no layout params from a container and is left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTabRightBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is given false so the parent only supplies layout params and the new root
        // is returned; attaching, when asked for, is done separately by addView.
        View view = layoutInflater.inflate(R.layout.layout_tab_right, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
