/*
 * Copies the Parcelable stored under the "channelBean" argument into the target fragment's channel
 * field when ARouter injects it.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.ChannelBean;

public class ShortVideoDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoDetailFragment substitute = (ShortVideoDetailFragment)target;
    // Requires the fragment to have an arguments bundle; if the key is absent, channel is set to
    // null.
    substitute.channel = substitute.getArguments().getParcelable("channelBean");
  }
}
