/*
 * Fetches the online customer-service reply as a String from the encrypted service.
 */
package com.brisaria.jst.mch.mine.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.mine.model.service.OnlineCustmService;

import io.reactivex.rxjava3.core.Observable;

public class OnlineCustmLoader extends ObjectLoader {

    private OnlineCustmService onlineCustmService;

    public OnlineCustmLoader() {
        onlineCustmService = EncryptRetrofitServiceManager.getInstance().create(OnlineCustmService.class);
    }

    public Observable<String> onlineCustm() {
        // The only input is isept, fixed at "1". The response is unwrapped by DataLoad, and a
        // failed request is resubscribed when AutoLoginLoad's handler emits.
        return observe(onlineCustmService.onlineCustm("1"))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }
}
