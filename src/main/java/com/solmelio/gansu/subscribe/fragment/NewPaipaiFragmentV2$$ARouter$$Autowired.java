/*
 * Fills the fragment's keyword field from its arguments when ARouter injection runs on it: it
 * fetches the serialization service, casts the target and copies the "keyword" string.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPaipaiFragmentV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPaipaiFragmentV2 substitute = (NewPaipaiFragmentV2)target;
    substitute.keyword = substitute.getArguments().getString("keyword");
  }
}
