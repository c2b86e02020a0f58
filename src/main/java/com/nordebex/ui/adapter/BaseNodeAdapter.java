package com.nordebex.ui.adapter;

import com.nordebex.ui.adapter.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A multi-type adapter over a tree of {@link BaseNode}s, shown flat: each node followed by its
 * children.
 */
public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(flatten(list));
    }

    @Override
    public void addData(Collection<? extends BaseNode> newData) {
        super.addData(flatten(newData));
    }

    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> flat = new ArrayList<>();
        if (nodes != null) {
            for (BaseNode node : nodes) {
                flat.add(node);
                flat.addAll(flatten(node.getChildNode()));
            }
        }
        return flat;
    }
}
