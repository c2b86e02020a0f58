/*
 * Exposes the five QuickAuthService calls as Observables of their payloads: the saved auth info,
 * an OCR result for an uploaded file, the two agreement calls and the final submit. Every method
 * fixes isept to "1", passes the raw call through observe, maps it with DataLoad and hands errors
 * to AutoLoginLoad. A retry resubscribes, and so repeats the request.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.bean.OcrResult;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.QuickAuthInfo;
import com.brisaria.jst.mch.home.model.service.QuickAuthService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class QuickAuthLoader extends ObjectLoader {

    /**
     * Created once in the constructor and reused by every call on this loader.
     */
    private QuickAuthService quickAuthService;

    public QuickAuthLoader() {
        quickAuthService = EncryptRetrofitServiceManager.getInstance().create(QuickAuthService.class);
    }

    /** Emits "" (see DataLoad) when the merchant has no record. */
    public Observable<QuickAuthInfo> getAuthInfo(String mchNo) {
        return observe(quickAuthService.getAuthInfo("1", mchNo))
                .map(new DataLoad<QuickAuthInfo>())
                .retryWhen(new AutoLoginLoad());
    }

    public Observable<OcrResult> ocr(String mchNo, String orgCode, String fileId) {
        return observe(quickAuthService.ocr("1", mchNo, orgCode, fileId))
                .map(new DataLoad<OcrResult>())
                .retryWhen(new AutoLoginLoad());
    }

    public Observable<String> agreement(String mchNo) {
        return observe(quickAuthService.agreement("1", mchNo))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }

    public Observable<String> agreementStatus(String mchNo, String agreementNo) {
        return observe(quickAuthService.agreementStatus("1", mchNo, agreementNo))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * params is posted as form fields after isept. A null map, key or value makes Retrofit reject
     * the call, and an "isept" key in params would be sent alongside the fixed one.
     */
    public Observable<String> submit(Map<String, String> params) {
        return observe(quickAuthService.submit("1", params))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }
}
