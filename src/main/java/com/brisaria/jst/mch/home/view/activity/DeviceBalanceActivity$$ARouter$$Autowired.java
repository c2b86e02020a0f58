/*
 * Copies the "deviceSn" string extra of the launching intent into a DeviceBalanceActivity's
 * deviceSn field when ARouter injection runs; a missing extra leaves the field null.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceBalanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceBalanceActivity substitute = (DeviceBalanceActivity)target;
    substitute.deviceSn = substitute.getIntent().getStringExtra("deviceSn");
  }
}
