package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx, not served): told when
 * the last row comes into view, to load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
