/*
 * Wraps one server call that sends a sign key and sign time and returns NFCPayInfo. It uses the
 * same observe, DataLoad mapping and AutoLoginLoad retry chain as the other loaders.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.NFCPayInfo;
import com.brisaria.jst.mch.home.model.service.NFCPayService;

import io.reactivex.rxjava3.core.Observable;

public class NFCPayLoader extends ObjectLoader {
    private NFCPayService nfcPayService = EncryptRetrofitServiceManager.getInstance().create(NFCPayService.class);

    public Observable<NFCPayInfo> openPayAuth(String signKey, String signTime) {
        // Both strings go to the service unchanged and with no fixed first argument. They share a
        // type, so swapping them still compiles.
        return observe(nfcPayService.openPayAuth(signKey, signTime)).map(new DataLoad<NFCPayInfo>()).retryWhen(new AutoLoginLoad());
    }
}
