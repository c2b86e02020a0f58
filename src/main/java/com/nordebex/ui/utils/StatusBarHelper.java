package com.nordebex.ui.utils;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar helpers; hands on to QMUI's QMUIStatusBarHelper.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Dark status bar icons and text (for light backgrounds); false when the system can't. */
    public static boolean setStatusBarLightMode(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
