package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh.layout, not
 * served): the refreshing layout as listeners and headers see it.
 */
public interface RefreshLayout {
    ViewGroup getLayout();
}
