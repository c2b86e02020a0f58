package com.nordebex.ui.adapter;

import com.nordebex.ui.adapter.entity.node.BaseNode;

/**
 * A multi-type adapter over {@link BaseNode}s, each shown by its provider.
 */
public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {
}
