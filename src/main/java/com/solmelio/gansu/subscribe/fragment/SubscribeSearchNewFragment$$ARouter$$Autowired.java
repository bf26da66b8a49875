/*
 * Sets the target fragment's searchKey field from the string stored under searchKey in its
 * arguments bundle when ARouter injection runs; a missing key gives null.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeSearchNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeSearchNewFragment substitute = (SubscribeSearchNewFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
  }
}
