/*
 * Fills LiveActivity's contentId, jsonPath and sourceType from the extras of the Intent that
 * started it.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // The extra key differs from the field name.
    substitute.jsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    // If extra "s" is missing, sourceType keeps its current value.
    substitute.sourceType = substitute.getIntent().getIntExtra("s", substitute.sourceType);
  }
}
