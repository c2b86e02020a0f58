package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.City;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CityService {
    /**
     * 省市列表，每个省带其城市
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/city/queryList")
    Observable<BaseResponse<List<City>>> getCities(@Field("isept") String isept,
                                                   @Field("type") String type);
}
