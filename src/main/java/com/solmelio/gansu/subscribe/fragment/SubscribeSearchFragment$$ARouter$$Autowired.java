/*
 * Copies the searchKey and code strings from the target fragment's arguments bundle into its
 * fields when ARouter injection runs, so the arguments must already be set on the fragment.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeSearchFragment substitute = (SubscribeSearchFragment)target;
    // Bundle.getString returns null for a missing key, so an absent argument leaves the field
    // null.
    substitute.searchKey = substitute.getArguments().getString("searchKey");
    substitute.code = substitute.getArguments().getString("code");
  }
}
