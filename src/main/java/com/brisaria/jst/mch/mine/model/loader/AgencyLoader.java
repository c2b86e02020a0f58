/*
 * Submits an agency application through the encrypted Retrofit service and returns the reply as an
 * Observable of String.
 */
package com.brisaria.jst.mch.mine.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.mine.model.service.AgencyService;

import io.reactivex.rxjava3.core.Observable;

public class AgencyLoader extends ObjectLoader {

    private AgencyService agencyService;

    public AgencyLoader() {
        agencyService = EncryptRetrofitServiceManager.getInstance().create(AgencyService.class);
    }

    public Observable<String> applyAgency(String applName, String applCompany, String applProvinceCode, String applProvinceName,
                                          String applCityCode, String applCityName, String applMobile, String applWechat) {
        // The literal "1" fills isept. The reply passes through observe and then DataLoad, and
        // retryWhen hands any failure to AutoLoginLoad, which resubscribes and so resends the
        // request whenever its handler emits.
        return observe(agencyService.applyAgency("1",applName,applCompany,applProvinceCode,applProvinceName,
                applCityCode,applCityName,applMobile,applWechat))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }
}
