/*
 * ARouter injector that copies the int extra named tid from the launching intent into
 * TerminalDetailActivity.tid, keeping the field's current value when the extra is absent; it runs
 * when the activity calls ARouter's inject.
 */
package com.brisaria.jst.mch.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminalDetailActivity substitute = (TerminalDetailActivity)target;
    substitute.tid = substitute.getIntent().getIntExtra("tid", substitute.tid);
  }
}
