/*
 * Copies the "title" and "activityTitle" strings from ServiceListFragment's arguments into its
 * fields when ARouter injects it. The fragment must have arguments set, since getArguments() is
 * read without a null check; a missing key gives null.
 */
package com.solmelio.gansu.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceListFragment substitute = (ServiceListFragment)target;
    substitute.title = substitute.getArguments().getString("title");
    substitute.activityTitle = substitute.getArguments().getString("activityTitle");
  }
}
