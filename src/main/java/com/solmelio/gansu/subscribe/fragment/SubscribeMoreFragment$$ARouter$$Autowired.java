/*
 * Copies a fragment's route arguments into its fields: inject casts the target to
 * SubscribeMoreFragment and reads the "code" and "id" strings and the "isGroup" boolean (false
 * when absent) from its arguments Bundle into groupCode, selectedGroupId and groupMode.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeMoreFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeMoreFragment substitute = (SubscribeMoreFragment)target;
    substitute.groupCode = substitute.getArguments().getString("code");
    substitute.selectedGroupId = substitute.getArguments().getString("id");
    substitute.groupMode = substitute.getArguments().getBoolean("isGroup");
  }
}
