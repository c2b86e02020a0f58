/*
 * Copies the "mchNo" and "mchShortName" string extras from the launching intent into a
 * ModifyNameActivity's matching fields.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNameActivity substitute = (ModifyNameActivity)target;
    // Each field keeps its current value when the intent has no extras bundle or lacks that key.
    substitute.mchNo = substitute.getIntent().getExtras() == null ? substitute.mchNo : substitute.getIntent().getExtras().getString("mchNo", substitute.mchNo);
    substitute.mchShortName = substitute.getIntent().getExtras() == null ? substitute.mchShortName : substitute.getIntent().getExtras().getString("mchShortName", substitute.mchShortName);
  }
}
