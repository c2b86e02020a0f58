/*
 * A RecyclerView holder that looks up child views of its item view by id.
 */
package com.nordebex.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one item view of a {@link com.nordebex.ui.adapter.BaseQuickAdapter}.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * T is inferred from the caller's target, so a wrong type fails with a ClassCastException
     * there. A missing id throws instead of returning null.
     */
    public <T extends View> T getView(int viewId) {
        T view = itemView.findViewById(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }
}
