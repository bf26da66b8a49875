/*
 * Fills the routed fields of an ImmersionActivity when ARouter injection runs for it, taking
 * newsItemBean from the launching intent.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class ImmersionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImmersionActivity substitute = (ImmersionActivity)target;
    // Reads the Parcelable stored under the key newsItemBean; with no such extra the field becomes
    // null.
    substitute.newsItemBean = substitute.getIntent().getParcelableExtra("newsItemBean");
  }
}
