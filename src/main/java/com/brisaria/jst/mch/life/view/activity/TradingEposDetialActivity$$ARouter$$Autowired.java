/*
 * Supplies TradingEposDetialActivity's trid field from the "trid" string extra of the intent that
 * started it, when ARouter.getInstance().inject(activity) is called.
 */
package com.brisaria.jst.mch.life.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TradingEposDetialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TradingEposDetialActivity substitute = (TradingEposDetialActivity)target;
    // Stays null when the intent carries no such extra.
    substitute.trid = substitute.getIntent().getStringExtra("trid");
  }
}
