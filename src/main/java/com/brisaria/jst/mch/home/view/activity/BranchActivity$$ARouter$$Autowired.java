/*
 * Copies the "bankCode" and "cityCode" intent extras into BranchActivity's fields of the same
 * names when inject runs on that activity. If the intent has no extras bundle, or a key is
 * missing, the field keeps its existing value.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BranchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchActivity substitute = (BranchActivity)target;
    substitute.bankCode = substitute.getIntent().getExtras() == null ? substitute.bankCode : substitute.getIntent().getExtras().getString("bankCode", substitute.bankCode);
    substitute.cityCode = substitute.getIntent().getExtras() == null ? substitute.cityCode : substitute.getIntent().getExtras().getString("cityCode", substitute.cityCode);
  }
}
