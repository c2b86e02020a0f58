/*
 * Sends a merchant short-name change through ModifyNameService and emits its String payload; the
 * isept field is always "1".
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.service.ModifyNameService;

import io.reactivex.rxjava3.core.Observable;

public class ModifyNameLoader extends ObjectLoader {

    private ModifyNameService modifyNameService;

    public ModifyNameLoader() {
        modifyNameService = EncryptRetrofitServiceManager.getInstance().create(ModifyNameService.class);
    }

    public Observable<String> modifyShortName(String mchNo, String mchShortName) {
        // Because map sits before retryWhen, an error thrown by DataLoad also reaches
        // AutoLoginLoad, and any retry re-sends the whole request.
        return observe(modifyNameService.modifyShortName("1", mchNo, mchShortName))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }
}
