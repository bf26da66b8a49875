/*
 * Copies the "userId", "pid" and "isReplay" intent extras into the matching fields of
 * PaiCreateLetterActivity when ARouter injects it. isReplay keeps its current field value when its
 * extra is absent.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaiCreateLetterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaiCreateLetterActivity substitute = (PaiCreateLetterActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.pid = substitute.getIntent().getStringExtra("pid");
    substitute.isReplay = substitute.getIntent().getBooleanExtra("isReplay", substitute.isReplay);
  }
}
