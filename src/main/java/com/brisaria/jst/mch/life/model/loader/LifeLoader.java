/*
 * Fetches the trade summary as a raw string. The LifeService proxy posts isept set to "1",
 * DataLoad unwraps the BaseResponse in map, and retryWhen hands failures to AutoLoginLoad, whose
 * emission resubscribes and so resends the POST.
 */
package com.brisaria.jst.mch.life.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.life.model.service.LifeService;

import io.reactivex.rxjava3.core.Observable;

public class LifeLoader extends ObjectLoader {

    private LifeService lifeService;
    public  LifeLoader(){
        lifeService = EncryptRetrofitServiceManager.getInstance().create(LifeService.class);
    }

    /**
     * 获取交易汇总
     */
    public Observable<String> getTotalTrade() {
        return observe(lifeService.getTotalTrade("1"))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }
}
