package com.brisaria.jst.mch.common.base;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The application: sets up what the program needs at start, the router first.
 */
public class BaseApplication extends com.nordebex.ui.base.BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
