/*
 * WebView subclass whose constructors all pass the caller's context through getFixedContext before
 * reaching WebView, so on API level 21 the WebView is built on a context carrying an empty
 * Configuration, and on every other level it uses the given context.
 */
package com.brisaria.jst.mch.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }


    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }


    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        // Because getFixedContext is static, it can run inside the super argument list, before the
        // WebView itself is built.
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // Only SDK_INT exactly 21 is changed; for example 22 or 19 returns the context unchanged.
        return Build.VERSION.SDK_INT == 21 ? context.createConfigurationContext(new Configuration()) : context;
    }
}
