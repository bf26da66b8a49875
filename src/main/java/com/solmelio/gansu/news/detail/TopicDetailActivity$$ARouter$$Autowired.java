/*
 * Copies five intent extras into a TopicDetailActivity when ARouter's inject is called on it. A
 * missing string extra gives null.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailActivity substitute = (TopicDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // hideShare and isChild fall back to their current values, so a missing isChild stays -1 and a
    // missing hideShare stays false.
    substitute.hideShare = substitute.getIntent().getBooleanExtra("hideShare", substitute.hideShare);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.detailJsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    substitute.isChild = substitute.getIntent().getIntExtra("isChild", substitute.isChild);
    }
}
