/*
 * Declares the five form-encoded quick-auth POST endpoints as Retrofit calls. Every method takes
 * isept first, and each yields a single BaseResponse whose payload is QuickAuthInfo, OcrResult or
 * String.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.OcrResult;
import com.brisaria.jst.mch.home.model.bean.QuickAuthInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuickAuthService {
    /**
     * 快速认证资料
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/quickAuth/query")
    Observable<BaseResponse<QuickAuthInfo>> getAuthInfo(@Field("isept") String isept, @Field("mchNo") String mchNo);

    /**
     * 识别已上传的图片: orgCode B002 身份证正面, B003 身份证反面, B004 银行卡
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/quickAuth/ocr")
    Observable<BaseResponse<OcrResult>> ocr(@Field("isept") String isept, @Field("mchNo") String mchNo,
                                            @Field("orgCode") String orgCode, @Field("fileId") String fileId);

    /**
     * 申请电子协议签署, 返回签署页地址
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/quickAuth/agreement")
    Observable<BaseResponse<String>> agreement(@Field("isept") String isept, @Field("mchNo") String mchNo);

    /**
     * 电子协议签署结果
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/quickAuth/agreementStatus")
    Observable<BaseResponse<String>> agreementStatus(@Field("isept") String isept, @Field("mchNo") String mchNo,
                                                     @Field("agreementNo") String agreementNo);

    /**
     * 提交快速认证
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/quickAuth/submit")
    Observable<BaseResponse<String>> submit(@Field("isept") String isept, @FieldMap Map<String, String> params);
}
