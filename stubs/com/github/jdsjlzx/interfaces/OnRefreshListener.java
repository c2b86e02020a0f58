package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's OnRefreshListener (com.github.jdsjlzx, not served): told when the
 * list is pulled down far enough, or asked, to reload from the start.
 */
public interface OnRefreshListener {
    void onRefresh();
}
