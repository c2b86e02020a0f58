/*
 * Narrows the adapter from the base item provider to a BaseNodeAdapter, returning null when none
 * is attached or it is another adapter type, so callers must check for null.
 */
package com.nordebex.ui.adapter.provider;

import com.nordebex.ui.adapter.BaseNodeAdapter;
import com.nordebex.ui.adapter.BaseProviderMultiAdapter;
import com.nordebex.ui.adapter.entity.node.BaseNode;

import androidx.annotation.Nullable;

public abstract class BaseNodeProvider extends BaseItemProvider<BaseNode> {

    @Override
    @Nullable
    public BaseNodeAdapter getAdapter() {
        BaseProviderMultiAdapter<BaseNode> adapter = super.getAdapter();
        if (!(adapter instanceof BaseNodeAdapter)) {
            adapter = null;
        }
        return (BaseNodeAdapter) adapter;
    }
}
