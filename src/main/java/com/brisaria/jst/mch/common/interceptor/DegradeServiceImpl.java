/*
 * Registers an ARouter degrade service under "/jst/mch/degrade"; its onLost handler, called for
 * routes the router cannot resolve, and its init both do nothing.
 */
package com.brisaria.jst.mch.common.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

@Route(path = "/jst/mch/degrade")
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        //路由丢失时处理方案
    }

    @Override
    public void init(Context context) {

    }
}
