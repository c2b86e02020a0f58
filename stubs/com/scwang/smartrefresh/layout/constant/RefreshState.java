package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshState (com.scwang.smartrefresh.layout, not served):
 * the stages of a pull-to-refresh, as the stand-in layout goes through them.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
