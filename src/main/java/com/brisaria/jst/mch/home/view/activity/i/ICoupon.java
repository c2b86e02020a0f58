/*
 * Supplies the device Sn for a coupon query and receives either the Coupon result or a failure
 * notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Coupon;

public interface ICoupon extends IBase{
    void getCouponListSuccess(Coupon coupon);
    void getCouponListFail();


    String getDeviceSn();
}
