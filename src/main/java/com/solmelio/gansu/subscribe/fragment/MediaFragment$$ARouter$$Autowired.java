/*
 * Fills a MediaFragment's mediaType, selectIndex and code from the argument bundle keys "type",
 * "select_index" and "code", after fetching the router's SerializationService into a field.
 * Missing int keys read as 0, and the fragment must have an arguments bundle.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaFragment substitute = (MediaFragment)target;
    substitute.mediaType = substitute.getArguments().getInt("type");
    substitute.selectIndex = substitute.getArguments().getInt("select_index");
    substitute.code = substitute.getArguments().getString("code");
  }
}
