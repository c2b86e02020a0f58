/*
 * Copies the "deviceSn" string extra of the launching intent into CouponActivity's deviceSn field
 * when that activity calls ARouter's inject in onCreate. getDeviceSn then returns this value.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponActivity substitute = (CouponActivity)target;
    substitute.deviceSn = substitute.getIntent().getStringExtra("deviceSn");
  }
}
