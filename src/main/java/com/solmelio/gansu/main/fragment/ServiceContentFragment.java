/*
 * Lists the services of one service group, or a given list of groups, in a recycler view without
 * paging. Arguments set through newInstance give the group, a group list and a root level that
 * defaults to 1. loadServices picks the source: a group without children asks the presenter for
 * its services and wraps them in a single synthetic group, a group with children asks for its
 * child groups by id, and with no group the argument list is shown as is. Every result sets "no
 * more", so only one page is ever shown. At root level 1, refresh and retry post a
 * ServiceRefreshEvent instead of reloading here.
 */
package com.solmelio.gansu.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.events.ServiceRefreshEvent;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.main.ServiceListPresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;
import com.solmelio.gansu.main.adapter.ServiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseRecyclerViewFragment implements ServiceListWrapper.View {

  private ServiceGroupBean serviceGroup;
  private int rootLevel;
  private ServiceListWrapper.Presenter presenter;
  private ServiceParams params;
  private ServiceNoChildParams noChildParams;
  private List<ServiceGroupBean> serviceGroupList = new ArrayList<>();
  private List<ServiceGroupBean> childGroupList = new ArrayList<>();

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  private void setupDecoration() {//设置Recyclerview的属性
    itemDecoration = createItemDecoration();
    recyclerView.addItemDecoration(itemDecoration);
  }

  private void loadServices() {

    // The adapter is collapsed only for the wrapped single group and expanded in every other case.
    if (null != serviceGroup) {
      if (serviceGroup.getIsHaveChild() == 0) {
        // The params objects are created once and reused, with only the group id changed per
        // request.
        if (null == noChildParams) {
          noChildParams = new ServiceNoChildParams();
        }
        noChildParams.setGroupId(serviceGroup.getId());
        presenter.requestServiceNoChildResult(noChildParams);
        ((ServiceListAdapter) adapter).setExpanded(false);
      } else {
        if (null == params) {
          params = new ServiceParams();
        }
        params.setPid(serviceGroup.getId());
        presenter.requestServiceListResult(params);
        ((ServiceListAdapter) adapter).setExpanded(true);
      }
    } else {
      ((ServiceListAdapter) adapter).setExpanded(true);
      showGroups(serviceGroupList);
    }
  }

  private void showGroups(List<ServiceGroupBean> list) {
    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    // The argument list needs no request, but the refresh indicator is still completed and paging
    // turned off here.
    recyclerView.refreshComplete(pageSize);
    adapter.setData(true, list);
    recyclerView.setNoMore(true);
    if (adapter.getItemCount() == 0) {

      emptyLayout.setErrorType(EmptyLayout.NODATA);
    }
  }

  @Override
  public void itemClick(int position, Object data) {
  }

  /**
   * Arguments travel through the router; loadFirstPage reads them back with the same three keys.
   */
  public static BaseFragment newInstance(ServiceGroupBean serviceGroupBean, ArrayList<ServiceGroupBean> list, int rootLevel) {
    return (BaseFragment) ARouter.getInstance()
        .build("/main/ServiceContentFragment").withParcelable("serviceGroupBean", serviceGroupBean)
        .withParcelableArrayList("serviceList", list)
        .withInt("rootLevel", rootLevel)
        .navigation();
  }

  @Override
  protected BaseListAdapter createAdapter() {
    // The same adapter instance is kept across calls, which is what loadServices casts to
    // ServiceListAdapter.
    if (adapter == null) {
      adapter = new ServiceListAdapter(context);
    }
    return adapter;
  }

  @Override
  protected void loadFirstPage() {
    // The presenter and arguments are set up before loadServices, which depends on both.
    if (null == presenter) {
      presenter = new ServiceListPresenter(getContext(), this);
    }
    if (getArguments() != null) {
      serviceGroup = getArguments().getParcelable("serviceGroupBean");
      serviceGroupList = getArguments().getParcelableArrayList("serviceList");
      rootLevel = getArguments().getInt("rootLevel", 1);
    }
    emptyLayout.setOnClickListener(view -> {
      if (1 == rootLevel) {
        EventBus.getDefault().post(new ServiceRefreshEvent());
      } else {
        loadServices();
      }

    });
    setupDecoration();
    loadServices();
  }

  @Override
  public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    recyclerView.refreshComplete(pageSize);
    // Existing items stay on screen after a failed reload; the network error state replaces them
    // only when the list is empty.
    if (adapter.getItemCount() == 0) {
      emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
    ToastUtils2.showToast(errorMsg);
  }

  @Override
  public void onRefresh() {


    if (1 == rootLevel) {
      EventBus.getDefault().post(new ServiceRefreshEvent());
    } else {
      // Resetting page to 1 lets an empty result turn "no more" back on in the result handlers.
      page = 1;
      recyclerView.setNoMore(false);
      loadServices();
    }
  }

  @Override
  protected void loadMoreData() {

  }

  @Override
  public void handleServiceListResult(AppServiceResult result) {

    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    recyclerView.refreshComplete(pageSize);
    // A non-empty result replaces the whole list; an empty one keeps the items already shown.
    if (result.getList().size() > 0) {
      adapter.setData(true, result.getList());
      recyclerView.setNoMore(true);
    } else if (adapter.getItemCount() == 0) {

      emptyLayout.setErrorType(EmptyLayout.NODATA);
    } else {
      if (page == 1) {
        recyclerView.setNoMore(true);
      }
    }
  }

  @Override
  public void handleCarousesResult(NewsContentResult result) {

  }

  @Override
  public void handleServiceNoChildResult(ServiceNoChildResult result) {
    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    recyclerView.refreshComplete(pageSize);
    if (result.getList().size() > 0) {
      childGroupList.clear();
      // The flat service list is placed inside one new group so the adapter can show it the same
      // way as child groups.
      ServiceGroupBean groupBean = new ServiceGroupBean();
      groupBean.setServiceList(result.getList());
      childGroupList.add(groupBean);
      adapter.setData(true, childGroupList);
      recyclerView.setNoMore(true);
    } else if (adapter.getItemCount() == 0) {

      emptyLayout.setErrorType(EmptyLayout.NODATA);
    } else {
      if (page == 1) {
        recyclerView.setNoMore(true);
      }
    }
  }

  @Override
  public void setPresenter(ServiceListWrapper.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }
}
