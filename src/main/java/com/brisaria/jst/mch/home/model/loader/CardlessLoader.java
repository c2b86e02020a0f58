/*
 * Wraps the two CardlessService form posts as Observables of a String payload. Each call passes
 * the service's Observable through the inherited observe, maps the result to a String with
 * DataLoad, and routes errors to AutoLoginLoad via retryWhen. Nothing is sent until the result is
 * subscribed.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.service.CardlessService;

import io.reactivex.rxjava3.core.Observable;

public class CardlessLoader extends ObjectLoader {

    private CardlessService cardlessService;

    public CardlessLoader() {
        cardlessService = EncryptRetrofitServiceManager.getInstance().create(CardlessService.class);
    }

    public Observable<String> resubmit() {
        return observe(cardlessService.resubmit("1"))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * Arguments reach CardlessService.submit by position and all are String, so this order must
     * match its fields. agreements and agreementPaths are sent as customerAgreements and
     * customerAgreementPaths.
     */
    public Observable<String> submit(String faceImageId, String licenseImageId, String secondPhotoId, String photoId,
                                     String fileUrl, String reviewId, String agreements, String agreementPaths,
                                     String latitude, String longitude) {
        return observe(cardlessService.submit(faceImageId, licenseImageId, secondPhotoId, photoId, fileUrl, reviewId,
                agreements, agreementPaths, latitude, longitude))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }
}
