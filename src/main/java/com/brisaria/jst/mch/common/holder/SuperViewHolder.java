/*
 * Caches child-view lookups for one item view, keyed by view id in a SparseArray, so repeated
 * binds of a recycled row skip findViewById.
 */
package com.brisaria.jst.mch.common.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView通用ViewHolder */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>();
    }

    public <T extends View> T getView(int viewId) {
        // A miss stores whatever findViewById returned, including null, so an absent id is
        // searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
