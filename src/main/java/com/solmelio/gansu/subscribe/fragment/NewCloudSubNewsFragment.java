/*
 * Shows one paged news list inside a lazily created fragment and picks the backend request from
 * the routed type: hot, followed, keyword search (also used for the XIANRONGMEI type) or the GS
 * cloud list. Requests go through a SubscribeNewsListPresenter, which calls back into the handle*
 * methods. Follow, hot and search results all pass through handleResult, which fills the
 * NewsItemAdapter wrapped by an LRecyclerViewAdapter, moves pageNum to the next page and switches
 * between the list, the empty layout and the no-more state. For the hot type with
 * RECOMMEND_TYPE_1, and for the XIANRONGMEI type, a horizontal recommended-media header sits above
 * the list and is filled by handleRecommendListResult. initData must create the adapters before
 * setupRecyclerView adds that header, and refreshData resets paging to page 1 before requesting
 * again.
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
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.EmptyRefreshHeader;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.LazyPresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.events.RefreshOrMoreEvent;
import com.solmelio.gansu.dao.model.events.SubRefreshEvent;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GsCloudMediaListParams;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path. Callers pass type, recommendType, code, needCache and
 * searchKey in the arguments bundle, which both the Autowired injector and onFragmentFirstVisible
 * read.
 */
@Route(path = "/subscribe/fragment/SubNewCloudFragment")
public class NewCloudSubNewsFragment extends LazyPresenterFragment implements SubscribeNewsListWrapper.View
        , BaseListAdapter.ItemViewClickListener, SubscribeRecommendAdapter.OnSubscribeClickListener, BaseListAdapter.ItemClickListener {
    /**
     * Values of type that loadData switches on: 0 loads the hot list, 1 the followed list, 2 and 3
     * both run searchNews, and 4 loads the GS cloud list. Any other value makes loadData send
     * nothing.
     */
    public static final int TYPE_HOT = 0;
    public static final int TYPE_ATTEND = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_XIANRONGMEI = 3;
    public static final int TYPE_GS_CLOUD = 4;
    /**
     * Values of recommendType: 1, together with TYPE_HOT, adds the style-one recommend header. 2
     * swaps in an EmptyRefreshHeader in initData and is also the style passed to the XIANRONGMEI
     * recommend adapter.
     */
    public static final int RECOMMEND_TYPE_1 = 1;
    public static final int RECOMMEND_TYPE_2 = 2;
    /**
     * Set to false once a page reaches the reported page count, and back to true by refreshData.
     */
    private boolean hasMore = true;
    @Autowired
    int type;
    @Autowired
    boolean needCache;
    @Autowired
    int recommendType;
    @Autowired
    String searchKey;
    /**
     * Channel code sent with every request: as code on the list and recommend params, and as
     * channelCode for the GS cloud list.
     */
    @Autowired
    String code;
    @BindView(R2.id.sl_view)
    NestedScrollView scrollView;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    /**
     * True only while onFragmentFirstVisible or refreshData builds the first-page request, so that
     * request carries the flag and later loads do not. Only the hot and followed requests send it.
     */
    protected boolean isPullRefresh = false;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Created on demand by initData or onFragmentFirstVisible, whichever runs first, and stopped
     * in onDestroy. setPresenter ignores its argument, so this field is the only reference.
     */
    private SubscribeNewsListWrapper.Presenter presenter;
    private ArrayList<NewsItemBean> newsList;
    /**
     * Holds the news rows. handleResult, the subscribe handlers and the property updates all write
     * through it, while wrapperAdapter adds the recommend header around it.
     */
    private NewsItemAdapter adapter;
    private View recommendView;
    private RecyclerView recommendRecyclerView;
    private SubscribeRecommendAdapter recommendAdapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    private String currentMediaId;
    private List<SubscribeBean> subscribeList = new ArrayList<>();

    /**
     * Finishes list setup and needs wrapperAdapter from initData for the header branches. Because
     * it runs last in initData, the layout manager and refresh listener it sets are the ones that
     * stay.
     */
    private void setupRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        new DividerDecoration
                .Builder(getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setColorResource(R.color.common_line)
                .build();
        // Tapping the empty view retries from page 1 with the current type. isPullRefresh stays
        // false, so this request does not ask for a pull refresh.
        emptyView.setOnLayoutClickListener(v -> {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNum = 1;
            loadData();
        });
        // Starts in the no-more state; handleResult and the pull-refresh listener below change it
        // later.
        recyclerView.setNoMore(true);
        recyclerView.setLoadMoreEnabled(true);

        //推荐列表,并且要区分推荐列表的样式
        if (type == TYPE_HOT && recommendType == RECOMMEND_TYPE_1) {

            // Header for the hot list in style one, with a "more" link that navigates to the
            // subscribe-more activity route.
            recommendView = View.inflate(mContext, R.layout.subscribe_recommend_type_one, null);
            recommendView.setVisibility(View.VISIBLE);
            recommendRecyclerView = recommendView.findViewById(R.id.recommend_recyclerView);
            recommendView.findViewById(R.id.recommend_more).setOnClickListener(v -> {
                ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            //设置为横向滑动
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRecyclerView.setLayoutManager(linearLayoutManager);
            recommendAdapter = new SubscribeRecommendAdapter(getContext(), new ArrayList<>());
            recommendRecyclerView.setAdapter(recommendAdapter);
            recommendAdapter.setListener(this);
            // The recommend request goes out right after the header is added, so the horizontal
            // list fills in once handleRecommendListResult arrives.
            wrapperAdapter.addHeaderView(recommendView);
            requestRecommendList();
        } else if (type == TYPE_XIANRONGMEI) {
            // The null check keeps a repeat call from inflating and adding a second header, but
            // the recommend request below is sent every time.
            if (recommendView == null) {
                recommendView = View.inflate(mContext, R.layout.subscribe_recommend_type_xrm, null);
                recommendView.setVisibility(View.VISIBLE);
                recommendRecyclerView = recommendView.findViewById(R.id.recommend_recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                //设置为横向滑动
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recommendRecyclerView.setLayoutManager(linearLayoutManager);
                recommendAdapter = new SubscribeRecommendAdapter(getContext(), new ArrayList<>(), RECOMMEND_TYPE_2);
                recommendRecyclerView.setAdapter(recommendAdapter);
                recommendAdapter.setListener(this);
                wrapperAdapter.addHeaderView(recommendView);
            }
            requestRecommendList();
        } else {
            // Other types get no header, and any existing one is removed from the wrapper.
            wrapperAdapter.removeHeaderView();
        }

        // Set after the listener in initData. Pull-to-refresh also clears the no-more flag, then
        // calls refreshData.
        recyclerView.setOnRefreshListener(() -> {
            recyclerView.setNoMore(false);
            refreshData();
        });
    }

    //推荐关注
    private void requestRecommendList() {
        // Only the two header types ask for recommendations. Both send the same params, page 1 of
        // 20 media for the current code, and every other type sends nothing.
        if (type == TYPE_HOT && recommendType == RECOMMEND_TYPE_1) {
            RecommendMediaListParams recommendMediaListParams = new RecommendMediaListParams();
            recommendMediaListParams.setCode(code);
            recommendMediaListParams.setPageNum(1);
            recommendMediaListParams.setPageSize(20);
            //获取推荐列表
            presenter.requestRecommendList(recommendMediaListParams);
        } else if (type == TYPE_XIANRONGMEI) {
            RecommendMediaListParams recommendMediaListParams = new RecommendMediaListParams();
            recommendMediaListParams.setCode(code);
            recommendMediaListParams.setPageNum(1);
            recommendMediaListParams.setPageSize(20);
            //获取推荐列表
            presenter.requestRecommendList(recommendMediaListParams);
        }
    }

    /**
     * Builds the page request from the shared paging state and is skipped silently when no
     * presenter exists yet.
     */
    private void requestFollowList() {
        FollowListParams params = new FollowListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPullRefresh(isPullRefresh);
        params.setNeedCache(needCache);
        params.setCode(code);
        if (this.presenter != null) {
            this.presenter.requestFollowList(params);
        }
    }

    //省云订阅
    private void requestGsCloudList() {
        // Unlike the other list requests, this one sends no page size, cache or refresh flag. It
        // also calls the presenter without a null check, so the presenter must exist first.
        GsCloudMediaListParams gsCloudMediaListParams = new GsCloudMediaListParams();
        gsCloudMediaListParams.setChannelCode(code);
        gsCloudMediaListParams.setPageNum(pageNum);

        presenter.requestGsCloudRecommendList(gsCloudMediaListParams);
    }

    private void requestHotList() {
        HotListParams params = new HotListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPullRefresh(isPullRefresh);
        params.setNeedCache(needCache);
        params.setCode(code);
        if (this.presenter != null) {
            this.presenter.requestHotList(params);
        }
    }

    /**
     * Runs for both TYPE_SEARCH and TYPE_XIANRONGMEI; only the keyword, page and code are sent.
     */
    private void searchNews() {
        HotListParams params = new HotListParams();
        params.setKeyword(searchKey);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setCode(code);
        if (this.presenter != null) {
            this.presenter.searchNewsByCode(params);
        }
    }

    private void handleResult(NewsContentResult result) {
        // Every result posts RefreshOrMoreEvent(true, type). A second event with false follows
        // when the last page has been reached.
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        List<NewsItemBean> list1 = result.getList();
        // The first argument is true only when this result is page 1.
        adapter.updateData(pageNum == 1, list1);

        // With 3 pages reported, the page-3 result gives 3 >= 3, so hasMore becomes false and the
        // list is marked as having no more.
        if (pageNum >= result.getPages()) {
            hasMore = false;
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));
        }
        recyclerView.refreshComplete(pageSize);
        // An empty adapter after the update hides the RecyclerView and shows the no-data layout
        // inside the scroll view.
        if (adapter.getDataList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setErrorType(EmptyLayout.NODATA);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            // Recomputed on every non-empty result, so a refresh that reports more pages turns
            // loading more back on.
            recyclerView.setNoMore(pageNum >= result.getPages());
            if (wrapperAdapter.getItemCount() == 0 || (adapter.getItemCount() == 0 && type == TYPE_HOT) || (adapter.getItemCount() == 0 && type == TYPE_ATTEND) || (adapter.getItemCount() == 0 && type == TYPE_SEARCH)) {
                emptyView.setErrorType(type == TYPE_SEARCH ? 17 : 9);
                scrollView.setVisibility(View.VISIBLE);
                emptyView.setFocusable(false);
                emptyView.setFocusableInTouchMode(false);

            }
            recyclerView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        // Moves to the next page only after a successful result. For example, page 1 of 3 leaves
        // pageNum at 2 for the next load-more, and page 3 leaves it at 4.
        pageNum++;//页数+1
    }

    /**
     * isSubscribe is the current state: true sends a delete and false sends an add, so one tap
     * toggles the follow.
     */
    private void subscribeMedia(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isSubscribe) {//已订阅 则为取消订阅
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * Joins the non-empty item ids with commas and drops the trailing comma; ids "a", "" and "b"
     * give "a,b". An all-empty list sends no request.
     */
    private void requestNewsProperties(NewsContentResult newsContentResult) {
        String contentIds = "";
        for (NewsItemBean newsItemBean : newsContentResult.getList()) {
            if (!TextUtils.isEmpty(newsItemBean.getId())) {
                contentIds += newsItemBean.getId() + ",";
            }
        }
        if (contentIds.length() > 0) {
            contentIds = contentIds.substring(0, contentIds.length() - 1);
        }
        if (!TextUtils.isEmpty(contentIds)) {
            NewsPropertiesParams params = new NewsPropertiesParams();
            params.setContentIds(contentIds);
            presenter.requestNewsPropertiesResult(params);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * 取消订阅或订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // Scans the recommend header for the first entry with the event's media id, updates its
        // follow state and redraws it. event.getMediaId() must be non-null for the equals call.
        if (recommendAdapter != null && recommendAdapter.getItemCount() > 0) {
            for (int i = 0; i < recommendAdapter.getItemCount(); i++) {
                if (event.getMediaId().equals(((SubscribeBean) recommendAdapter.getSubscribes().get(i)).getId())) {
                    ((SubscribeBean) recommendAdapter.getSubscribes().get(i)).setIsSubscribe(event.getIsSubscribe());
                    recommendAdapter.notifyItemChanged(i);
                    adapter.notifyDataSetChanged();
                    //处理订阅和取消订阅详情
                    recommendAdapter.updateFollowState(i, event.getIsSubscribe());
                    break;
                }
            }
        }
        // Runs even when the recommend list is empty or has no match, so the news rows follow the
        // event too. Only an isSubscribe value of 1 counts as followed.
        NewsListUpdater.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, this.adapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_subscribe_news;
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // Only the news rows change here; the recommend header changes only through
        // MediaFollowEvent.
        NewsListUpdater.updateSubscribeState(params.getMediaId(), true, this.adapter);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, this.adapter);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Ends the refresh and posts the same event a result would, but leaves pageNum unchanged,
        // so the next load asks for the same page again. Rows already shown stay, and the
        // network-error layout appears only when the adapter is empty.
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        recyclerView.refreshComplete(pageSize);
        if (adapter != null && adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleFollowListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    @Override
    public void handleHotListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult) {
        List<NewsPropertiesBean> list = newsPropertiesResult.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (NewsPropertiesBean newsPropertiesBean : list) {
            // For each property entry, the first row with the same id (ignoring case) takes its
            // comment, praise and visit counts and is redrawn. Null entries are skipped, and every
            // row id must be non-null.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (newsPropertiesBean != null && ((NewsItemBean) adapter.getDataList().get(i)).getId().equalsIgnoreCase(newsPropertiesBean.getContentId())) {
                    ((NewsItemBean) adapter.getDataList().get(i)).setCommentCount(newsPropertiesBean.getCommentCount());
                    ((NewsItemBean) adapter.getDataList().get(i)).setPraiseCount(newsPropertiesBean.getPraiseCount());
                    ((NewsItemBean) adapter.getDataList().get(i)).setVisitCount(newsPropertiesBean.getVisitCount());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult recommendListResult) {
        // Only the two header types set recommendRecyclerView, so results for any other type are
        // dropped.
        if (recommendRecyclerView == null) {
            return;
        }

        // An empty result hides only the horizontal list; the header view itself stays in the
        // wrapper.
        if (recommendListResult.getList() == null || recommendListResult.getList().size() == 0) {

            recommendRecyclerView.setVisibility(View.GONE);
        } else {
            recommendRecyclerView.setVisibility(View.VISIBLE);
            if (recommendAdapter == null) {
                recommendAdapter = new SubscribeRecommendAdapter(getContext(), recommendListResult.getList(), type == TYPE_XIANRONGMEI ? RECOMMEND_TYPE_2 : RECOMMEND_TYPE_1);
                recommendRecyclerView.setAdapter(recommendAdapter);
                recommendAdapter.setListener(this);
                wrapperAdapter.addHeaderView(recommendView);
            } else {
                // With an adapter already present, the new list goes in with the first-load flag
                // set. The wrapper is told to redraw because the header lives in it.
                recommendAdapter.updateData(true, recommendListResult.getList());
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void handleSearchListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    @Override
    protected void initData() {
        // RECOMMEND_TYPE_2 lists get an EmptyRefreshHeader instead of the default pull header.
        if (recommendType == RECOMMEND_TYPE_2) {
            recyclerView.setRefreshHeader(new EmptyRefreshHeader(getContext()));
        }
        if (this.presenter == null) {
            this.presenter = new SubscribeNewsListPresenter(getContext(), this);
            this.presenter.start();
        }
        // The adapter and its wrapper must exist before setupRecyclerView runs, because it adds
        // the recommend header to wrapperAdapter.
        adapter = createAdapter();
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        ItemSpacingDecoration decoration = DividerUtils.createDivider(getContext());
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.solmelio.gansu.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.solmelio.gansu.core.R.string.list_footer_loading), getString(com.solmelio.gansu.core.R.string.list_footer_end), getString(com.solmelio.gansu.core.R.string.list_footer_network_error));
        // Load-more fetches pageNum, which handleResult has already moved to the next page.
        recyclerView.setOnLoadMoreListener(this::loadData);
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row holding a video player scrolls off, every player is released if this
                // one is playing. Nothing is released when the player is fullscreen or the manager
                // reports fullscreen for this context.
                PdmiVideoPlayer videoPlayer = view.findViewById(com.solmelio.gansu.core.R.id.video_view);
                if (videoPlayer != null && !videoPlayer.isIfCurrentIsFullscreen()) {
                    if (MediaPlayerManager.checkFullScreen(NewCloudSubNewsFragment.this.mContext)) {
                        return;
                    }
                    if (videoPlayer.isInPlayingState()) {
                        MediaPlayerManager.releaseAllVideos();
                    }
                }
            }
        });
        setupRecyclerView();
    }

    @Override
    public void itemClick(int position, Object obj) {
        NewsItemBean data = (NewsItemBean) obj;
        AudioBean audioBean = null;
        // Only content types 5 and 15 get an AudioBean. A non-empty searchKey sets source 0 before
        // the type is checked, hot sets 5, followed sets 4, and other types keep the bean's
        // default.
        if (data.getContentType() == 5 || data.getContentType() == 15) {
            audioBean = new AudioBean();
            if (!TextUtils.isEmpty(searchKey)) {
                audioBean.setFromType(0);
            } else if (type == TYPE_HOT) {
                audioBean.setFromType(5);
            } else if (type == TYPE_ATTEND) {
                audioBean.setFromType(4);
            }
        }
        AppRouter.openNewsItemWithAudio(data, audioBean);
    }

    @Override
    public void itemViewClick(BaseListAdapter listAdapter, View view, int position) {
        NewsItemBean data = (NewsItemBean) listAdapter.getItem(position);
        //关注
        if (view.getId() == R.id.follow_btn) {
            //判断是否登录
            if (UserManager.getInstance().hasUserId()) {
                // Acts only when the tapped row reports isSubscribe(). A media getIsSubScribe() of
                // 1 means followed, so the call unfollows, and the statistics flag is true when
                // the tap subscribes.
                if (data.isSubscribe()) {
                    MediaBean mediaBean = data.getMediaBean();
                    subscribeMedia(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordSubscribe(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {//需要登录
                AppRouter.startOneKeyLogin();
            }
        }
    }

    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        AppRouter.openSubscribe(subscribeBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.stop();
        }
    }

    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        // Recorded before the login check, so taps that end at a login prompt are counted too.
        StatisticsUtils.recordSubscribe(subscribeBean.getIsSubscribe() != 1, 1, subscribeBean.getId());
        //判断是否需要登录
        if (AppRouter.needLogin()) {
            return;
        }

        currentMediaId = subscribeBean.getId();

        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(currentMediaId);
        // A value of 1 means already followed, so the request deletes; any other value adds.
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (this.presenter == null) {
            this.presenter = new SubscribeNewsListPresenter(getContext(), this);
            this.presenter.start();
        }

        // Re-reads the routing arguments straight from the bundle, overwriting the injected fields
        // under the same keys. searchKey is not re-read.
        code = getArguments().getString("code");
        type = getArguments().getInt("type");
        recommendType = getArguments().getInt("recommendType");
        needCache = getArguments().getBoolean("needCache");
        // Set only around the first-page requests, so the hot and followed params carry a pull
        // refresh, then cleared for later loads.
        isPullRefresh = true;
        pageNum = 1;
        //获取关注推荐
        requestRecommendList();
        loadData();
        isPullRefresh = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Assigns the field as well as returning it, and wires row clicks and follow-button clicks
     * back to this fragment.
     */
    protected NewsItemAdapter createAdapter() {
        adapter = new NewsItemAdapter(requireActivity());
        adapter.setItemClickListener(this);
        adapter.setViewClickListener(this);
        return adapter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {

    }

    private void loadData() {
        switch (type) {
            case TYPE_HOT:
                requestHotList();
                break;
            case TYPE_ATTEND:
                requestFollowList();
                break;
            case TYPE_SEARCH:
            case TYPE_XIANRONGMEI:
                searchNews();
                break;
            case TYPE_GS_CLOUD:
                requestGsCloudList();
                break;
        }
    }

    /**
     * Used by SubRefreshEvent and by the refresh listener in initData.
     */
    public void onRefresh() {
        refreshData();
    }

    public void refreshData() {
        // Returns early when the views are not bound, for example after unbind has cleared
        // recyclerView.
        if (recyclerView == null) {
            return;
        }
        isPullRefresh = true;
        pageNum = 1;
        // Resets paging so the next result replaces the list from page 1, the same as a first
        // load.
        hasMore = true;
        //获取推荐列表
        requestRecommendList();
        loadData();
        isPullRefresh = false;
        // Scrolls to the top, then calls LRecyclerView.refresh() after 200 ms.
        recyclerView.smoothScrollToPosition(0);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.refresh();
            }
        }, 200);
    }

    /**
     * 刷新请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subRefresh(SubRefreshEvent event) {
        onRefresh();
    }
}
