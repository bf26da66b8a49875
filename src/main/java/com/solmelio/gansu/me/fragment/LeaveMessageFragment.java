/*
 * Lists the user's leave messages, with the presenter keeping track of paging. initData builds the
 * presenter and starts the first refresh, which is why loadFirstPage is empty. refresh and
 * loadMore are called without page numbers, and results come back through handleRefreshList and
 * handleLoadMoreList. Tapping a row posts an AddCountEvent and opens the private-letter detail
 * screen with the row's id and mediaId.
 */
package com.solmelio.gansu.me.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.dao.presenter.subscribe.LeaveMessagePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.LeaveMessageWrapper;
import com.solmelio.gansu.me.adapter.LeaveMessageAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：我的留言
 */
@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseRecyclerViewFragment implements LeaveMessageWrapper.View {

    private LeaveMessagePresenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        return new LeaveMessageAdapter(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadFirstPage() {
    }

    @Override
    public void handleError(boolean isEmpty, String className, int errorType, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        // Picks one of two empty-layout states depending on whether rows are already shown; the
        // passed errorType and message are not used.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 1);
    }

    @Override
    protected void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        this.presenter = (LeaveMessagePresenter) presenter;
    }

    @Override
    public void handleLoadMoreList(ArrayList<LeaveMessageBean> list) {
        adapter.setData(false, list);
        recyclerView.refreshComplete(list.size());

        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleRefreshList(ArrayList<LeaveMessageBean> list) {
        adapter.setData(true, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (list.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        // Built here, before the retry listener and the first refresh below rely on it.
        presenter = new LeaveMessagePresenter(getActivity(), this);
        recyclerView.removeItemDecoration(itemDecoration);
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.refresh();
        });
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    @Override
    public void itemClick(int position, Object item) {
        LeaveMessageBean response = (LeaveMessageBean) item;
        Bundle bundle = new Bundle();
        bundle.putString("id", response.getId());
        bundle.putString("mediaId", response.getMediaId());
        // The event carries the row id and is posted before navigating to the detail screen.
        EventBus.getDefault().post(new AddCountEvent(response.getId(), 42, 0));
        AppRouter.openRouteWithBundle("/subscribe/PrivateLettersDetailActivity", bundle);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initData created the presenter.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

}
