/*
 * When ARouter injects a YouChildFragment, copies the Parcelable stored under the "channelBean"
 * argument key into its channelBean field.
 */
package com.solmelio.gansu.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.ChannelBean;

public class YouChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YouChildFragment substitute = (YouChildFragment)target;
    // getArguments() must not be null here, so the fragment has to be created with an arguments
    // bundle for injection to succeed.
    substitute.channelBean = (com.solmelio.gansu.dao.model.response.ChannelBean) substitute.getArguments().getParcelable("channelBean");
  }
}
