/*
 * Copies the four intent extras of a TopicChannelListActivity into its same-named fields when
 * ARouter's inject is called on it, two as parcelables and two as strings, so any extra that is
 * missing leaves null.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicChannelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects inject to get a TopicChannelListActivity, and any other object throws
    // ClassCastException here.
    TopicChannelListActivity substitute = (TopicChannelListActivity)target;
    substitute.topicBean = substitute.getIntent().getParcelableExtra("topicBean");
    substitute.topicDetail = substitute.getIntent().getParcelableExtra("topicDetail");
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.groupJsonPath = substitute.getIntent().getStringExtra("groupJsonPath");
    }
}
