/*
 * Fills RadioFragment.type from the integer "type" in the fragment's arguments when ARouter
 * injection runs. Before that, it looks up the router's SerializationService and keeps it in a
 * field.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RadioFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RadioFragment substitute = (RadioFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
  }
}
