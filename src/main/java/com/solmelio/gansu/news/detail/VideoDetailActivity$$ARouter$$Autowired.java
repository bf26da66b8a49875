/*
 * Copies the launch intent's extras into a VideoDetailActivity when ARouter injects it. contentId
 * gets the "contentId" string extra, or null if that extra is absent. contentType gets the
 * "contentType" int extra and keeps its current value when that extra is absent.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailActivity substitute = (VideoDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
