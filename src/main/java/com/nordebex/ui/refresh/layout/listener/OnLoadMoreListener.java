/*
 * Callback run by SmartRefreshLayout when the list reaches its end.
 */
package com.nordebex.ui.refresh.layout.listener;

import com.nordebex.ui.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
