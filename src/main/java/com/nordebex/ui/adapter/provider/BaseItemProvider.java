package com.nordebex.ui.adapter.provider;

import com.nordebex.ui.adapter.BaseProviderMultiAdapter;
import com.nordebex.ui.adapter.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

/**
 * Shows one view type of a {@link BaseProviderMultiAdapter}: its layout and how an item fills it.
 */
public abstract class BaseItemProvider<T> {

    private WeakReference<BaseProviderMultiAdapter<T>> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    /** Set by the adapter the provider is added to. */
    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = new WeakReference<>(adapter);
    }

    /** The adapter the provider belongs to, or null before it is added to one. */
    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter == null ? null : adapter.get();
    }
}
