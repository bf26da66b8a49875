package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * The related news of an article, handed over with the article detail; nothing is requested.
 */
public class RecommendListFragment extends BaseRecyclerViewFragment<NewsItemBean, BaseViewHolder> {

    public static RecommendListFragment newInstance(String channelId, ArticleDetailResult result) {
        return withArguments(new RecommendListFragment(), channelId, result);
    }

    static <F extends RecommendListFragment> F withArguments(F fragment, String channelId, ArticleDetailResult result) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putParcelable("result", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The rows this list shows. */
    protected List<NewsItemBean> getItems(ArticleDetailResult result) {
        return result.getRelateNews();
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
        ArticleDetailResult result = requireArguments().getParcelable("result");
        adapter.setData(true, getItems(result));
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
    }

    @Override
    public void itemClick(int position, NewsItemBean item) {
        AppRouter.recordContentCount(requireArguments().getString("channelId"), null, item);
        AppRouter.openNewsItemDefault(item);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void loadFirstPage() {
    }

    @Override
    protected void loadMoreData() {
    }
}
