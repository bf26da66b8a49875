/*
 * Copies the "filePath" extra of the launch intent into TbsReaderActivity's filePath field when
 * ARouter injects it; a missing extra leaves the field null.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TbsReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbsReaderActivity substitute = (TbsReaderActivity)target;
    substitute.filePath = substitute.getIntent().getStringExtra("filePath");
  }
}
