/*
 * Callback run by SmartRefreshLayout when a pull or autoRefresh starts.
 */
package com.nordebex.ui.refresh.layout.listener;

import com.nordebex.ui.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
