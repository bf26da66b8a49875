/*
 * Fills LiveReportActivity's fields from its launch intent when ARouter injects it. reportType
 * keeps its current value when the "reportType" extra is missing, while contentId and mediaId
 * become null.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveReportActivity substitute = (LiveReportActivity)target;
    // The field's current value is the default, so the activity's initializer decides the
    // missing-extra case.
    substitute.reportType = substitute.getIntent().getIntExtra("reportType", substitute.reportType);
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.mediaId = substitute.getIntent().getStringExtra("mediaId");
  }
}
