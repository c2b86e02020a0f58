/*
 * Copies the "mchName" and "address" intent extras into CardlessActivity's fields of the same
 * names when inject runs on that activity. With no extras bundle, or a missing key, the field
 * keeps its current value. openProtocol later checks both fields for emptiness.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CardlessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardlessActivity substitute = (CardlessActivity)target;
    substitute.mchName = substitute.getIntent().getExtras() == null ? substitute.mchName : substitute.getIntent().getExtras().getString("mchName", substitute.mchName);
    substitute.address = substitute.getIntent().getExtras() == null ? substitute.address : substitute.getIntent().getExtras().getString("address", substitute.address);
  }
}
