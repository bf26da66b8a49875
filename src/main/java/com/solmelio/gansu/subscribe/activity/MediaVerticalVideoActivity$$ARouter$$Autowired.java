/*
 * Sets MediaVerticalVideoActivity's mediaBean from the parcelable "live_media_bean" extra when
 * ARouter injects the activity.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class MediaVerticalVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaVerticalVideoActivity substitute = (MediaVerticalVideoActivity)target;
    // Without that extra the result is null, and the field is overwritten with it.
    substitute.mediaBean = (MediaBean) substitute.getIntent().getParcelableExtra("live_media_bean");
  }
}
