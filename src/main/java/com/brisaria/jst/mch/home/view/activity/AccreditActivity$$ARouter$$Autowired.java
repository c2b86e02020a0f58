/*
 * Copies the "name" and "nameId" intent extras into AccreditActivity's userName and legalIdCard
 * when inject runs on that activity, so the page URL can be built from them.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccreditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccreditActivity substitute = (AccreditActivity)target;
    // With no extras bundle, or with the key absent, each field keeps the value it already had.
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("name", substitute.userName);
    substitute.legalIdCard = substitute.getIntent().getExtras() == null ? substitute.legalIdCard : substitute.getIntent().getExtras().getString("nameId", substitute.legalIdCard);
  }
}
