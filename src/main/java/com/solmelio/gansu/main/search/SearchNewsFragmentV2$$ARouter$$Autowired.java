/*
 * ARouter runs this when inject is called on SearchNewsFragmentV2, and it copies each routed
 * argument into the matching @Autowired field. The string keys here must match the names in the
 * annotations, so renaming one side alone breaks the copy. enableAnalyzer uses Bundle.getInt, so a
 * missing key gives 0, while a missing string key gives null.
 */
package com.solmelio.gansu.main.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchNewsFragmentV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchNewsFragmentV2 substitute = (SearchNewsFragmentV2)target;
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.contentTypes = substitute.getArguments().getString("contentTypes");
    substitute.newsType = substitute.getArguments().getString("newsType");
    // The time-range fields are read from keys that differ from the field names, as set by the
    // @Autowired name attributes.
    substitute.publishTimeStart = substitute.getArguments().getString("publishTimeStartingPoint");
    substitute.publishTimeEnd = substitute.getArguments().getString("publishTimeEndPoint");
    substitute.titleKeyword = substitute.getArguments().getString("titleKeyword");
    substitute.textKeyword = substitute.getArguments().getString("textKeyword");
    substitute.enableAnalyzer = substitute.getArguments().getInt("enableAnalyzer");
  }
}
