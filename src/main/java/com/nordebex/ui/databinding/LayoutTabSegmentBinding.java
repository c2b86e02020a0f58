package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.tablayout.MsgView;

import unnamed.b85;
import unnamed.jx2;
import unnamed.n43;
import unnamed.z75;

public final class LayoutTabSegmentBinding implements z75 {
    @jx2
    public final LinearLayout llTap;

    @jx2
    public final MsgView rtvMsgTip;

    @jx2
    private final RelativeLayout rootView;

    @jx2
    public final TextView tvTabTitle;

    private LayoutTabSegmentBinding(@jx2 RelativeLayout relativeLayout, @jx2 LinearLayout linearLayout, @jx2 MsgView msgView, @jx2 TextView textView) {
        this.rootView = relativeLayout;
        this.llTap = linearLayout;
        this.rtvMsgTip = msgView;
        this.tvTabTitle = textView;
    }

    @jx2
    public static LayoutTabSegmentBinding bind(@jx2 View view) {
        // id always holds the ID last tried, so the exception names the first missing view. This
        // layout has no icon to look up.
        int id = R.id.ll_tap;
        LinearLayout linearLayout = (LinearLayout) b85.a(view, id);
        if (linearLayout != null) {
            id = R.id.rtv_msg_tip;
            MsgView msgView = (MsgView) b85.a(view, id);
            if (msgView != null) {
                id = R.id.tv_tab_title;
                TextView textView = (TextView) b85.a(view, id);
                if (textView != null) {
                    // The root is cast after the lookups, so a wrong root type shows up as
                    // ClassCastException, not as the missing-view message.
                    return new LayoutTabSegmentBinding((RelativeLayout) view, linearLayout, msgView, textView);
                }
            }
        }
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @jx2
    public static LayoutTabSegmentBinding inflate(@jx2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @jx2
    public static LayoutTabSegmentBinding inflate(@jx2 LayoutInflater layoutInflater, @n43 ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the root its layout params while keeping
        // the inflated view as the bound root.
        View view = layoutInflater.inflate(R.layout.layout_tab_segment, viewGroup, false);
        // This needs a non-null viewGroup.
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
