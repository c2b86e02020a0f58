/*
 * Holds the three required children of layout_tab_segment (container, message badge and title)
 * under a RelativeLayout root. Unlike the other tab bindings it has no icon field. Both inflate
 * overloads funnel into bind, which looks the children up one at a time and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.tablayout.MsgView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabSegmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llTap;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabSegmentBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull MsgView msgView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.llTap = linearLayout;
        this.rtvMsgTip = msgView;
        this.tvTabTitle = textView;
    }

    @NonNull
    public static LayoutTabSegmentBinding bind(@NonNull View view) {
        // id always holds the id being searched, so if the chain of lookups breaks, the message
        // below names that id and not an earlier one.
        int id = R.id.ll_tap;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.rtv_msg_tip;
            MsgView msgView = (MsgView) ViewBindings.findChildViewById(view, id);
            if (msgView != null) {
                id = R.id.tv_tab_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root must be a RelativeLayout or this cast throws ClassCastException.
                    return new LayoutTabSegmentBinding((RelativeLayout) view, linearLayout, msgView, textView);
                }
            }
        }
        // Only reached when one of the three lookups returned null.
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @NonNull
    public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout
        // root; addView below attaches it only when requested.
        View view = layoutInflater.inflate(R.layout.layout_tab_segment, viewGroup, false);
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
