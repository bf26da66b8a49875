/*
 * Copies the Parcelable stored under the "channel" argument key into ActivityFragment's channel
 * field when ARouter injects it. ActivityFragment triggers this from initData, before any list
 * request reads the channel.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.ChannelBean;

public class ActivityFragment$$ARouter$$Autowired
  implements ISyringe
{
  private SerializationService serializationService;

  @Override
  public void inject(Object target)
  {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityFragment substitute = (ActivityFragment)target;
    // The fragment must have an arguments bundle here, or this read fails; a missing key leaves
    // channel null.
    substitute.channel = ((ChannelBean)substitute.getArguments().getParcelable("channel"));
  }
}
