/*
 * Copies the "isFiltration" string extra from the launching intent into a CityActivity's
 * isFiltration field.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CityActivity substitute = (CityActivity)target;
    // With no extras bundle, or no such key, the field keeps its current value.
    substitute.isFiltration = substitute.getIntent().getExtras() == null ? substitute.isFiltration : substitute.getIntent().getExtras().getString("isFiltration", substitute.isFiltration);
  }
}
