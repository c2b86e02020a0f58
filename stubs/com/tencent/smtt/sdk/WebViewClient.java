package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk, not served): the page events
 * the stand-in WebView passes on from the platform's web view. Both do nothing by default.
 */
public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
