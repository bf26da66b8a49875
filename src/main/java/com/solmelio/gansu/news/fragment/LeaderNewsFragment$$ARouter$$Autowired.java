/*
 * Fills LeaderNewsFragment's public leaderBean field from the fragment's arguments, reading the
 * parcelable stored under "leaderBean"; ARouter.inject on that fragment uses it.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.leader.LeaderBean;

public class LeaderNewsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderNewsFragment substitute = (LeaderNewsFragment)target;
    // If the fragment has no arguments bundle, getArguments() returns null and this line throws a
    // NullPointerException.
    substitute.leaderBean = (LeaderBean) substitute.getArguments().getParcelable("leaderBean");
  }
}
