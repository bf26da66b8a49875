/*
 * Fills GsMatrixMoreActivity's autowired fields from its launching intent. It reads "code" and
 * "id" as strings, and "isGroup" as a boolean that keeps the field's current value when the extra
 * is absent.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GsMatrixMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GsMatrixMoreActivity substitute = (GsMatrixMoreActivity)target;
    substitute.matrixCode = substitute.getIntent().getStringExtra("code");
    substitute.groupMode = substitute.getIntent().getBooleanExtra("isGroup", substitute.groupMode);
    substitute.targetId = substitute.getIntent().getStringExtra("id");
  }
}
