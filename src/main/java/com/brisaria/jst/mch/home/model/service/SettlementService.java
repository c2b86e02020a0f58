/*
 * Declares the settlement-account read and edit endpoints, both tagged with isept.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.Settlement;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettlementService {

    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryOneSettleAccountUserApp")
    Observable<BaseResponse<Settlement>> getSettlement(@Field("isept") String isept);

    /**
     * Each map entry is posted as its own form field beside isept; a null key or value in the map
     * makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/modifySettleAccountUserApp")
    Observable<BaseResponse<String>> editSettlement(@Field("isept") String isept,@FieldMap Map<String, Object> map);

}
