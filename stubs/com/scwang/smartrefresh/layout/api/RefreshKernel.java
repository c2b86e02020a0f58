package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshKernel (com.scwang.smartrefresh.layout, not
 * served): the layout's handle given to a header when it is set up. The app's header keeps
 * nothing from it, so it offers nothing.
 */
public interface RefreshKernel {
}
