/*
 * Runs the user's answer list as a paged feed: initData builds AnswerPresenter and refreshes, and
 * the presenter calls back handleRefreshList or handleLoadMoreList, which fill the adapter and end
 * the loading state. Tapping a recording view plays that answer's audio, tapping a row opens its
 * question detail, and destroying the view stops the presenter and all players.
 */
package com.solmelio.gansu.me.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.dao.presenter.subscribe.AnswerPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AnswerWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.AnswerAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/AnswerFragment")
public class AnswerFragment extends BaseRecyclerViewFragment implements AnswerWrapper.View {

    private AnswerPresenter presenter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int statusCode, String msg) {
        // The refresh flag and tag are dropped; only the status code and message reach the base
        // handler.
        super.handleError(statusCode, msg);
    }

    @Override
    public void handleLoadMoreList(ArrayList<AnswerBean> answerList) {
        // Passes false where handleRefreshList passes true, marking a next page rather than a
        // first page.
        adapter.setData(false, answerList);
        recyclerView.refreshComplete(answerList.size());
        // A short page ends paging: with pageSize 10, a page of 7 sets no-more, while a page of 10
        // lets another load run.
        if (answerList.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleRefreshList(ArrayList<AnswerBean> answerList) {
        adapter.setData(true, answerList);
        recyclerView.refreshComplete(answerList.size());
        // An empty first page shows the no-data layout and leaves the no-more flag unset.
        if (answerList.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (answerList.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        presenter = new AnswerPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.refresh();
        });
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
        adapter.setViewClickListener((holder, view, position) -> {
            // The position indexes the adapter data directly, and the cast assumes every entry is
            // an AnswerBean.
            AnswerBean answerBean = (AnswerBean) (adapter.getDataList().get(position));
            if (view.getId() == R.id.rpv_title) {
                // The clicked view is the recording player itself, so it is cast and given this
                // answer's file URL before playback starts.
                PdmiRecordPlayer pdmiRecordPlayer = (PdmiRecordPlayer) view;
                pdmiRecordPlayer.setUp(answerBean.getFileUrl(), false, "");
                pdmiRecordPlayer.startPlayLogic();
            }
        });
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public void itemClick(int position, Object data) {
        // Stops any playing audio before leaving for the detail screen.
        MediaPlayerManager.stopAll();
        AnswerBean bean = (AnswerBean) data;
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        bundle.putString("mediaId", bean.getMediaId());
        bundle.putInt("questionFrom", 3);
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
        AppRouter.openRouteWithBundle("/subscribe/QuestionDetailActivity", bundle);
    }

    @Override
    public void onDestroyView() {
        // Null if the view is destroyed before initData has run.
        if (presenter != null) {
            presenter.stop();
        }
        MediaPlayerManager.stopAll();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new AnswerAdapter(getActivity());
    }

    @Override
    public void setPresenter(AnswerWrapper.Presenter presenter) {
        this.presenter = (AnswerPresenter) presenter;
    }
}
