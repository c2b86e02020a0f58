package com.brisaria.jst.mch.common.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.bean.User;
import com.nordebex.ui.utils.ObjectUtils;

/**
 * Blocks navigation unless a stored user has a token. A null user, a null token and an empty token
 * all count as logged out.
 */
@Interceptor(priority = 1, name = "登录拦截")
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        User object = ObjectUtils.getObject(new User());
        if (object == null || object.getToken() == null || "".equals(object.getToken())) {
            // greenChannel skips the interceptors, so the login route is not caught by this check
            // again. The original navigation is interrupted, which also frees the router's thread.
            ARouter.getInstance().build("/jst/mch/login")
                    .greenChannel()
                    .navigation();
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
