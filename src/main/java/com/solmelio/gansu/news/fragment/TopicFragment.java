/*
 * Pages through topics from the presenter created in initData. loadData builds each request from
 * the base class's page counter, the page size and the search key, and loadFirstPage, loadMoreData
 * and onRefresh all go through it. handleTopicResult replaces the list on page 1 and appends
 * otherwise, then advances the counter. An empty list shows one of two empty states, depending on
 * whether a search key is set.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicListResult;
import com.solmelio.gansu.dao.presenter.news.TopicFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题：paged list of topics, or of those matching the search key passed through ARouter
 * ("searchKey"). Each topic is wrapped into a NewsItemBean for NewsItemAdapter.
 */
@Route(path = "/news/topicFragment")
public class TopicFragment extends BaseRecyclerViewFragment implements TopicFragmentWrapper.View {
    /**
     * Created and started in initData, stopped in onDestroy.
     */
    private TopicFragmentWrapper.Presenter presenter;
    /**
     * Null or empty for the unfiltered list.
     */
    private String searchKey;

    @Override
    protected void loadFirstPage() {
        loadData();
    }

    @Override
    protected void loadMoreData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so handleTopicResult replaces the list instead of appending.
        page = 1;
        loadData();
    }

    @Override
    public void itemClick(int position, Object item) {
        AppRouter.openNewsItemDefault((NewsItemBean) item);
    }

    private void loadData() {
        TopicListParams params = new TopicListParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        presenter.requestTopicResult(params);
    }

    @Override
    public void setPresenter(TopicFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Drops isSuccess and requestLogic and hands the code and message to the base class.
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void handleTopicResult(TopicListResult result) {
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> items = new ArrayList<>();
        // A null list counts as an empty page.
        if (result.getList() != null) {
            for (NewsTopicBean topic : result.getList()) {
                NewsItemBean item = new NewsItemBean(topic.getId(), 6);
                item.setTopicBean(topic);
                items.add(item);
            }
        }
        // Example: after a refresh page is 1 and the list is replaced; the next load asks for page
        // 2 and appends.
        adapter.setData(page == 1, items);
        // Counts the whole list, so the empty state shows only when no page has any topic.
        if (adapter.getItemCount() == 0) {
            // 没搜索到结果
            emptyLayout.setErrorType(TextUtils.isEmpty(searchKey) ? 9 : 7);
        }
        // Example: with 3 pages, the result for page 3 ends paging; with 0 pages, page 1 already
        // does.
        recyclerView.setNoMore(page >= result.getPages());
        // Advanced only on a result, so after an error the same page is asked for again.
        page++;
    }

    // No topic row has a follow button, so this list sends no follow requests.

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
    }

    @Override
    protected void initData() {
        super.initData();
        // requireArguments throws without a bundle; a missing key gives null.
        searchKey = requireArguments().getString("searchKey");
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new TopicFragmentPresenter(context, this);
            presenter.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new NewsItemAdapter(context);
    }
}
