/*
 * Retrofit form-encoded POST endpoints for requesting a password-change code and for submitting
 * the new password with that code.
 */
package com.brisaria.jst.mch.mine.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SafetyService {
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/sendCodeForModifyPwd")
    Observable<BaseResponse<String>> GetModifyPwdCode(@Field("isept") String isept);

    /**
     * newPwd is posted as an ordinary form field next to inputCode and isept, and Retrofit leaves
     * out any of them that is null.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyPwd")
    Observable<BaseResponse<String>> ModifyPwd(@Field("isept") String isept,
                                               @Field("inputCode")String inputCode,
                                               @Field("newPwd") String newPwd);
}
