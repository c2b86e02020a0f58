/*
 * Retrofit form-encoded POST endpoints for merchant profile changes and share links. Every call
 * carries isept and returns a BaseResponse.
 */
package com.brisaria.jst.mch.mine.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.mine.model.bean.Share;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineService {
    /**
     * headImg is sent as a single form string, so the caller decides how the image value is
     * encoded.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyHeadImg")
    Observable<BaseResponse<String>> modifyHeadImg(@Field("isept")String isept,
                                                   @Field("headImg")String headImg);

    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/sendCodeForModifyTel")
    Observable<BaseResponse<String>> getModifyTelCode(@Field("isept") String isept,
                                                      @Field("telephone")String telephone);

    /**
     * telephone and inputCode are posted together. The code is the one requested through
     * sendCodeForModifyTel for this number.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyTelephone")
    Observable<BaseResponse<String>> ModifyTel(@Field("isept") String isept,
                                               @Field("telephone")String telephone,
                                               @Field("inputCode")String inputCode);

    /**
     * Only isept is sent, and the payload is read as Share.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/app/shareLinks")
    Observable<BaseResponse<Share>> getShare(@Field("isept") String isept);
}
