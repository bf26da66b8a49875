/*
 * Copies launch-intent extras into the matching fields of a PhotoDetailActivity when ARouter
 * injects it. Int and boolean extras fall back to the field's current value, so a missing key
 * leaves that field unchanged, while string extras become null when absent.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailActivity substitute = (PhotoDetailActivity)target;
    substitute.articleId = substitute.getIntent().getStringExtra("mArticleId");
    substitute.photoType = substitute.getIntent().getIntExtra("mPhotoType", substitute.photoType);
    substitute.picString = substitute.getIntent().getStringExtra("picString");
    substitute.showBottomNum = substitute.getIntent().getBooleanExtra("isBottomNumShow", substitute.showBottomNum);
    substitute.photoIndex = substitute.getIntent().getIntExtra("photo_index", substitute.photoIndex);
  }
}
