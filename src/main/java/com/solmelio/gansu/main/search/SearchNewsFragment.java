/*
 * Shows one channel's news search results as a paged list, fed by the arguments that the
 * newInstance factories store. loadFirstPage reads those arguments, creates the presenter if none
 * was set, wires the follow button and asks for the first page through loadContents. loadMoreData
 * and onRefresh go through the same loadContents call, using the base class's page counter. The
 * presenter answers through handleSearchNewsResult, which fills the list and advances that
 * counter, or through handleError, which picks the empty-layout state. Follow taps go out through
 * toggleSubscribe, and the handleAdd/DelSubscribe callbacks then flip the matching rows in the
 * adapter.
 */
package com.solmelio.gansu.main.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.SearchNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.solmelio.gansu.main.R;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragment extends BaseRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    /**
     * Bundle key under which newInstance stores the channel parcelable; loadFirstPage reads it
     * back with the same key.
     */
    private static final String CHANNEL_BEAN_KEY = "channel_bean"; //频道对象
    private static final String CHANNEL_CODE_KEY = "channel_code"; //频道code

    /**
     * Typed handle on the adapter built in createAdapter, so NewsItemAdapter-only setters such as
     * setListMode and setViewClickListener can be called on it.
     */
    private NewsItemAdapter newsAdapter;

    /**
     * Holds only the latest response page: it is cleared and then replaced on each result, while
     * the adapter keeps the full list.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    private SearchNewsFragmentWrapper.Presenter mPresenter;
    private ChannelBean channelBean;
    private String keyword;
    private int channelType;
    private int totalCount;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            MediaPlayerManager.stopAll();
        }
    }

    /**
     * 是否支持 Eventbus
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * May run more than once, because the empty-layout retry listener calls it again; each run
     * re-reads the arguments and replaces the click listener. If there is no channel bean, it
     * returns before the loading state is shown and no request is made.
     */
    @Override
    protected void loadFirstPage() {
        if (mPresenter == null) {
            mPresenter = new SearchNewsFragmentPresenter(context, this);
        }
        channelBean = getArguments() == null ? null : (ChannelBean) getArguments().getParcelable(CHANNEL_BEAN_KEY);
        if (channelBean == null) {
            return;
        }
        // The "search_key" and "channel_type" keys must match the ones written in newInstance; a
        // missing channel_type reads as 0.
        keyword = getArguments().getString("search_key");
        channelType = getArguments().getInt("channel_type");

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        newsAdapter.setListMode(channelType);
        // Only the follow button is handled, and only for items that carry a subscribable media.
        // Example: getIsSubScribe() == 1 sends a delete request and records false for the new
        // state; any other value sends an add request and records true. Users who are not logged
        // in are sent to the login flow instead.
        newsAdapter.setViewClickListener((adapter1, view, position) -> {
            NewsItemBean itemBean = (NewsItemBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.follow_btn:
                    if (UserManager.getInstance().hasUserId()) {
                        if (itemBean.isSubscribe()) {
                            MediaBean bean = itemBean.getMediaBean();
                            toggleSubscribe(bean.getMediaId(), bean.getIsSubScribe() == 1);
                            StatisticsUtils.recordSubscribe(bean.getIsSubScribe() != 1, 1, bean.getMediaId());
                        }
                    } else {
                        AppRouter.startOneKeyLogin();
                    }
                    break;
            }
        });

        loadContents();

        // Tapping the error or empty layout repeats the whole first-page setup.
        emptyLayout.setOnLayoutClickListener(v -> loadFirstPage());
    }

    /**
     * 切换订阅
     */
    private void toggleSubscribe(String mediaId, boolean isFollow) {
        if (mPresenter == null) {
            mPresenter = new SearchNewsFragmentPresenter(getContext(), this);
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isFollow) {
            mPresenter.requestDelSubscribe(params);
        } else {
            mPresenter.requestAddSubscribe(params);
        }
    }

    @Override
    protected void loadMoreData() {
        loadContents();
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        // Only the UI is updated here, on success, by marking every row of this media as followed;
        // the response body is not read.
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), false, adapter);
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
    }

    /**
     * handle error
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The list state changes only when the failing request is the channel-contents logic. If
        // rows are already shown, the error overlay stays hidden so the user keeps the data. If
        // the list is empty, the network-error state appears and a tap retries through
        // loadFirstPage.
        super.handleError(errorCode, errorMsg);
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    @Override
    public void handleSearchNewsResult(NewsContentResult result) {
        // When page is 1, setData replaces the data; otherwise it appends. A page with fewer than
        // 10 items turns off load-more. Example: page 2 returns 7 items, so they are appended,
        // no-more is set and page becomes 3. An empty reply shows error type 7 only if the adapter
        // is empty; otherwise it just ends paging.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        newsItems.clear();
        totalCount = result.getTotal();
        if (result.getList() != null && result.getList().size() > 0) {
            newsItems = result.getList();
            adapter.setData(page == 1, newsItems);
            if (result.getList().size() < 10) {
                recyclerView.setNoMore(true);
            }
            page++;
        } else {
            recyclerView.refreshComplete(pageSize);
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(7);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * item 点击之后的触发的方法
     */
    @Override
    public void itemClick(int position, Object obj) {
        // Uses the same channel-id choice as loadContents and passes an AudioBean built with 0, so
        // the opened item knows its channel.
        NewsItemBean item = (NewsItemBean) obj;
        AudioBean audioBean = new AudioBean(0);
        String channelId;
        if (TextUtils.equals(channelBean.getSourceType(), "other")) {
            channelId = channelBean.getOtherChannelId();
        } else {
            channelId = channelBean.getId();
        }
        audioBean.setChannelId(channelId);
        AppRouter.openNewsItemWithAudio(item, audioBean);
    }

    /**
     * 加载内容数据
     */
    private void loadContents() {
        // Depends on loadFirstPage having set channelBean and mPresenter; calling it before that
        // would dereference null. Page and pageSize come from the base fragment.
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        String channelId;
        // Channels whose source type is "other" are looked up by their other-channel id; all
        // others use their own id.
        if (TextUtils.equals(channelBean.getSourceType(), "other")) {
            channelId = channelBean.getOtherChannelId();
        } else {
            channelId = channelBean.getId();
        }

        params.setChannelId(channelId);
        params.setChannelCode(channelBean.getAlias());
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setKeyword(keyword);
        params.setColor(ThemeUtils.getThemeHexColor());
        mPresenter.requestChannelAllContents(params);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and clears the no-more flag, so that load-more works again
        // after a refresh.
        page = 1;
        recyclerView.setNoMore(false);
        loadContents();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Assigns the typed field as well as returning the adapter to the base class.
        return newsAdapter = new NewsItemAdapter(context);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 创建一个 SearchNewsFragment 实例
     */
    public static SearchNewsFragment newInstance(ChannelBean channelBean, String key) {
        // A channelType of 0 is what loadFirstPage passes to setListMode when no type is given.
        return newInstance(channelBean, key, 0);
    }

    public static SearchNewsFragment newInstance(ChannelBean channelBean, String key, int channelType) {
        SearchNewsFragment newsFragment = new SearchNewsFragment();
        Bundle extras = new Bundle();
        extras.putParcelable(CHANNEL_BEAN_KEY, channelBean);
        extras.putString("search_key", key);
        extras.putInt("channel_type", channelType);
        newsFragment.setArguments(extras);
        return newsFragment;
    }

    /**
     * 创建一个 SearchNewsFragment 实例，频道对象只带 id
     */
    public static SearchNewsFragment newInstance(String channelId, String key) {
        // A bean with only an id has no source type, so TextUtils.equals(null, "other") is false
        // and loadContents uses getId().
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        return newInstance(channelBean, key);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the fragment is destroyed, so that no further callbacks reach
        // it.
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

}
