/*
 * Copies MediaDetailActivity's "mediaId" string extra into mediaId and its "bizType" int extra
 * into bizType when ARouter injects the activity.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaDetailActivity substitute = (MediaDetailActivity)target;
    substitute.mediaId = substitute.getIntent().getStringExtra("mediaId");
    // A missing "bizType" extra leaves the field at its current value.
    substitute.bizType = substitute.getIntent().getIntExtra("bizType", substitute.bizType);
  }
}
