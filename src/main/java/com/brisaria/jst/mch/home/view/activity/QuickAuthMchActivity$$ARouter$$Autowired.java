/*
 * Copies the mchNo, mchName and address string extras from the activity's launch intent into its
 * same-named fields, and each field keeps its current value when the intent carries no extras
 * bundle.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QuickAuthMchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickAuthMchActivity substitute = (QuickAuthMchActivity)target;
    // getString with the field itself as the default means a missing key leaves a value already
    // held in mchNo as it was instead of setting it to null.
    substitute.mchNo = substitute.getIntent().getExtras() == null ? substitute.mchNo : substitute.getIntent().getExtras().getString("mchNo", substitute.mchNo);
    substitute.mchName = substitute.getIntent().getExtras() == null ? substitute.mchName : substitute.getIntent().getExtras().getString("mchName", substitute.mchName);
    substitute.address = substitute.getIntent().getExtras() == null ? substitute.address : substitute.getIntent().getExtras().getString("address", substitute.address);
  }
}
