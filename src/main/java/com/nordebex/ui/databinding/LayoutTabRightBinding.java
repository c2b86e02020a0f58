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
 * Each field is set once in the constructor, and bind never returns an instance with a null view.
 */
public final class LayoutTabRightBinding implements z75 {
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

    private LayoutTabRightBinding(@jx2 RelativeLayout relativeLayout, @jx2 ImageView imageView, @jx2 LinearLayout linearLayout, @jx2 MsgView msgView, @jx2 TextView textView) {
        this.rootView = relativeLayout;
        this.ivTabIcon = imageView;
        this.llTap = linearLayout;
        this.rtvMsgTip = msgView;
        this.tvTabTitle = textView;
    }

    @jx2
    public static LayoutTabRightBinding bind(@jx2 View view) {
        // id always holds the ID last tried, so the exception below names the first view found
        // missing. Lookups after it are skipped.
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
                        // The root is cast only after every child is found, so a root that is not
                        // a RelativeLayout then fails with ClassCastException.
                        return new LayoutTabRightBinding((RelativeLayout) view, imageView, linearLayout, msgView, textView);
                    }
                }
            }
        }
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @jx2
    public static LayoutTabRightBinding inflate(@jx2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @jx2
    public static LayoutTabRightBinding inflate(@jx2 LayoutInflater layoutInflater, @n43 ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params but is not attached to here, so the inflated view, not
        // viewGroup, becomes the root.
        View view = layoutInflater.inflate(R.layout.layout_tab_right, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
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
