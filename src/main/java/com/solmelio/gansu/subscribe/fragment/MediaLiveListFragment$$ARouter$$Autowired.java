/*
 * Copies the "mChannelCode" and "searchKey" string arguments into the matching fields of
 * MediaLiveListFragment when ARouter injects it.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaLiveListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaLiveListFragment substitute = (MediaLiveListFragment)target;
    // getArguments must be non-null here; a fragment created without arguments fails on these
    // reads.
    substitute.channelCode = substitute.getArguments().getString("mChannelCode");
    substitute.searchKey = substitute.getArguments().getString("searchKey");
  }
}
