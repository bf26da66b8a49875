/*
 * Pages through the questions put to one media account. The arguments carry the media id and a
 * questionFrom value, which picks the adapter's row type and is forwarded when a row is opened.
 * initData starts the presenter and shows the loading state. loadFirstPage and onRefresh reset
 * page to 1, and each request reads the media id, page and pageSize afresh. Answers arrive in
 * handleQuestionList, which hands the rows to the adapter and moves page forward.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;
import com.solmelio.gansu.subscribe.adapter.ContentTypeAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.List;

/**
 * The questions put to a media account, page by page; a tap opens the question.
 */
public class QueryQuestionByMediaFragment extends BaseRecyclerViewFragment<QueryQuestionDetailResponse, BaseViewHolder>
        implements QueryQuestionByMediaWrapper.View {

    private QueryQuestionByMediaWrapper.Presenter presenter;

    /**
     * @param questionFrom the row type of the list, also handed to the question page
     */
    public static QueryQuestionByMediaFragment newInstance(int questionFrom, String mediaId) {
        QueryQuestionByMediaFragment fragment = new QueryQuestionByMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("questionFrom", questionFrom);
        bundle.putString("mediaId", mediaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        ContentTypeAdapter<QueryQuestionDetailResponse> typeAdapter = new ContentTypeAdapter<>(requireActivity());
        typeAdapter.setContentType(requireArguments().getInt("questionFrom"));
        return typeAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new QueryQuestionByMediaPresenter(requireActivity(), this);
        presenter.start();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void requestPage() {
        // page here is the next page to ask for, not the last one shown. handleQuestionList
        // advances it after each list that arrives, so loadMoreData can send it unchanged.
        presenter.requestQuestionList(new QueryQuestionByMediaParams(requireArguments().getString("mediaId"), page, pageSize));
    }

    @Override
    public void handleQuestionList(QueryQuestionByCodeBean response) {
        List<QueryQuestionDetailResponse> list = response.getList();
        recyclerView.refreshComplete(pageSize);
        if (list != null) {
            // The page == 1 test runs before page++, so it still refers to the page these rows
            // belong to. A null list leaves page where it is, so the same page is asked for again.
            adapter.setData(page == 1, list);
            page++;
        }
        // A short page ends the list. With pageSize 10, 7 rows means no more. Exactly 10 rows
        // allows one more request, which may come back empty and end the list then.
        recyclerView.setNoMore(list == null || list.size() < pageSize);
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        handleError(errorCode, errorMsg);
    }

    @Override
    public void itemClick(int position, QueryQuestionDetailResponse item) {
        // The question page gets the same media id and questionFrom as this list, besides the
        // question's own id.
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("mediaId", requireArguments().getString("mediaId"));
        bundle.putInt("questionFrom", requireArguments().getInt("questionFrom"));
        AppRouter.openRouteWithBundle("/subscribe/QuestionDetailActivity", bundle);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestPage();
    }

    @Override
    protected void loadFirstPage() {
        onRefresh();
    }

    @Override
    protected void loadMoreData() {
        requestPage();
    }

    @Override
    public void setPresenter(QueryQuestionByMediaWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }
}
