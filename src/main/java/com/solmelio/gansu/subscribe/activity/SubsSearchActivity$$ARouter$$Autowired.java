/*
 * When ARouter injects into a SubsSearchActivity, copies the intent's "code" extra into its
 * mediaCode field.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubsSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubsSearchActivity substitute = (SubsSearchActivity)target;
    substitute.mediaCode = substitute.getIntent().getStringExtra("code");
  }
}
