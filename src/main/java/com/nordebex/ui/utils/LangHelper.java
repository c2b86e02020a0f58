package com.nordebex.ui.utils;

import com.qmuiteam.qmui.util.QMUILangHelper;

/**
 * Small language helpers; hands on to QMUI's QMUILangHelper.
 */
public final class LangHelper {

    private LangHelper() {
    }

    /** The value held within [min, max]. */
    public static float constrain(float amount, float low, float high) {
        return QMUILangHelper.constrain(amount, low, high);
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return QMUILangHelper.isNullOrEmpty(str);
    }
}
