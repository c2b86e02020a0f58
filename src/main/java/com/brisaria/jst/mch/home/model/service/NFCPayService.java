/*
 * Declares one POST that opens payment authorization for an amount and a client IP, returning
 * NFCPayInfo.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.NFCPayInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NFCPayService {

    /**
     * amount is sent as a string exactly as passed; no numeric formatting happens here.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/tradeOrder/openPayAuth")
    Observable<BaseResponse<NFCPayInfo>> openPayAuth(@Field("amount") String amount, @Field("clientIp") String ip);
}
