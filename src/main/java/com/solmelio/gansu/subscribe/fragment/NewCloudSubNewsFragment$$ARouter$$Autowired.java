/*
 * Copies the routed arguments from the fragment's argument bundle into its five @Autowired fields
 * when ARouter's injection calls inject with that fragment.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCloudSubNewsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCloudSubNewsFragment substitute = (NewCloudSubNewsFragment)target;
    // The target must already have an argument bundle; keys that are absent fall back to Bundle
    // defaults, which are 0 for the ints, false for needCache and null for the strings.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.needCache = substitute.getArguments().getBoolean("needCache");
    substitute.recommendType = substitute.getArguments().getInt("recommendType");
    substitute.searchKey = substitute.getArguments().getString("searchKey");
    substitute.code = substitute.getArguments().getString("code");
  }
}
