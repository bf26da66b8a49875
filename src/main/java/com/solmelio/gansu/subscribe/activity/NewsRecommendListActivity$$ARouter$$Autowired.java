/*
 * Sets NewsRecommendListActivity's channelId from the "channelId" string extra and articleDetail
 * from the parcelable "result" extra when ARouter injects the activity.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;

public class NewsRecommendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsRecommendListActivity substitute = (NewsRecommendListActivity)target;
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    // Either field becomes null when its extra is missing, replacing any earlier value.
    substitute.articleDetail = (ArticleDetailResult) substitute.getIntent().getParcelableExtra("result");
  }
}
