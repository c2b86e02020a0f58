/*
 * Copies the "url" string extra of the launching intent into BannerActivity's url field. This runs
 * when BannerActivity calls ARouter's inject in onCreate, which happens before the page is loaded.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerActivity substitute = (BannerActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
