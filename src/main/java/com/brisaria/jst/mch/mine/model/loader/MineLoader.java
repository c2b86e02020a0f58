/*
 * Account actions for the merchant: changing the head image, requesting and submitting a
 * telephone-change code, and fetching share data. Every method sends "1" as isept, unwraps the
 * reply with DataLoad, and retries through AutoLoginLoad.
 */
package com.brisaria.jst.mch.mine.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.mine.model.bean.Share;
import com.brisaria.jst.mch.mine.model.service.MineService;

import io.reactivex.rxjava3.core.Observable;

public class MineLoader extends ObjectLoader {

    private MineService mineService;

    public MineLoader() {
        mineService = EncryptRetrofitServiceManager.getInstance().create(MineService.class);
    }

    public Observable<String> modifyHeadImg(String headImg) {
        return observe(mineService.modifyHeadImg("1",headImg))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * Asks the server to send a code for this telephone number. ModifyTel then posts the same
     * number together with the inputCode received.
     */
    public Observable<String> getModifyTelCode(String telephone) {
        return observe(mineService.getModifyTelCode("1",telephone))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * telephone and inputCode are forwarded in that order, which matches the field order in
     * MineService.
     */
    public Observable<String> ModifyTel(String telephone, String inputCode) {
        return observe(mineService.ModifyTel("1",telephone,inputCode))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * Share needs no input beyond isept.
     */
    public Observable<Share> getShare() {
        return observe(mineService.getShare("1"))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }
}
