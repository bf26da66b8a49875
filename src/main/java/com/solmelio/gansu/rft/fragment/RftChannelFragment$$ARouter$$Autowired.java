/*
 * ARouter's injector for RftChannelFragment: inject reads two Parcelables and two ints from the
 * fragment's arguments into its fields. Missing keys leave the Parcelable fields null and the ints
 * at 0, so the fragment must cope with both.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RftChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RftChannelFragment substitute = (RftChannelFragment)target;
    substitute.ganSuAreaBean = substitute.getArguments().getParcelable("ganSuAreaBean");
    substitute.rtfChannelLevelBean = substitute.getArguments().getParcelable("rtfChannelLevelBean");
    substitute.index = substitute.getArguments().getInt("index");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
