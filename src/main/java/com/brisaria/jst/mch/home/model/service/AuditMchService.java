/*
 * Declares the form-encoded POST endpoints for fetching a default serial, paging merchants under
 * audit, reading an audit failure reason and fast-binding a merchant. Each call returns a cold
 * Observable, so the request is sent only when it is subscribed.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.home.model.bean.Audit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path in the base URL.
 */
public interface AuditMchService {

    //获取默认sn
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/queryBindSn")
    Observable<BaseResponse<String>> getDefSN(@Field("isept") String defaultIsept);


    //查询审核中商户列表
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryListMchAudit")
    Observable<BaseResponse<ListData<Audit>>> auditMchList(@Field("isept") String isept, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //查询审核失败原因
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchantAudit/queryOneErrorPerson")
    Observable<BaseResponse<String>> auditFail(@Field("isept") String isept, @Field("mchNo") String mchNo);

    //快速绑定商户
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyFastBindMch")
    Observable<BaseResponse<String>> fastBindMch(@Field("isept") String isept, @Field("mchNo") String mchNo);

}
