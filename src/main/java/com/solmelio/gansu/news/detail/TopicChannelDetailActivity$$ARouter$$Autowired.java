/*
 * Copies the contentId, detailJsonPath and channelId string extras from the activity's current
 * intent into the activity's fields of the same names. ARouter's inject call runs this, and each
 * run rereads the intent.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicChannelDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each call; an absent extra key leaves its field
    // null.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicChannelDetailActivity substitute = (TopicChannelDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.detailJsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
  }
}
