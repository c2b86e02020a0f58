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

import unnamed.b85;
import unnamed.jx2;
import unnamed.n43;
import unnamed.z75;

/**
 * The fields and lookup order are the same as in LayoutTabRightBinding; only the inflated layout
 * differs.
 */
public final class LayoutTabTopBinding implements z75 {
    @jx2
    public final ImageView ivTabIcon;

    @jx2
    public final LinearLayout llTap;

    @jx2
    public final MsgView rtvMsgTip;

    @jx2
    private final RelativeLayout rootView;

    @jx2
    public final TextView tvTabTitle;

    private LayoutTabTopBinding(@jx2 RelativeLayout relativeLayout, @jx2 ImageView imageView, @jx2 LinearLayout linearLayout, @jx2 MsgView msgView, @jx2 TextView textView) {
        this.rootView = relativeLayout;
        this.ivTabIcon = imageView;
        this.llTap = linearLayout;
        this.rtvMsgTip = msgView;
        this.tvTabTitle = textView;
    }

    @jx2
    public static LayoutTabTopBinding bind(@jx2 View view) {
        // id is reassigned before each lookup, so on failure it still names the view that came
        // back null, and no later view is tried.
        int id = R.id.iv_tab_icon;
        ImageView imageView = (ImageView) b85.a(view, id);
        if (imageView != null) {
            id = R.id.ll_tap;
            LinearLayout linearLayout = (LinearLayout) b85.a(view, id);
            if (linearLayout != null) {
                id = R.id.rtv_msg_tip;
                MsgView msgView = (MsgView) b85.a(view, id);
                if (msgView != null) {
                    id = R.id.tv_tab_title;
                    TextView textView = (TextView) b85.a(view, id);
                    if (textView != null) {
                        // The root must be a RelativeLayout. The cast runs last, after all four
                        // children are found.
                        return new LayoutTabTopBinding((RelativeLayout) view, imageView, linearLayout, msgView, textView);
                    }
                }
            }
        }
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @jx2
    public static LayoutTabTopBinding inflate(@jx2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @jx2
    public static LayoutTabTopBinding inflate(@jx2 LayoutInflater layoutInflater, @n43 ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached, so the returned root stays the inflated view; the parent
        // only lends layout params.
        View view = layoutInflater.inflate(R.layout.layout_tab_top, viewGroup, false);
        // This requires a non-null viewGroup when true, or it throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // unnamed.z75
    @jx2
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
