package com.nordebex.ui.refresh.layout.api;

/**
 * A list container that refreshes when pulled down and loads more at its end; listeners get
 * it back to report the end of the work.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** After true, reaching the end loads no more (the footer says so) until set back. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
