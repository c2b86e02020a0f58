/*
 * Copies the "mchNo", "mchShortName" and "mchShortNameFailMsg" string extras from the launching
 * intent into a ModifyNameResultActivity's matching fields.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNameResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ModifyNameResultActivity, or the cast throws ClassCastException.
    ModifyNameResultActivity substitute = (ModifyNameResultActivity)target;
    // Each field keeps its current value when there is no extras bundle or the key is absent.
    substitute.mchNo = substitute.getIntent().getExtras() == null ? substitute.mchNo : substitute.getIntent().getExtras().getString("mchNo", substitute.mchNo);
    substitute.mchShortName = substitute.getIntent().getExtras() == null ? substitute.mchShortName : substitute.getIntent().getExtras().getString("mchShortName", substitute.mchShortName);
    substitute.mchShortNameFailMsg = substitute.getIntent().getExtras() == null ? substitute.mchShortNameFailMsg : substitute.getIntent().getExtras().getString("mchShortNameFailMsg", substitute.mchShortNameFailMsg);
  }
}
