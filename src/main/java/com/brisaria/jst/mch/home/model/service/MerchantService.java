/*
 * Declares the merchant-account POST endpoints: balance, bound merchants, binding and unbinding,
 * and switching the logged-in merchant. Two separate list calls decode into the same Merchant
 * type.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.Merchant;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MerchantService {


    /**
     * The balance comes back as a String payload, not a number.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryOneBalance")
    Observable<BaseResponse<String>> getBalance(@Field("isept") String isept);

    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryListOfBindMch")
    Observable<BaseResponse<List<Merchant>>> getBindMerchantList(@Field("isept") String isept);

    /**
     * Unbinding identifies the merchant by mchNo, whereas bindMerchant sends a mchCode plus the
     * legal person's name and certificate number.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyUnBindMch")
    Observable<BaseResponse<String>> unBindMch(@Field("isept") String isept,
                                               @Field("mchNo") String mchNo);

    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyBindMch")
    Observable<BaseResponse<String>> bindMerchant(@Field("isept") String isept,
                                                  @Field("legalName") String legalName,
                                                  @Field("legalCertificateNo") String legalCertificateNo,
                                                  @Field("mchCode") String mchCode);

    /**
     * This is a separate endpoint from getBindMerchantList, although both yield a List of
     * Merchant.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryListOfChangeLogin")
    Observable<BaseResponse<List<Merchant>>> getMerchantList(@Field("isept") String isept);

    /**
     * The userName parameter is posted under the field name mchNo.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifyChangeLogin")
    Observable<BaseResponse<String>> changeMch(@Field("isept") String isept,
                                               @Field("mchNo") String userName);
}
