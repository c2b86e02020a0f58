package com.nordebex.ui.refresh.layout.api;

/**
 * The part above the list that tells the state of a refresh.
 */
public interface RefreshHeader {

    /** refreshing: a refresh runs now; otherwise it has ended. */
    void onStateChanged(boolean refreshing);
}
