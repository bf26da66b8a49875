/*
 * Copies the "htmlContent" extra of the launch intent into AgreeMentActivity's htmlContent field
 * when ARouter injects it; the field becomes null when the extra is absent.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreeMentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreeMentActivity substitute = (AgreeMentActivity)target;
    substitute.htmlContent = substitute.getIntent().getStringExtra("htmlContent");
  }
}
