/*
 * Copies the fragment's launch arguments into its fields: the int under "type" goes to mediaType,
 * "select_index" to selectIndex, and the string "code" to code. Bundle.getInt returns 0 for a
 * missing key, so an absent "select_index" selects the first tab.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCloudMediaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCloudMediaFragment substance = (NewCloudMediaFragment)target;
    substance.mediaType = substance.getArguments().getInt("type");
    substance.selectIndex = substance.getArguments().getInt("select_index");
    substance.code = substance.getArguments().getString("code");
  }
}
