package com.nordebex.ui.utils;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIResHelper;

/**
 * Reads values of theme attributes; hands on to QMUI's QMUIResHelper.
 */
public final class ResHelper {

    private ResHelper() {
    }

    /** The colour the context's theme gives the attribute. */
    public static int getAttrColor(Context context, int attrRes) {
        return QMUIResHelper.getAttrColor(context, attrRes);
    }

    /** The dimension, in pixels, the context's theme gives the attribute; 0 when it gives none. */
    public static int getAttrDimen(Context context, int attrRes) {
        return QMUIResHelper.getAttrDimen(context, attrRes);
    }
}
