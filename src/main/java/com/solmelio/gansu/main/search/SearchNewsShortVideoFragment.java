/*
 * Runs a paged keyword search in one channel. loadFirstPage, onRefresh and loadMoreData all go
 * through loadContents, which sends the channel id, page, page size, keyword and theme colour to
 * the presenter. Answers come back in handleSearchNewsResult, which replaces or appends the
 * adapter's data depending on the page, and which moves the page on only when an answer brought
 * items. loadFirstPage must run before the others, because it reads the channel and keyword from
 * the arguments and creates the presenter.
 */
package com.solmelio.gansu.main.search;

import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImgAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.presenter.main.SearchNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;

/**
 * Search results of a short-video channel, in two staggered columns. A tap opens the short-video
 * player on the results loaded so far.
 */
public class SearchNewsShortVideoFragment extends BaseRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    /**
     * Created in loadFirstPage unless setPresenter has already supplied one, and stopped in
     * onDestroy.
     */
    private SearchNewsFragmentWrapper.Presenter mPresenter;
    private ChannelBean channelBean;
    /**
     * The search text, sent along with every page request.
     */
    private String keyword;

    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelName, String key) {
        // The channel carries only its id and name; loadContents sends just the id.
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        channelBean.setName(channelName);
        Bundle extras = new Bundle();
        extras.putParcelable("channel_bean", channelBean);
        extras.putString("search_key", key);
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ShortVideoImgAdapter(context);
    }

    @Override
    protected void loadFirstPage() {
        // The presenter is kept across repeated first-page loads, so one set earlier is not
        // replaced.
        if (mPresenter == null) {
            mPresenter = new SearchNewsFragmentPresenter(context, this);
        }
        channelBean = getArguments().getParcelable("channel_bean");
        keyword = getArguments().getString("search_key");
        // Two staggered vertical columns; the layout manager is replaced on each first-page load.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Pages count from 1, and handleSearchNewsResult treats page 1 as a replace rather than an
        // append.
        page = 1;
        loadContents();
    }

    @Override
    protected void loadMoreData() {
        // page already points at the next page, because handleSearchNewsResult moved it on after
        // the last answer that had items.
        loadContents();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // A list that an earlier page marked as finished is opened for loading again.
        recyclerView.setNoMore(false);
        loadContents();
    }

    private void loadContents() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(channelBean.getId());
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setKeyword(keyword);
        params.setColor(ThemeUtils.getThemeHexColor());
        mPresenter.requestChannelAllContents(params);
    }

    @Override
    public void handleSearchNewsResult(NewsContentResult result) {
        // Hides the loading or error layout on every answer, including an empty one that then
        // switches to type 7.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (result.getList() != null && !result.getList().isEmpty()) {
            // When page is 1 the list is replaced, so a refresh drops the old items; later pages
            // are appended.
            adapter.setData(page == 1, result.getList());
            // Paging stops once the adapter holds as many items as the total; with a total of 25
            // and a page size of 10, it stops after the third page, when 25 items are held.
            recyclerView.setNoMore(adapter.getItemCount() >= result.getTotal());
            // Moved on only after items arrived, so an empty or failed answer leaves the same page
            // to be asked for again.
            page++;
        } else if (adapter.getItemCount() == 0) {
            // An empty answer while nothing is shown switches the empty layout to type 7.
            emptyLayout.setErrorType(7);
        } else {
            // An empty later page ends paging, even if the adapter holds fewer items than the
            // total.
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only the error code and message are passed on to the base fragment.
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void itemClick(int position, Object obj) {
        // The player gets a copy of every item loaded so far and the tapped index, so later loads
        // here do not change the list it was given.
        AppRouter.openShortVideoFromChannel(channelBean, new ArrayList<>(adapter.getDataList()), position);
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is still null if neither loadFirstPage nor setPresenter ever ran, hence
        // the check.
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }
}
