/*
 * Wraps a single coupon query in the same observe, DataLoad and AutoLoginLoad chain as the other
 * loaders.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.Coupon;
import com.brisaria.jst.mch.home.model.service.CouponService;

import io.reactivex.rxjava3.core.Observable;

public class CouponLoader extends ObjectLoader {

    private CouponService couponService = EncryptRetrofitServiceManager.getInstance().create(CouponService.class);

    public Observable<Coupon> getCouponList(String couponName) {
        // couponName is forwarded as given with no fixed first argument, and the declared result
        // is a single Coupon object, not a list.
        return observe(couponService.getCouponList(couponName)).map(new DataLoad<Coupon>()).retryWhen(new AutoLoginLoad());
    }

}
