package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CardlessService {
    /**
     * 无卡认证失败后重新提交审核
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/resubmitCardless")
    Observable<BaseResponse<String>> resubmit(@Field("isept") String isept);
}
