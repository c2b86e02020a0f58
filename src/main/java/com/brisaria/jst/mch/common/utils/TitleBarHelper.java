package com.brisaria.jst.mch.common.utils;

import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * The title bar's clicks that a screen leaves as they are: its title and right side do nothing
 * unless the screen gives them work.
 */
public class TitleBarHelper {

    private TitleBarHelper() {
    }

    public static void handleRightClick(OnTitleBarListener listener, TitleBar titleBar) {
    }

    public static void handleTitleClick(OnTitleBarListener listener, TitleBar titleBar) {
    }
}
