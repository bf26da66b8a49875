/*
 * Shows the reports of one live in a list with no paging. newInstance puts the live into the
 * arguments, and initData reads it back before the base list set-up runs. loadFirstPage, a pull to
 * refresh and outside calls to refreshData all go through refreshData, which builds the presenter
 * on first use and asks it for the report list. The answer comes back through
 * handleLiveReportList, which replaces the whole list, or through handleError; the other callbacks
 * of the shared live view interface do nothing here. onDestroy stops the presenter if one was
 * made.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.LiveActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveActivityWrapper;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

/**
 * The live room tab: the reports of one live (text, pictures, video), newest list from the server
 * each time. The live page calls refreshData on its timer while the live is on.
 */
public class LiveOnlineFragment extends BaseRecyclerViewFragment implements LiveActivityWrapper.View {

    /**
     * Made by refreshData on first use, or handed in through setPresenter, and stopped in
     * onDestroy.
     */
    private LiveActivityPresenter presenter;

    /**
     * Read from the arguments in initData; refreshData does nothing while this is null.
     */
    private NewsLiveBean liveBean;

    /**
     * Stores the live under the key "liveBean", the same key initData reads, so the fragment can
     * be rebuilt from its arguments alone.
     */
    public static LiveOnlineFragment newInstance(NewsLiveBean liveBean) {
        LiveOnlineFragment fragment = new LiveOnlineFragment();
        Bundle args = new Bundle();
        args.putParcelable("liveBean", liveBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Read before the base set-up runs; refreshData returns early while this is still null.
        liveBean = getArguments().getParcelable("liveBean");
        super.initData();
        // the whole list comes in one answer
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new LiveReportAdapter(context);
    }

    @Override
    protected void loadFirstPage() {
        // Shows the loading state before the request goes out; handleLiveReportList replaces it
        // once the list arrives.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshData();
    }

    /**
     * Public so the live page can reload the list on its timer. It returns early when the fragment
     * is not attached or has no live, so a timer tick after detaching sends no request. Each call
     * asks for the full list again, and the answer replaces what is shown.
     */
    public void refreshData() {
        if (!isAdded() || liveBean == null) {
            return;
        }
        // The presenter is created and started once, before its first request; later calls reuse
        // it.
        if (presenter == null) {
            presenter = new LiveActivityPresenter(context, this);
            presenter.start();
        }
        // Both the live id and its report JSON path are sent; handleLiveReportList chooses the
        // answer field by whether that path is empty.
        LiveReportParams params = new LiveReportParams();
        params.setLiveId(liveBean.getId());
        params.setJsonPath(liveBean.getLiveReportJson());
        presenter.requestLiveReportList(params);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    public void itemClick(int position, Object item) {
    }

    @Override
    public void handleLiveReportList(LiveReportListResult result) {
        // Ends the pull-to-refresh state using the base page size, even though this list is not
        // paged.
        recyclerView.refreshComplete(pageSize);
        // a list read from the report JSON carries its items in data, as on the live page
        adapter.setData(true, TextUtils.isEmpty(liveBean.getLiveReportJson()) ? result.getList() : result.getData());
        // The empty layout's state depends only on whether the new list has any items.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
    }

    @Override
    public void handleError(boolean refresh, String logicName, int code, String msg) {
        // Only the code and message reach the base error handling; refresh and logicName are
        // dropped.
        handleError(code, msg);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
    }

    @Override
    public void handleLiveChoseList(LiveChoseListResponse response) {
    }

    @Override
    public void handleActivityResult(LiveActivityBaseResult result) {
    }

    @Override
    public void handlePraiseCountResult(LivePraiseCountResult result) {
    }

    @Override
    public void handleLiveComment(CommonResponse response, AddLiveCommentParams params) {
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
    }

    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean bean) {
    }

    /**
     * The cast throws ClassCastException if any presenter other than a LiveActivityPresenter is
     * handed in.
     */
    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
        this.presenter = (LiveActivityPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a presenter made by refreshData or given through setPresenter is stopped; a
        // fragment that never loaded has none.
        if (presenter != null) {
            presenter.stop();
        }
    }
}
