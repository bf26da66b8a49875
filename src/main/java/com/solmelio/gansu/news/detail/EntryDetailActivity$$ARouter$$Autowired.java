/*
 * Fills an EntryDetailActivity's fields from its launch intent: the content id from "contentId",
 * the page address from "webUrl" and the type from "contentType".
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EntryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntryDetailActivity substitute = (EntryDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
    substitute.contentUrl = substitute.getIntent().getStringExtra("webUrl");
  }
}
