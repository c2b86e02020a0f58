/*
 * Copies the "tel" extra from a SetPasswordActivity's launching intent into its tel field, and
 * looks up the ARouter serialization service first.
 */
package com.brisaria.jst.mch.login.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    // getStringExtra yields null when no "tel" extra was sent.
    substitute.tel = substitute.getIntent().getStringExtra("tel");
  }
}
