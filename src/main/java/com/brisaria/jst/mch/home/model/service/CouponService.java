/*
 * Declares one POST that fetches voucher data for a device serial.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.Coupon;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponService {

    /**
     * Returns a single Coupon object, not a List.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/queryVoucher")
    Observable<BaseResponse<Coupon>> getCouponList(@Field("deviceSn") String deviceSn);

}
