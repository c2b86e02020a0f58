/*
 * Declares the two cardless form-encoded POST endpoints as Retrofit calls, each yielding one
 * BaseResponse<String>.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each path starts with a slash, so Retrofit keeps only the host of the base URL and drops any
 * path it has. A non-2xx reply arrives as an Observable error, not a BaseResponse, and a null
 * argument leaves that field out of the body.
 */
public interface CardlessService {
    /**
     * 无卡认证失败后重新提交审核
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/resubmitCardless")
    Observable<BaseResponse<String>> resubmit(@Field("isept") String isept);

    /**
     * 无卡认证提交：照片、协议与商户定位
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/submitCardless")
    Observable<BaseResponse<String>> submit(@Field("faceImageId") String faceImageId, @Field("licenseImageId") String licenseImageId,
                                            @Field("secondPhotoId") String secondPhotoId, @Field("photoId") String photoId,
                                            @Field("fileUrl") String fileUrl, @Field("reviewId") String reviewId,
                                            @Field("customerAgreements") String customerAgreements,
                                            @Field("customerAgreementPaths") String customerAgreementPaths,
                                            @Field("latitude") String latitude, @Field("longitude") String longitude);
}
