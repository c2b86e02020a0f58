/*
 * Declares the single form-encoded POST that submits a merchant short-name change, yielding one
 * BaseResponse<String>.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The leading slash makes this path replace any path in the base URL, and a null mchShortName
 * leaves that field out of the body.
 */
public interface ModifyNameService {
    /**
     * 提交商户简称修改审核
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyMchShortName")
    Observable<BaseResponse<String>> modifyShortName(@Field("isept") String isept,
                                                     @Field("mchNo") String mchNo,
                                                     @Field("mchShortName") String mchShortName);
}
