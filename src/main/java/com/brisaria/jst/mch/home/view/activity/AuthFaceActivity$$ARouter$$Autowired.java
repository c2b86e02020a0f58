/*
 * Copies the "Url" intent extra, spelled with a capital U, into AuthFaceActivity's webUrl when
 * inject runs on that activity. With no extras bundle, or no such key, webUrl keeps its current
 * value.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AuthFaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthFaceActivity substitute = (AuthFaceActivity)target;
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("Url", substitute.webUrl);
  }
}
