package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailWithChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailWithChannelFragment substitute = (TopicDetailWithChannelFragment)target;
    // Both are put by TopicDetailActivity.showDetailFragment; one of them is null, depending on
    // whether the detail came from the API or from the topic's JSON file.
    substitute.topicDetail = substitute.getArguments().getParcelable("topicDetail");
    substitute.topicDetailJson = substitute.getArguments().getParcelable("topicDetailJsonResponse");
  }
}
