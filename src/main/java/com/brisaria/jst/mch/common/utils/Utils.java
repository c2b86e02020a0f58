/*
 * Small static helpers. copy and getVersionName use the application instance from BaseApplication,
 * while getVersionNo takes a context; both version methods go through getPackageInfo, whose null
 * on a failed lookup becomes a default.
 */
package com.brisaria.jst.mch.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brisaria.jst.mch.common.base.BaseApplication;

/**
 * 工具类
 */
public class Utils {

    public static <T> T checkNotNull(T obj) {
        // The exception has no message, so the stack trace alone shows where a null came in; a
        // non-null value comes back unchanged, so the call can wrap an expression.
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Puts the text on the clipboard; false when there is no clipboard.
     */
    public static boolean copy(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getIns().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo(BaseApplication.getIns());
        return info == null ? "" : info.versionName;
    }

    public static int getVersionNo(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
