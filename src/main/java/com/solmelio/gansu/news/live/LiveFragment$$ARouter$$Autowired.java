/*
 * ARouter injection for LiveFragment: fetches the SerializationService, then copies the
 * "searchKey" string from the fragment's arguments bundle into its searchKey field, so the
 * arguments bundle must be present.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFragment substitute = (LiveFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
  }
}
