/*
 * Copies the fragment's launch arguments into its type, needCache, recommendType, searchKey and
 * code fields, reading each by key from its argument bundle, so it needs the arguments to be set
 * before inject runs.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeNewsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeNewsFragment substitute = (SubscribeNewsFragment)target;
    // Absent keys fall back to Bundle defaults: 0 for ints, false for booleans and null for
    // strings.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.needCache = substitute.getArguments().getBoolean("needCache");
    substitute.recommendType = substitute.getArguments().getInt("recommendType");
    substitute.searchKey = substitute.getArguments().getString("searchKey");
    substitute.code = substitute.getArguments().getString("code");
  }
}
