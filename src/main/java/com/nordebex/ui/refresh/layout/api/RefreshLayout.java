package com.nordebex.ui.refresh.layout.api;

/**
 * A list container that refreshes when pulled down and loads more at its end
 * ({@link com.nordebex.ui.refresh.layout.SmartRefreshLayout}); its listeners get it back.
 */
public interface RefreshLayout {
}
