/*
 * Shows one list of related news for an article. The channel id and the article detail travel as
 * arguments. loadFirstPage asks the presenter for recommendations for the article's id and the
 * signed-in user, and handleResult passes the answer to show. Pull-to-refresh and load-more are
 * switched off in initData and their callbacks do nothing, so the list is filled once. Tapping a
 * row records the click against the channel before opening the news item.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.subscribe.RelatedRecomListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.List;

/**
 * The related news of an article (the article detail handed over), as the recommendation service
 * lists them.
 */
public class RecommendListFragment extends BaseRecyclerViewFragment<NewsItemBean, BaseViewHolder> implements RelatedRecomListWrapper.View {
    private RelatedRecomListWrapper.Presenter presenter;

    public static RecommendListFragment newInstance(String channelId, ArticleDetailResult result) {
        return withArguments(new RecommendListFragment(), channelId, result);
    }

    /**
     * Shared with subclasses so they keep the same "channelId" and "result" keys that
     * loadFirstPage and itemClick read. channelId may be null, as SpecialListFragment passes it.
     */
    static <F extends RecommendListFragment> F withArguments(F fragment, String channelId, ArticleDetailResult result) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putParcelable("result", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Shows the rows, or the empty state when there are none. */
    protected void show(List<NewsItemBean> items) {
        // Always passes true because the list is filled in one go. The empty state is then chosen
        // from what the adapter holds: 9 with no rows, 4 otherwise.
        adapter.setData(true, items);
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new NewsItemAdapter(requireActivity());
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void itemClick(int position, NewsItemBean item) {
        // The count is recorded before opening so it is kept against this list's channel. The
        // channel id may be null here.
        AppRouter.recordContentCount(requireArguments().getString("channelId"), null, item);
        AppRouter.openNewsItemDefault(item);
    }

    @Override
    public void setPresenter(RelatedRecomListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResult(NewsContentResult result) {
        show(result.getList());
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void loadFirstPage() {
        if (presenter == null) {
            new RelatedRecomListPresenter(context, this);
        }
        // Needs the "result" argument set through newInstance or withArguments.
        ArticleDetailResult result = requireArguments().getParcelable("result");
        GetRelatedRecomListParams params = new GetRelatedRecomListParams();
        // the media article's opener hands its id beside a result that carries none
        params.setContentId(result.getId() != null ? result.getId() : requireActivity().getIntent().getStringExtra("contentId"));
        // Asks for as many items as one page holds, since this one request is all the list will
        // get.
        params.setItemNumber(pageSize);
        params.setUserId(UserManager.getInstance().getUserId());
        presenter.getRecommendList(params);
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
