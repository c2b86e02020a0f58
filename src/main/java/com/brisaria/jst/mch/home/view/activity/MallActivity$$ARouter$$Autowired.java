/*
 * Fills MallActivity's url field from the String extra named url of its launching Intent;
 * MallActivity triggers this through ARouter.inject before loading the page.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallActivity substitute = (MallActivity)target;
    // An absent extra leaves url null.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
