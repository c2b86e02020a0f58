package com.nordebex.ui.widget.titlebar;

/**
 * Clicks on a {@link TitleBar}. Only the left (back) side must be handled.
 */
public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
