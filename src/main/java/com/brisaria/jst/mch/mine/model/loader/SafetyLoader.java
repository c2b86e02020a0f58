/*
 * Changes the password in two calls: GetModifyPwdCode requests a code, and ModifyPwd sends that
 * code with the new password.
 */
package com.brisaria.jst.mch.mine.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.mine.model.service.SafetyService;

import io.reactivex.rxjava3.core.Observable;

public class SafetyLoader extends ObjectLoader {

    private SafetyService safetyService;

    public SafetyLoader() {
        safetyService = EncryptRetrofitServiceManager.getInstance().create(SafetyService.class);
    }

    public Observable<String> GetModifyPwdCode() {
        return observe(safetyService.GetModifyPwdCode("1"))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }

    public Observable<String> ModifyPwd(String inputCode, String newPwd) {
        // inputCode and newPwd are passed through unchanged, with no empty or length check here.
        // As with the other calls, the reply is unwrapped by DataLoad and retried through
        // AutoLoginLoad.
        return observe(safetyService.ModifyPwd("1",inputCode,newPwd))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }
}
