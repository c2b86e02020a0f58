/*
 * with() makes a fresh builder, and the setters only store resource ids. Nothing touches the
 * window until init(), which reads both ids once; a colour id wins over a drawable id when both
 * are set.
 */
package com.brisaria.jst.mch.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏: with(activity), optionally a colour or a drawable resource, then init(). Without
 * either the status bar is left transparent over the content.
 */
public class StatusBarUtils {

    private final Activity activity;
    private int colorRes;
    private int drawableRes;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public StatusBarUtils setDrawable(int drawableRes) {
        this.drawableRes = drawableRes;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A zero id means unset, since int fields start at zero.
        if (colorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } else {
            window.setStatusBarColor(0);
            // Existing visibility flags are kept by OR-ing, and these two let the content lay out
            // under the now transparent bar.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (drawableRes != 0) {
                // The drawable becomes the window background, so it shows through the transparent
                // bar behind the content.
                window.setBackgroundDrawableResource(drawableRes);
            }
        }
    }
}
