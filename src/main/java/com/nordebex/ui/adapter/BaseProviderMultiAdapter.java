/*
 * Routes every per-view-type step of BaseQuickAdapter to a registered provider. getItemType picks
 * the type for a position. That type selects the provider's layout when the view is created and
 * its convert when it is bound.
 */
package com.nordebex.ui.adapter;

import android.util.SparseArray;

import com.nordebex.ui.adapter.provider.BaseItemProvider;
import com.nordebex.ui.adapter.viewholder.BaseViewHolder;

import java.util.List;

/**
 * An adapter whose items come in several view types, each shown by its
 * {@link BaseItemProvider}.
 */
public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Providers are keyed by their view type. Adding a second provider with the same type replaces
     * the first.
     */
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter() {
        // The layout id given to the base is unused here, because getLayoutId is overridden to ask
        // the provider.
        super(0);
    }

    /** The view type of the item at the position. */
    protected abstract int getItemType(List<T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        // The provider gets a back reference first, so it can reach the adapter once registered.
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The returned type must belong to a registered provider, or creating or binding that row
        // throws.
        return getItemType(getData(), position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return provider(viewType).getLayoutId();
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // The holder's stored view type is used rather than recomputing it from the data. The
        // empty view never gets here, because the base returns before convert.
        provider(holder.getItemViewType()).convert(holder, item);
    }

    private BaseItemProvider<T> provider(int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No provider for view type " + viewType);
        }
        return provider;
    }
}
