/*
 * Shows one channel's posts as a paged recycler list inside the community pager. loadFirstPage
 * reads the channel id passed as childPlateId and requests page one; loadMoreData requests with
 * false to add the next page. Results arrive in setCommunityListList, which replaces or appends
 * rows and stops paging once the row count reaches the presenter's total. Pull-to-refresh and bus
 * event type 3 both reload from page one, type 6 only redraws the current rows, and tapping a row
 * opens its detail screen.
 */
package com.solmelio.gansu.community.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.community.adapter.CommunityListAdapter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.community.CommunityItemPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityItemWrapper;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/CommunityItemFragment")
public class CommunityItemFragment extends BaseRecyclerViewFragment implements CommunityItemWrapper.View {
    private CommunityItemPresenter itemPresenter;
    /**
     * Channel id used by every list request; set from childPlateId in loadFirstPage.
     */
    private String plateId;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void loadFirstPage() {
        // Without arguments plateId stays null and is still sent with the request.
        if (getArguments() != null) {
            plateId = getArguments().getString("childPlateId");
        }
        // Created once and then reused; setPresenter can also replace it.
        if (itemPresenter == null) {
            itemPresenter = new CommunityItemPresenter(activity, this);
        }

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        itemPresenter.requestCommunityListResult(true, plateId);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void loadMoreData() {
        //每次滑动的时候更新数据
        itemPresenter.requestCommunityListResult(false, plateId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getType()) {
            case 3://刷新列表
                // Clears the end-of-list flag before reloading so paging works again after the
                // refresh.
                recyclerView.setNoMore(false);
                itemPresenter.requestCommunityListResult(true, plateId);
                break;
            case 6://只更新列表

                // Redraws rows from the adapter's current data without a new request.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new CommunityListAdapter(activity);
    }


    @Override
    public void onRefresh() {
        //下拉刷新
        recyclerView.setNoMore(false);
        itemPresenter.requestCommunityListResult(true, plateId);
    }

    @Override
    public void itemClick(int position, Object data) {
        CommunityListBean bean = (CommunityListBean) data;
        //跳转到踩了吧详情
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", bean.getId())
                .navigation();
    }

    @Override
    public void setCommunityListList(boolean isRefresh, List<CommunityListBean> list) {
        // Ends the refresh or load-more indicator before the rows are applied.
        recyclerView.refreshComplete(pageSize);

        if (isRefresh) {
            // A first-page result replaces the old rows; an empty one shows type 13 over the list.
            adapter.clearData();

            if (list != null && list.size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyLayout.setErrorType(13);
            }
        }
        adapter.addData(isRefresh, list);
        // Compared after appending, so 20 rows against a total of 20 stops further loads, while 20
        // against 35 lets the next page load.
        if (adapter.getItemCount() >= itemPresenter.getTotal()) {
            recyclerView.setNoMore(true);
        }
    }


    @Override
    public void setPresenter(CommunityItemWrapper.Presenter presenter) {
        itemPresenter = (CommunityItemPresenter) presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        // Rows already shown stay visible on error; the error state appears only over an empty
        // list.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (itemPresenter != null) {
            // Stops the presenter's work as the view is torn down, before the base class runs.
            itemPresenter.stop();
        }

        super.onDestroyView();
    }
}
