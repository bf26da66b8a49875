/*
 * Copies the launching intent's "userId" string extra into the activity's userId field when
 * ARouter injection runs, after first looking up the serialization service.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaiUserDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaiUserDetailActivity substitute = (PaiUserDetailActivity)target;
    // A missing extra leaves userId null.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
