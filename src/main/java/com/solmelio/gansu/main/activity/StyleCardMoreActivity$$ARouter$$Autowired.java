/*
 * Sets StyleCardMoreActivity's styleCardBean from the "styleCardBean" parcelable extra when
 * ARouter injects it. The extra must be a StyleCardBean for the cast to pass, and when it is
 * absent the field becomes null.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class StyleCardMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StyleCardMoreActivity substitute = (StyleCardMoreActivity)target;
    substitute.styleCardBean = (StyleCardBean) substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
