package com.nordebex.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Screen sizes and dp conversion; hands on to QMUI's QMUIDisplayHelper.
 */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    /** dp to px with the system's display density. */
    public static int dpToPx(int dpValue) {
        return QMUIDisplayHelper.dpToPx(dpValue);
    }

    /** dp to px with the context's display density. */
    public static int dp2px(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return QMUIDisplayHelper.getDisplayMetrics(context);
    }
}
