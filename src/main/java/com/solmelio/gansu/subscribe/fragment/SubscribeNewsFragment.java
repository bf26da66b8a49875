/*
 * Shows a paged news list in one of four modes chosen by the injected type: a hot list, a follow
 * list, or a keyword and code search that both search modes share, and some modes add a horizontal
 * header of recommended media. initData injects the arguments and creates the presenter, then
 * loadFirstPage wires the list listeners and fetches a page through loadByType. Refresh and
 * load-more go back through loadByType as well. Presenter callbacks feed list pages into
 * handleResult, which tracks page, hasMore and the empty layout and posts RefreshOrMoreEvent.
 * Follow toggles from the header or from list rows go to the presenter, and both its replies and
 * MediaFollowEvent update follow state through NewsListUpdater.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.EmptyRefreshHeader;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.RefreshOrMoreEvent;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.SubscribeRecommendAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 订阅内容列表
 */
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends BaseRecyclerViewFragment implements SubscribeNewsListWrapper.View, BaseListAdapter.ItemViewClickListener, SubscribeRecommendAdapter.OnSubscribeClickListener {

    /**
     * Values of type pick the request that loadByType issues; TYPE_SEARCH and TYPE_XIANRONGMEI
     * both use searchNews.
     */
    public static final int TYPE_HOT = 0;
    public static final int TYPE_ATTEND = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_XIANRONGMEI = 3;
    /**
     * RECOMMEND_TYPE_1 together with TYPE_HOT turns on the type-one recommend header, while
     * recommendType RECOMMEND_TYPE_2 swaps the pull-refresh header in initData.
     */
    public static final int RECOMMEND_TYPE_1 = 1;
    public static final int RECOMMEND_TYPE_2 = 2;
    /**
     * Filled from the route arguments by ARouter.getInstance().inject in initData, so these fields
     * hold defaults until then.
     */
    @Autowired
    int type;
    @Autowired
    boolean needCache;
    @Autowired
    int recommendType;
    @Autowired
    String searchKey;

    /**
     * Made visible when the list has nothing to show (an error or an empty result) and hidden
     * again by handleResult.
     */
    @BindView(R2.id.sl_view)
    NestedScrollView scrollView;

    @Autowired
    public String code;

    /**
     * Built by initData or lazily by requestRecommendList; setPresenter ignores what it is given.
     */
    private SubscribeNewsListWrapper.Presenter presenter;

    private ArrayList<NewsItemBean> newsItems;
    /**
     * Cleared by handleResult once the page number reaches the total page count, and set back to
     * true by refreshData.
     */
    private boolean hasMore = true;

    /**
     * The header row is added to wrapperAdapter, and recommendRecyclerView and recommendAdapter
     * live inside it; all three stay null in modes without a header.
     */
    private View recommendView;
    private RecyclerView recommendRecyclerView;
    private SubscribeRecommendAdapter recommendAdapter;
    private Banner banner;

    private NewsContentResult contentResult;
    private String pendingMediaId; // 临时存储mediaId
    private List<SubscribeBean> subscribeBeans = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();

    /**
     * A type outside the four constants issues no request, so the list keeps whatever it already
     * shows.
     */
    private void loadByType(int page) {
        switch (type) {
            case TYPE_HOT:
                loadHotList(page);
                break;
            case TYPE_ATTEND:
                loadFollowList(page);
                break;
            case TYPE_SEARCH:
            case TYPE_XIANRONGMEI:
                searchNews(page);
                break;
        }
    }

    /**
     * Search requests carry the keyword and code but no pullRefresh or needCache flags, unlike the
     * hot and follow requests.
     */
    private void searchNews(int page) {
        HotListParams params = new HotListParams();
        params.setKeyword(searchKey);
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setCode(code);
        params.setColor(ThemeUtils.getThemeHexColor());
        if (presenter != null) {
            presenter.searchNewsByCode(params);
        }
    }

    /**
     * isRetrying is true only while refreshData runs, so pullRefresh marks requests made from a
     * refresh; needCache comes from the launch arguments.
     */
    private void loadHotList(int page) {
        HotListParams params = new HotListParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setPullRefresh(isRetrying);
        params.setNeedCache(needCache);
        params.setCode(code);
        params.setColor(ThemeUtils.getThemeHexColor());
        if (presenter != null) {
            presenter.requestHotList(params);
        }
    }

    /**
     * Built like the hot list request, but with FollowListParams and sent through
     * requestFollowList.
     */
    private void loadFollowList(int page) {
        FollowListParams params = new FollowListParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setPullRefresh(isRetrying);
        params.setNeedCache(needCache);
        params.setCode(code);
        params.setColor(ThemeUtils.getThemeHexColor());
        if (presenter != null) {
            presenter.requestFollowList(params);
        }
    }

    //请求新闻相关属性（点赞量,访问量,评论量）
    private void requestNewsProperties(NewsContentResult result) {
        String ids = "";
        for (NewsItemBean newsBean : result.getList()) {
            if (!TextUtils.isEmpty(newsBean.getId())) {
                ids = ids + newsBean.getId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (!TextUtils.isEmpty(ids)) {
            NewsPropertiesParams newsParams = new NewsPropertiesParams();
            newsParams.setContentIds(ids);
            presenter.requestNewsPropertiesResult(newsParams);
        }
    }


    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * The flag goes straight to setPullRefreshEnabled, so true turns pull-to-refresh on and false
     * turns it off.
     */
    public void disableRefresh(boolean pullRefreshEnabled) {
        if (recyclerView != null) {
            recyclerView.setPullRefreshEnabled(pullRefreshEnabled);
        }
    }

    /**
     * Starts over from page 1: reloads the header recommendations, requests page 1, scrolls to the
     * top and calls recyclerView.refresh() after 200 ms. Does nothing before the RecyclerView
     * exists.
     */
    public void refreshData() {
        if (recyclerView == null) {
            return;
        }
        // loadHotList and loadFollowList read isRetrying while building params, so it must be set
        // before loadByType and cleared right after.
        isRetrying = true;
        requestRecommendList();
        page = 1;
        hasMore = true;
        loadByType(page);
        isRetrying = false;
        recyclerView.smoothScrollToPosition(0);
        recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
    }

    /**
     * page only moves forward when handleResult stores the server's pageNum, so a failed load-more
     * asks for the same page again.
     */
    @Override
    protected void loadMoreData() {
        loadByType(page + 1);
    }

    /**
     * The click is recorded before the login check, so statistics count it even when login is
     * required. An isSubscribe of 1 means already followed and sends an unfollow; any other value
     * sends a follow.
     */
    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        StatisticsUtils.recordSubscribeClick(subscribeBean.getIsSubscribe() != 1, 1, subscribeBean.getId());
        if (AppRouter.needLogin()) return;
        pendingMediaId = subscribeBean.getId(); // 只存储mediaId
        FollowMediaParams mediaParams = new FollowMediaParams();
        mediaParams.setMediaId(pendingMediaId);
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(mediaParams);
            return;
        }
        presenter.requestAddSubscribe(mediaParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // If the media is in the recommend row, it is updated there and the news list is redrawn.
        // The loop then stops and NewsListUpdater updates the news items as well.
        if (recommendAdapter != null && recommendAdapter.getItemCount() > 0) {
            int count = recommendAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (event.getMediaId().equals(((SubscribeBean) recommendAdapter.getSubscribes().get(i)).getId())) {
                    ((SubscribeBean) recommendAdapter.getSubscribes().get(i)).setIsSubscribe(event.getIsSubscribe());
                    recommendAdapter.notifyItemChanged(i);
                    adapter.notifyDataSetChanged();
                    recommendAdapter.updateFollowState(i, event.getIsSubscribe());
                    break;
                }
            }
        }
        // Runs whether or not the header held the media, so list rows from the same media change
        // too; an isSubscribe of 1 maps to true.
        NewsListUpdater.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, adapter);
    }

    /**
     * The response body is not checked; rows for the mediaId in params flip to followed.
     */
    @Override
    public void handleAddSubscribe(CommonResponse result, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleDelSubscribe(CommonResponse result, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    /**
     * Every failed request, including follow and recommend requests, ends the refresh indicator,
     * and only an empty list switches to the network error layout.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        recyclerView.refreshComplete(pageSize);
        if (adapter != null && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty layout is hidden first; handleResult hides it again and may then show an empty
     * state.
     */
    @Override
    public void handleFollowListResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        handleResult(result);
    }

    @Override
    public void handleHotListResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        handleResult(result);
    }

    /**
     * Each property entry is matched to a row by case-insensitive id, and its comment, praise and
     * visit counts are copied there. The inner loop stops at the first match, and null entries and
     * rows without a match are skipped. The cost is entries × rows, e.g. 10 × 20 = 200
     * comparisons.
     */
    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        List<NewsPropertiesBean> newsInfoList = result.getList();
        if (newsInfoList != null && !newsInfoList.isEmpty()) {
            for (NewsPropertiesBean newsProperty : newsInfoList) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (newsProperty != null && ((NewsItemBean) adapter.getDataList().get(i)).getId().equalsIgnoreCase(newsProperty.getContentId())) {
                        ((NewsItemBean) adapter.getDataList().get(i)).setCommentCount(newsProperty.getCommentCount());
                        ((NewsItemBean) adapter.getDataList().get(i)).setPraiseCount(newsProperty.getPraiseCount());
                        ((NewsItemBean) adapter.getDataList().get(i)).setVisitCount(newsProperty.getVisitCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Ignored in modes without a header. An empty list hides only the inner RecyclerView, not the
     * header row. Without an adapter, one is built (RECOMMEND_TYPE_2 style for TYPE_XIANRONGMEI,
     * otherwise RECOMMEND_TYPE_1) and the header is added. Otherwise the data is replaced and the
     * whole wrapper is redrawn.
     */
    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        if (recommendRecyclerView != null) {
            if (result.getList() == null || result.getList().isEmpty()) {
                recommendRecyclerView.setVisibility(View.GONE);
                return;
            }

            recommendRecyclerView.setVisibility(View.VISIBLE);
            if (recommendAdapter == null) {
                recommendAdapter = new SubscribeRecommendAdapter(getContext(), result.getList(), type == TYPE_XIANRONGMEI ? RECOMMEND_TYPE_2 : RECOMMEND_TYPE_1);
                recommendRecyclerView.setAdapter(recommendAdapter);
                recommendAdapter.setListener(this);
                wrapperAdapter.addHeaderView(recommendView);
            } else {
                recommendAdapter.updateData(true, result.getList());
                wrapperAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void handleSearchListResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        handleResult(result);
    }

    /**
     * Left empty because the fragment builds its own presenter.
     */
    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {

    }

    /**
     * A single NewsItemAdapter serves as the base adapter and gets both row clicks (itemClick) and
     * child-view clicks (itemViewClick).
     */
    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new NewsItemAdapter(getContext());
        adapter.setItemClickListener(this);
        adapter.setViewClickListener(this);
        return adapter;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_subscribe_news;
    }

    /**
     * Arguments are injected first because the refresh-header choice just below reads
     * recommendType. The presenter is created and started only once. Tapping the empty layout
     * shows loading and runs refreshData.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (recommendType == RECOMMEND_TYPE_2) {
            recyclerView.setRefreshHeader(new EmptyRefreshHeader(getContext()));
        }
        super.initData();
        if (presenter == null) {
            presenter = new SubscribeNewsListPresenter(getContext(), this);
            presenter.start();
        }

        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refreshData();
        });
    }


    /**
     * Listeners and any header are set up before the first page request, so in header modes the
     * recommend request goes out alongside it.
     */
    @Override
    protected void loadFirstPage() {
        initRecyclerView();
        loadByType(page);
    }

    /**
     * Content types 5 and 15 get an AudioBean whose fromType is 0 when a search key is present, 5
     * for hot and 4 for follow; other cases leave fromType unset. Every other content type opens
     * with null extra data.
     */
    @Override
    public void itemClick(int position, Object obj) {
        NewsItemBean newsBean = (NewsItemBean) obj;
        AudioBean extraData = null;
        if (newsBean.getContentType() == 5 || newsBean.getContentType() == 15) {
            extraData = new AudioBean();
            if (!TextUtils.isEmpty(searchKey)) {
                extraData.setFromType(0);
            } else if (type == TYPE_HOT) {
                extraData.setFromType(5);
            } else if (type == TYPE_ATTEND) {
                extraData.setFromType(4);
            }
        }

        AppRouter.openNewsItemWithAudio(newsBean, extraData);

    }


    /**
     * Except in search mode, pull-refresh goes through refreshData, and a header may be built here
     * for hot lists with RECOMMEND_TYPE_1 or for TYPE_XIANRONGMEI.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Search installs its own listeners that call searchNews directly. They skip refreshData,
        // so there is no recommend request.
        if (type == TYPE_SEARCH) {
            // Search starts with load-more open; its refresh resets page to 1 and reopens
            // load-more before asking for page 1 again.
            recyclerView.setNoMore(false);
            recyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    recyclerView.setNoMore(false);
                    searchNews(page);
                }
            });
            recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    searchNews(page + 1);
                }
            });
        } else {
            // Non-search lists start with no-more set until handleResult sets it from the page
            // count.
            recyclerView.setNoMore(true);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(true);
            // The type-one header, which has a link to the more-subscriptions screen, is rebuilt
            // and re-added on every call. The TYPE_XIANRONGMEI header below is built only while
            // recommendView is still null.
            if (type == TYPE_HOT && recommendType == RECOMMEND_TYPE_1) {
                recommendView = View.inflate(context, R.layout.subscribe_recommend_type_one, null);
                recommendView.setVisibility(View.VISIBLE);
                recommendRecyclerView = recommendView.findViewById(R.id.recommend_recyclerView);
                recommendView.findViewById(R.id.recommend_more).setOnClickListener(v -> {
                    ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
                });
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                recommendRecyclerView.setLayoutManager(linearLayoutManager1);
                recommendAdapter = new SubscribeRecommendAdapter(getContext(), new ArrayList());
                recommendRecyclerView.setAdapter(recommendAdapter);
                recommendAdapter.setListener(this);
                wrapperAdapter.addHeaderView(recommendView);
                // Asks for recommendations as soon as the header exists, on top of the request
                // each refreshData makes.
                requestRecommendList();
            } else if (type == TYPE_XIANRONGMEI) {
                if (recommendView == null) {
                    recommendView = View.inflate(context, R.layout.subscribe_recommend_type_xrm, null);
                    recommendView.setVisibility(View.VISIBLE);
                    recommendRecyclerView = recommendView.findViewById(R.id.recommend_recyclerView);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
                    linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recommendRecyclerView.setLayoutManager(linearLayoutManager1);
                    recommendAdapter = new SubscribeRecommendAdapter(getContext(), new ArrayList(), 2);
                    recommendRecyclerView.setAdapter(recommendAdapter);
                    recommendAdapter.setListener(this);
                    wrapperAdapter.addHeaderView(recommendView);
                }
                requestRecommendList();
            }

            // No-more is cleared before refreshData so load-more can fire again after a fresh page
            // 1.
            recyclerView.setOnRefreshListener(() -> {
                recyclerView.setNoMore(false);
                refreshData();
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The server's pageNum becomes page, so page 1 replaces the rows and any other page appends.
     * On the last page, e.g. pageNum 3 of pages 3, hasMore turns false, a second
     * RefreshOrMoreEvent(false, type) follows the earlier (true, type), and no-more is set.
     */
    private void handleResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        List<NewsItemBean> articleList = result.getList();
        page = result.getPageNum();
        adapter.updateItems(page == 1, articleList);
        if (page >= result.getPages()) {
            hasMore = false;
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));
        }
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(page >= result.getPages());
        // The empty state shows when the wrapper has no items at all, or when the news list is
        // empty in hot, follow or search mode. TYPE_XIANRONGMEI with header items but no news rows
        // shows none.
        if (wrapperAdapter.getItemCount() == 0 ||
                (adapter.getItemCount() == 0 && type == TYPE_HOT) ||
                (adapter.getItemCount() == 0 && type == TYPE_ATTEND) ||
                (adapter.getItemCount() == 0 && type == TYPE_SEARCH)) {
            // Search passes a different empty-state code from the other modes.
            emptyLayout.setErrorType(type == TYPE_SEARCH ? 17 : 9);
            scrollView.setVisibility(View.VISIBLE);
            emptyLayout.setFocusable(false);
            emptyLayout.setFocusableInTouchMode(false);

        }
    }

    /**
     * Only hot lists with RECOMMEND_TYPE_1 and TYPE_XIANRONGMEI request recommendations, always
     * page 1 with 20 items. If no presenter exists yet, one is created here without start().
     */
    private void requestRecommendList() {
        if (type == TYPE_HOT && recommendType == RECOMMEND_TYPE_1) {
            RecommendMediaListParams recommendListParams = new RecommendMediaListParams();
            recommendListParams.setCode(code);
            recommendListParams.setPageNum(1);
            recommendListParams.setPageSize(20);
            recommendListParams.setColor(ThemeUtils.getThemeHexColor());
            if (presenter == null) {
                presenter = new SubscribeNewsListPresenter(getContext(), this);
            }
            presenter.requestRecommendList(recommendListParams);
        } else if (type == TYPE_XIANRONGMEI) {
            RecommendMediaListParams recommendListParams = new RecommendMediaListParams();
            recommendListParams.setCode(code);
            recommendListParams.setPageNum(1);
            recommendListParams.setPageSize(20);
            recommendListParams.setColor(ThemeUtils.getThemeHexColor());
            if (presenter == null) {
                presenter = new SubscribeNewsListPresenter(getContext(), this);
            }
            presenter.requestRecommendList(recommendListParams);
        }
    }

    /**
     * Returning true opts the fragment into event bus registration, which MediaFollowHandle needs.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onContentClick(SubscribeBean bean) {
        AppRouter.openSubscribe(bean);
    }

    /**
     * Only the follow button is handled. Logged-in users toggle follow only on rows whose
     * isSubscribe() is true, and the MediaBean's isSubScribe of 1 means an unfollow. Logged-out
     * users are sent to one-key login.
     */
    @Override
    public void itemViewClick(BaseListAdapter listAdapter, View v, int position) {
        NewsItemBean newsInfoBean = (NewsItemBean) listAdapter.getItem(position);
        if (v.getId() == R.id.follow_btn) {
            if (UserManager.getInstance().hasUserId()) {
                if (newsInfoBean.isSubscribe()) {
                    MediaBean mediaBean = newsInfoBean.getMediaBean();
                    toggleSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordSubscribeClick(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        }
    }

    /**
     * isSubscribe is the current state, so true sends a delete and false an add; replies arrive in
     * handleDelSubscribe or handleAddSubscribe.
     */
    private void toggleSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams mediaParams = new FollowMediaParams();
        mediaParams.setMediaId(mediaId);
        if (isSubscribe) {
            presenter.requestDelSubscribe(mediaParams);
        } else {
            presenter.requestAddSubscribe(mediaParams);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The presenter is stopped only if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

}
