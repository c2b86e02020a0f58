/*
 * ARouter injector that copies the url string extra from the launching intent into
 * XwServiceActivity.url when the activity calls ARouter's inject; the field becomes null when the
 * extra is absent.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XwServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XwServiceActivity substitute = (XwServiceActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
