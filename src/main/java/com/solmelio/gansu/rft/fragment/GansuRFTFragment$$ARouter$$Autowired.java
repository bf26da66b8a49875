/*
 * ARouter's injector for GansuRFTFragment: inject copies the int stored under "type" in the
 * fragment's arguments into rftType, which becomes 0 when the key is missing.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GansuRFTFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GansuRFTFragment substitute = (GansuRFTFragment)target;
    substitute.rftType = substitute.getArguments().getInt("type");
  }
}
