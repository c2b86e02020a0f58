/*
 * Copies the launching intent's "from" string extra into MainActivity.from when ARouter injects
 * that activity.
 */
package com.brisaria.jst.mch.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Null when the intent carries no such extra.
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
