/*
 * Fills ShortVideoCommitActivity's @Autowired field when ARouter's inject is called. It casts the
 * target and copies the intent's "bundle" parcelable extra into bundle, which readArguments reads
 * right after in initData.
 */
package com.solmelio.alrecord.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoCommitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoCommitActivity substitute = (ShortVideoCommitActivity)target;
    substitute.bundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
