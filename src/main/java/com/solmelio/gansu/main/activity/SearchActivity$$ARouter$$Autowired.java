/*
 * Copies a SearchActivity's intent extras into its @Autowired fields when ARouter injects it,
 * which SearchActivity.initData triggers. Each extra is read under the same key as its field's
 * @Autowired name, and string and parcelable fields become null when their extra is absent.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.toolType = substitute.getIntent().getStringExtra("toolType");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    // Primitive extras fall back to the field's current value, so type stays 0 and isSearch stays
    // false when their extras are missing.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.challengeId = substitute.getIntent().getStringExtra("challengeId");
    substitute.hideSearchKey = substitute.getIntent().getStringExtra("hideSearchKey");
    substitute.hotSearchListResponse = (GetHotSearchListResponse) substitute.getIntent().getParcelableExtra("HotSearchListResponse");
    substitute.isSearch = substitute.getIntent().getBooleanExtra("isSearch", substitute.isSearch);
  }
}
