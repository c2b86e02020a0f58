/*
 * Declares the POST endpoints for a step-based unfinished-information flow and for real-name
 * checks. getAuditInfo and audit both key their requests by step, model and no, while getAgreement
 * uses model and no alone. audit sends the merchant data as one JSON string in mchInJson, together
 * with a token.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.AgreementPhoto;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuditService {

    //查询认证信息
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/unfinished/query")
    Observable<BaseResponse<UnfinishedInfo>> getAuditInfo(@Field("step") int step, @Field("model") String model, @Field("no") String no);

    //查询agreement
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/unfinished/agreement")
    Observable<BaseResponse<AgreementPhoto>> getAgreement(@Field("model") String model, @Field("no") String no);

    //提交
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/unfinished/perfect")
    Observable<BaseResponse<String>> audit(@Field("step") int step, @Field("mchInJson") String mchInJson,
                                           @Field("model") String model, @Field("no") String no,
                                           @Field("token") String token);

    //查询实名用户信息
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryOneRealName")
    Observable<BaseResponse<AuthName>> getAuthName(@Field("isept") String isept);

    //实名认证
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyMchRealName")
    Observable<BaseResponse<String>> authName(@FieldMap Map<String, Object> map);

}
