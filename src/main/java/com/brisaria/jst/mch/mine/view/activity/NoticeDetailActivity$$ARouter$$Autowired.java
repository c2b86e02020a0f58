/*
 * Fills NoticeDetailActivity.noticeId from the launching intent's "noticeId" string extra when
 * ARouter injects the activity. The field keeps its current value when the intent has no extras or
 * no such key.
 */
package com.brisaria.jst.mch.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetailActivity substitute = (NoticeDetailActivity)target;
    substitute.noticeId = substitute.getIntent().getExtras() == null ? substitute.noticeId : substitute.getIntent().getExtras().getString("noticeId", substitute.noticeId);
  }
}
