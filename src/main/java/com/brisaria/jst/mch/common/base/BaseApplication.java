package com.brisaria.jst.mch.common.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.utils.StringEncrypt;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.ui.utils.ImageUtils;
import com.nordebex.ui.utils.ObjectUtils;

/**
 * The application: sets up what the program needs at start, the router first, then the key the
 * stored objects (the logged-in user) are encrypted with.
 */
public class BaseApplication extends com.nordebex.ui.base.BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        ObjectUtils.initKey(storageKey());
        // The library's images name server paths under the app's file host.
        ImageUtils.init(ServerConfig.fileUrl("https://files.example/file"));
    }

    /** 16 characters drawn from this app's package and this device's id. */
    private String storageKey() {
        String digest = StringEncrypt.Encrypt(getPackageName() + ":" + GetDeviceId.getDeviceId(this), null);
        return digest.substring(0, 16);
    }
}
