package com.nordebex.ui.adapter.entity.node;

/**
 * An item of a {@link com.nordebex.ui.adapter.BaseNodeAdapter}.
 */
public abstract class BaseNode {
}
