/*
 * Fills ProtocolActivity's three string fields from the extras of the intent that started it,
 * using the same keys the fields declare.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolActivity substitute = (ProtocolActivity)target;
    // getStringExtra gives null for an absent key, so any extra the caller omits leaves its field
    // null.
    substitute.mchName = substitute.getIntent().getStringExtra("mchName");
    substitute.mchAddress = substitute.getIntent().getStringExtra("mchAddress");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
