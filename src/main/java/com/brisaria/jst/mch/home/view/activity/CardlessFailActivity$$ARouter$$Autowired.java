/*
 * Copies string extras from the launching intent into a CardlessFailActivity's result, editable,
 * register, auditId, mchName and address fields, which ARouter marks with @Autowired.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CardlessFailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CardlessFailActivity, or the cast throws ClassCastException.
    CardlessFailActivity substitute = (CardlessFailActivity)target;
    // When the intent carries no extras bundle, the field keeps its current value. Otherwise
    // getString uses the current value as its default, so a key that is absent also leaves the
    // field unchanged.
    substitute.result = substitute.getIntent().getExtras() == null ? substitute.result : substitute.getIntent().getExtras().getString("result", substitute.result);
    substitute.editable = substitute.getIntent().getExtras() == null ? substitute.editable : substitute.getIntent().getExtras().getString("editable", substitute.editable);
    substitute.register = substitute.getIntent().getExtras() == null ? substitute.register : substitute.getIntent().getExtras().getString("register", substitute.register);
    substitute.auditId = substitute.getIntent().getExtras() == null ? substitute.auditId : substitute.getIntent().getExtras().getString("auditId", substitute.auditId);
    substitute.mchName = substitute.getIntent().getExtras() == null ? substitute.mchName : substitute.getIntent().getExtras().getString("mchName", substitute.mchName);
    substitute.address = substitute.getIntent().getExtras() == null ? substitute.address : substitute.getIntent().getExtras().getString("address", substitute.address);
  }
}
