/*
 * Copies the "model", "mchNo" and "from" string extras of the launch intent into the activity's
 * fields when ARouter injects it; an absent extra leaves its field null. The target must be an
 * AuthenticationActivity, or the cast throws ClassCastException.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationActivity substitute = (AuthenticationActivity)target;
    substitute.model = substitute.getIntent().getStringExtra("model");
    substitute.mchNo = substitute.getIntent().getStringExtra("mchNo");
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
