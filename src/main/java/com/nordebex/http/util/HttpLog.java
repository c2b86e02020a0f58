package com.nordebex.http.util;

import android.util.Log;

/**
 * Log of the HTTP library, under the tag "EasyHttp".
 */
public final class HttpLog {

    private static final String TAG = "EasyHttp";

    private HttpLog() {
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
