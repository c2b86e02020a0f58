/*
 * Fetches the coupon data for the device serial number the ICoupon view reports and hands it back
 * to that view. Errors are split three ways: a Fault shows its own message, a network failure
 * shows a fixed network-error text, and anything else goes to the view's own failure callback.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Coupon;
import com.brisaria.jst.mch.home.model.loader.CouponLoader;
import com.brisaria.jst.mch.home.view.activity.i.ICoupon;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class CouponPresenter {
    private ICoupon iCoupon;
    private CouponLoader couponLoader;

    public CouponPresenter(ICoupon iCoupon){
        this.iCoupon = iCoupon;
        couponLoader = new CouponLoader();
    }

    public void getCouponList(){
        couponLoader.getCouponList(iCoupon.getDeviceSn()).subscribe(new Consumer<Coupon>() {
            @Override
            public void accept(Coupon list) throws Throwable {
                iCoupon.getCouponListSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The order of checks matters. A Fault carries its own message to show, and
                // Retrofit HTTP errors and socket timeouts get the generic text. Only other
                // throwables reach getCouponListFail, so that callback never sees the first two
                // kinds.
                if (throwable instanceof Fault){
                    iCoupon.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iCoupon.showFail("网络错误");
                }else {
                    iCoupon.getCouponListFail();
                }
            }
        });
    }
}
