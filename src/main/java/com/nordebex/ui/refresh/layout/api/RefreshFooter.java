package com.nordebex.ui.refresh.layout.api;

/**
 * The part below the list that tells the state of loading more.
 */
public interface RefreshFooter {

    void onStateChanged(boolean loading, boolean noMoreData);
}
