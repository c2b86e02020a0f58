/*
 * Loads the quota snapshot as a Limit through the same request, unwrap and retry chain the other
 * loaders use.
 */
package com.brisaria.jst.mch.life.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.life.model.bean.Limit;
import com.brisaria.jst.mch.life.model.service.LimitService;

import io.reactivex.rxjava3.core.Observable;

/**
 * 首页额度情况
 */

public class LimitLoader extends ObjectLoader {

   private LimitService limitService;
    public LimitLoader(){
        limitService = EncryptRetrofitServiceManager.getInstance().create(LimitService.class);
    }
    /**
     * The isept field is fixed to "1". Retrofit observables are cold, so each subscription sends a
     * new POST, and that includes a retry triggered through AutoLoginLoad.
     */
    public Observable<Limit> getLimit(){
        return observe(limitService.getLimit("1"))
                .map(new DataLoad<Limit>())
                .retryWhen(new AutoLoginLoad());
    }
}
