/*
 * Fills a CouponDetailActivity's couponOrder from the serializable "coupon" extra of its launching
 * intent whenever ARouter injection runs on that activity.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.home.model.bean.Coupon;

public class CouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponDetailActivity substitute = (CouponDetailActivity)target;
    // The cast throws ClassCastException if the extra holds another Serializable type, and a
    // missing extra leaves couponOrder null.
    substitute.couponOrder = (Coupon.CouponOrder)substitute.getIntent().getSerializableExtra("coupon");
  }
}
