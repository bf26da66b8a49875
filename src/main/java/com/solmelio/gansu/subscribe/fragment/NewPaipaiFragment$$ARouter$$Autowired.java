/*
 * Copies the route arguments pageType, keyword and userId from the fragment's arguments Bundle
 * into its fields when ARouter injects the target, so the arguments must already be set before
 * inject runs; an absent pageType reads as 0 and absent strings as null.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPaipaiFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPaipaiFragment substitute = (NewPaipaiFragment)target;
    substitute.pageType = substitute.getArguments().getInt("pageType");
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.userId = substitute.getArguments().getString("userId");
  }
}
