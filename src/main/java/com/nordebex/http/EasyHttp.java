package com.nordebex.http;

import android.content.Context;

import com.nordebex.ui.base.BaseApplication;

/**
 * Entry point of the HTTP library.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    /** The running application (the program's Application extends the library's). */
    public static Context getContext() {
        BaseApplication app = BaseApplication.getIns();
        if (app == null) {
            throw new IllegalStateException("the Application is not a com.nordebex.ui.base.BaseApplication");
        }
        return app;
    }
}
