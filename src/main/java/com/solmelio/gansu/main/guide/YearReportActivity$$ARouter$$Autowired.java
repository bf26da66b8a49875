/*
 * Copies six launch-intent extras into YearReportActivity's fields when ARouter injects it. Some
 * keys differ from the field names: webUrl comes from "web_url" and pageInfo from "page_info".
 * getHtmlTitle keeps its current value when its extra is missing, while the other fields become
 * null. The two parcelables are cast to WebBean and PageInfoBean, so their extras must be of those
 * types.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

public class YearReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YearReportActivity substitute = (YearReportActivity)target;
    substitute.webBean = (WebBean) substitute.getIntent().getParcelableExtra("webBean");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.getHtmlTitle = substitute.getIntent().getBooleanExtra("getHtmlTitle", substitute.getHtmlTitle);
    substitute.pageInfo = (PageInfoBean) substitute.getIntent().getParcelableExtra("page_info");
    substitute.action = substitute.getIntent().getStringExtra("action");
  }
}
