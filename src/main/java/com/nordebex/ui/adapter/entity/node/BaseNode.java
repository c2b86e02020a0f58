package com.nordebex.ui.adapter.entity.node;

import java.util.List;

/**
 * An item of a {@link com.nordebex.ui.adapter.BaseNodeAdapter} tree.
 */
public abstract class BaseNode {

    /** The node's children, or null for a leaf. */
    public abstract List<BaseNode> getChildNode();
}
