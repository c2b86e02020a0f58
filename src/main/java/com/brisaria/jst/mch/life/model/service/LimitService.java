package com.brisaria.jst.mch.life.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.life.model.bean.Limit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 额度接口
 */

public interface LimitService {
    /**
     * 获取额度情况
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryOneQuota")
    Observable<BaseResponse<Limit>> getLimit(@Field("isept") String isept);
}
