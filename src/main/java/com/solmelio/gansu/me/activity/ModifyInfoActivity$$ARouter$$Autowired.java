/*
 * ARouter injector for ModifyInfoActivity: inject fetches the SerializationService, then copies
 * the boolean "modifyPai" intent extra into the activity's field, falling back to the field's
 * current value when the extra is absent.
 */
package com.solmelio.gansu.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyInfoActivity substitute = (ModifyInfoActivity)target;
    substitute.modifyPai = substitute.getIntent().getBooleanExtra("modifyPai", substitute.modifyPai);
  }
}
