/*
 * Static helpers that reach the running application through BaseApplication.getIns() for resources
 * and package data, and use an activity for the keyboard. getVersionName returns an empty string
 * instead of throwing when the package is not found or has no version name.
 */
package com.nordebex.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nordebex.ui.base.BaseApplication;

/**
 * The ui library's helpers around the running application.
 */
public class Utils {

    private Utils() {
    }

    /** The application context. */
    public static Context getContext() {
        return BaseApplication.getIns();
    }

    /** A dimension resource in whole pixels. */
    public static int getDimen(int id) {
        // getDimensionPixelSize rounds to whole pixels and makes any nonzero size at least 1 px.
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static String getVersionName() {
        Context context = getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Hides the soft keyboard of the activity's window. */
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view, so nothing is hidden before the window has
        // one.
        View view = activity.getWindow().peekDecorView();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
