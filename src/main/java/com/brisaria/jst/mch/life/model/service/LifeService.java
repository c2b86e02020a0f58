package com.brisaria.jst.mch.life.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 交易接口
 */

public interface LifeService {
    /**
     * 获取交易汇总
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/tradeOrder/queryStatTotalTrade")
    Observable<BaseResponse<String>> getTotalTrade(@Field("isept") String isept);

}
