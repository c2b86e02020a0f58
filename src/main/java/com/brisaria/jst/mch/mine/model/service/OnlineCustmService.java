/*
 * A single form-encoded POST endpoint for online customer service that sends only isept and reads
 * a BaseResponse of String.
 */
package com.brisaria.jst.mch.mine.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OnlineCustmService {
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/app/onlinecustm")
    Observable<BaseResponse<String>> onlineCustm(@Field("isept")String isept);
}
