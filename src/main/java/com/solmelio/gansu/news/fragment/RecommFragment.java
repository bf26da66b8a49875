/*
 * Shows one news channel's recommendation feed as a pull-to-refresh list with a banner header. A
 * load first requests the banner and the style cards. Either outcome of the style-card request
 * calls restartLoading, which requests recommendation page 0, and page 0 also requests top news in
 * parallel. Presenter replies come back through the View callbacks, which set shared loading and
 * loaded flags. mergeLoadedData builds page 0 only once both the top and recommendation flags are
 * set, then rebuilds the card position lists that the scroll listener and the follow-event handler
 * use to find bound holders.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.NewsSubRecommendHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsDataLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsLogic;
import com.solmelio.gansu.dao.logic.news.RequestTopNewsLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.RecommNewsPresenter;
import com.solmelio.gansu.dao.utils.DeviceId;
import com.solmelio.gansu.dao.wrapper.news.RecommNewsWrapper;
import com.solmelio.gansu.news.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/RecommFragment")
public class RecommFragment extends BaseRecyclerViewFragment implements RecommNewsWrapper.View, BaseListAdapter.ItemViewClickListener {
    /**
     * Bundle key under which newInstance stores the channel and loadFirstPage reads it back.
     */
    private static final String CHANNEL_ARG = "channel";

    /**
     * Supplies the ids, JSON paths, recommend code and name for every request. loadFirstPage sets
     * it from the arguments before requestBanner reads it.
     */
    private ChannelBean channel;
    /**
     * Inflated once by ensureBannerView. handleBannerResult adds it as the list header when the
     * wrapper has no header yet.
     */
    private View bannerView;
    /**
     * Reassigned by bindBanner on each bind. patternChange refreshes its adapter.
     */
    Banner banner;
    private RecommNewsParams recommParams;
    /**
     * Set only through setPresenter. loadFirstPage and followMedia create it lazily when it is
     * still null.
     */
    private RecommNewsWrapper.Presenter recommPresenter;
    /**
     * Adapter data indexes of style cards, grouped by card type. classifyCardPositions rebuilds
     * every list here except cardType5ExtraPositions, which only handleRecommNewsResult appends
     * to.
     */
    private List<Integer> cardType4Positions = new ArrayList<>();
    private List<Integer> cardType2Positions = new ArrayList<>();
    private List<Integer> cardType3Positions = new ArrayList<>();
    private List<Integer> cardType5ExtraPositions = new ArrayList<>();
    private List<Integer> cardType6Positions = new ArrayList<>();
    private List<Integer> cardType5Positions = new ArrayList<>();
    private List<Integer> cardType5TextPositions = new ArrayList<>();
    /**
     * Makes the first page-0 recommendation request send reload type 1. After that, page 0 sends 2
     * and later pages send 3.
     */
    private boolean firstReload = true;

    /**
     * Set while a request is in flight. handleError and the empty-state checks test the other
     * request's flag, so only one error is shown and NODATA waits for both requests.
     */
    private boolean recommLoading = false;
    private boolean bannerLoading = false;
    /**
     * Page 0 is merged only when both of these flags are true. restartLoading clears them, and the
     * reply handlers (or their errors) set them.
     */
    private boolean recommLoaded;
    private boolean topLoaded;
    /**
     * Starts as an empty instance so requestBanner and requestStyleCard can read getC and getS
     * before any version reply. It is replaced only by non-null replies.
     */
    private NewsVersionResponse versionResponse = new NewsVersionResponse();//版本信息
    private NewsContentResult bannerResult;
    private NewsContentResult styleCardResult;
    private NewsContentResult topResult;
    private NewsContentResult recommResult;
    /**
     * IDs of top items, collected in mergeLoadedData. Each page-0 request clears the list, and
     * only the page-1 request sends it.
     */
    private List<GetNewsRecommmentDataParams.ExcludeIdsBean> excludeIds = new ArrayList<>();
    LocalDataManager dataCache;

    /**
     * Puts the channel into the fragment arguments, so it is kept when the system recreates the
     * fragment.
     */
    public static RecommFragment newInstance(ChannelBean channel) {
        Bundle bundle = new Bundle();
        RecommFragment recommFragment = new RecommFragment();
        bundle.putParcelable(CHANNEL_ARG, channel);
        recommFragment.setArguments(bundle);
        return recommFragment;
    }

    /**
     * The presenter and channel must be set before requestBanner, which uses both. The loading
     * layout stays up until a banner or merge result hides it.
     */
    @Override
    protected void loadFirstPage() {
        if (recommPresenter == null)
            setPresenter(new RecommNewsPresenter(context, this));
        if (getArguments() != null) {
            channel = getArguments().getParcelable(CHANNEL_ARG);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        dataCache = new LocalDataManager(AppContext.getContext());
        requestBanner();
        setupRecyclerView();
    }

    @Override
    protected void loadMoreData() {
        requestRecommNews(page);
    }

    /**
     * On every scroll, passes the vertical delta to bound holders of each horizontally scrolling
     * card kind. Each holder style code is paired with its position list, and type-5 cards are
     * split into image (2051) and text (2052) lists.
     */
    private void setupRecyclerView() {
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                notifyCardScroll(dy, 202, cardType2Positions);
                notifyCardScroll(dy, 203, cardType3Positions);
                notifyCardScroll(dy, 204, cardType4Positions);
                notifyCardScroll(dy, 2051, cardType5Positions);
                notifyCardScroll(dy, 2052, cardType5TextPositions);
                notifyCardScroll(dy, 206, cardType6Positions);
            }
        });
    }

    /**
     * 关注媒体
     *
     * @param id
     * @param cancel
     */
    private void followMedia(String id, boolean cancel) {
        if (recommPresenter == null)
            setPresenter(new RecommNewsPresenter(getContext(), this));
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(id);
        if (cancel) {
            recommPresenter.cancelFollowSubscribe(followMediaParams);
        } else {
            recommPresenter.addFollowSubscribe(followMediaParams);
        }
    }

    /**
     * Inflates without attaching, because the view is added later as a header through
     * wrapperAdapter. The banner is tied to this fragment's lifecycle.
     */
    private void ensureBannerView() {
        if (bannerView == null) {
            bannerView = LayoutInflater.from(getContext()).inflate(R.layout.news_item_banner, recyclerView, false);
            ((Banner) bannerView.findViewById(R.id.banner)).addBannerLifecycleObserver(this);
        }
    }

    /**
     * @description 筛选有效卡片
     **/
    private List<NewsItemBean> filterStyleCards(NewsContentResult data) {
        List<NewsItemBean> newsItemBeans = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            NewsItemBean item = data.getList().get(i);
            // Example: with 5 items already in the adapter, the top items get positions 5, 6 and
            // 7, counting items that are later dropped. The position and id together form the
            // holder key in notifyCardScroll, e.g. "5" + "abc" gives "5abc".
            item.setPosition(adapter.getItemCount() + i);
            if (item.getContentType() == 20) {
                StyleCardBean cardBean = item.getStyleCardBean();
                if (null != styleCardResult && null != styleCardResult.getList() && !styleCardResult.getList().isEmpty()) {
                    for (int ii = 0; ii < styleCardResult.getList().size(); ii++) {
                        NewsItemBean itemBean = styleCardResult.getList().get(ii);
                        if (item.getId().equals(itemBean.getId())) {
                            int cardType = cardBean.getCardType();
                            // Card types outside 1 to 3 keep the content list that came with the
                            // top item.
                            if (cardType >= 1 && cardType <= 3) {
                                cardBean.setContentList(itemBean.getStyleCardBean().getContentList());
                            }
                            // Only the first style card with a matching id is used.
                            break;
                        }
                    }
                }
                // A card with no content after the merge is dropped, so the result can be shorter
                // than the input.
                if (cardBean.getContentList() != null && !cardBean.getContentList().isEmpty()) {
                    newsItemBeans.add(item);
                }
            } else {
                newsItemBeans.add(item);
            }
        }
        return newsItemBeans;
    }


    /**
     * 请求轮播图与样式卡片
     **/
    private void requestBanner() {
        // Both flags are raised together. recommLoading stays true until a recommendation or top
        // reply clears it, so a banner error alone is not shown while the feed is still loading.
        bannerLoading = true;
        recommLoading = true;
        CarouseListParams bannerParams = new CarouseListParams();
        bannerParams.setChannelId(channel.getId());
        // The banner uses the version's C field, and the style cards use its S field.
        bannerParams.setVersion(versionResponse.getC());
        bannerParams.setCarouselJsonPath(channel.getCarouselJsonPath());
        // isRetrying is true after a pull-to-refresh, and it is sent as the pull-refresh flag.
        bannerParams.setPullRefresh(isRetrying);
        recommPresenter.requestBannerResult(bannerParams);
        // Runs in parallel with the banner request. Its reply, success or failure, triggers
        // restartLoading, and that is what starts the recommendation feed.
        requestStyleCard();
    }

    private void requestRecommNews(int page) {
        GetNewsRecommmentDataParams params = new GetNewsRecommmentDataParams();
        params.setPlatformId("YOUR_PLATFORM_ID");
        params.setUserId(UserManager.getInstance().getUserId());
        params.setDevId(DeviceId.getUniqueId());
        // The assignment also stores the channel's recommend code in the shared
        // AppConstants.recPosId before passing it to the request.
        params.setRecPosId(AppConstants.recPosId = channel.getRecommendCode());
        params.setItemNumber(10);
        params.setPageNumber(page);
        // Example: first entry on page 0 gives 1, a later pull-to-refresh on page 0 gives 2, and
        // page 1 or beyond gives 3.
        if (firstReload && page == 0) {
            params.setReloadType(1);
            firstReload = false;//首次进入应用传1 其他时候刷新传2
        } else {
            params.setReloadType(page == 0 ? 2 : 3);
        }
        params.setChannelName(channel.getName());
        params.setReload(page == 0 ? true : false);
        params.setCard(false);
        // Page 0 starts a fresh exclusion list and requests top news in parallel. mergeLoadedData
        // waits for both replies.
        if (page == 0) {
            excludeIds.clear();
            requestTopNews();
        } else if (page == 1) {
            if (excludeIds != null && excludeIds.size() > 0)
                params.setExcludeIds(excludeIds);
        }
        // The reply arrives in handleRecommDataResult, or in handleError under
        // RequestRecommNewsDataLogic.
        recommPresenter.requestRecommNewsDataResult(params);
    }

    /**
     * @description notity card scroll
     **/
    private void notifyCardScroll(int dy, int style, List<Integer> positions) {
        if (positions.size() > 0) {
            if (adapter.getItemCount() > positions.get(0)) {
                NewsItemAdapter newsItemAdapter = (NewsItemAdapter) adapter;
                for (int i = 0; i < positions.size(); i++) {
                    if (newsItemAdapter.getItemCount() > positions.get(i)) {
                        NewsItemBean itemBean = (NewsItemBean) newsItemAdapter.getDataList().get(positions.get(i));
                        BaseItemHolder holder = newsItemAdapter.findHolder(style, itemBean.getPosition() + itemBean.getId());
                        if (holder != null) {
                            holder.setScrollHor(dy);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        if (adapter == null)
            adapter = createAdapter();
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setViewClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> loadMoreData());
        recyclerView.setOnRefreshListener(() -> onRefresh());
        emptyLayout.setOnLayoutClickListener(this);
        isDataInitialized = true;
        // When a row with a video player leaves the window, playback stops. It keeps playing if
        // the player is fullscreen or MediaPlayerManager asks to keep it playing.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                PdmiVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                if (videoPlayer != null && !videoPlayer.isIfCurrentIsFullscreen()) {
                    if (MediaPlayerManager.shouldKeepPlaying(RecommFragment.this.activity)) {
                        return;
                    }
                    if (videoPlayer.isInPlayingState()) {
                        MediaPlayerManager.stopPlayback();
                    }
                }
            }
        });
        // The banner view is prepared now but added as a header only when banner data arrives.
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            ensureBannerView();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        isRetrying = true;
        if (!TextUtils.isEmpty(channel.getVersionPath())) {
            NewsVersionParams params = new NewsVersionParams();
            params.setJsonPath(channel.getVersionPath());
            recommPresenter.requestNewsVersion(params);
        } else {
            requestBanner();
        }
    }

    /**
     * @description the pattern changes
     **/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        if (null != banner && banner.getAdapter() != null) {
            banner.getAdapter().notifyDataSetChanged();
        }
        super.patternChange(event);
    }

    /**
     * 关注媒体订阅状态改变时改变相关控件状态
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (cardType4Positions.size() > 0) {
            if (adapter.getItemCount() > cardType4Positions.get(0)) {
                NewsItemAdapter newsItemAdapter = (NewsItemAdapter) adapter;
                for (int i = 0; i < cardType4Positions.size(); i++) {
                    if (newsItemAdapter.getItemCount() > cardType4Positions.get(i)) {
                        NewsItemBean itemBean = (NewsItemBean) newsItemAdapter.getDataList().get(cardType4Positions.get(i));
                        NewsSubRecommendHolder holder = newsItemAdapter.findSubRecommendHolder(204, itemBean.getPosition() + itemBean.getId());
                        if (holder != null) {
                            holder.setStauts(event.getMediaId(), event.getIsSubscribe());
                        }
                    }
                }
            }
        }
        NewsListUpdater.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, adapter);
    }

    /**
     * position indexes bannerResult's list, which is the same list bindBanner gave to the banner
     * adapter.
     */
    public void OnBannerClick(int position) {
        AudioBean bean = new AudioBean(1);
        AppRouter.openNewsItemWithAudio(bannerResult.getList().get(position), bean);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commentSubmitResult, FollowMediaParams followMediaParams) {
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleBannerResult(NewsContentResult data) {
        bannerLoading = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bannerResult = data;
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            ensureBannerView();
            bindBanner();
            wrapperAdapter.addHeaderView(bannerView);
        } else {
            bindBanner();
        }
        if (!recommLoading && (data.getList() == null || data.getList().isEmpty()) && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * 取消关注后回调
     **/
    @Override
    public void handleCancelFollowSubscribe(CommonResponse commentSubmitResult, FollowMediaParams followMediaParams) {
        // Marks the media as unsubscribed in the list data after a successful cancel request.
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isReturnNull, String logicName, int errorCode, String errorMessage) {
        boolean showError = false;
        if (RequestBannerResultLogic.class.getName().equalsIgnoreCase(logicName)) {//轮播图数据
            bannerLoading = false;
            if (!showError && !recommLoading) {//新闻数据和轮播图数据都只显示一个错误
                showError = true;
                super.handleError(errorCode, errorMessage);
            }
        } else if (RequestRecommNewsLogic.class.getName().equalsIgnoreCase(logicName)) {//混排新闻
            recommLoading = false;
            if (!bannerLoading && !showError) {//新闻数据和轮播图数据都只显示一个错误
                showError = true;
                super.handleError(errorCode, errorMessage);
            }
        } else if (NewsVersionLogic.class.getName().equalsIgnoreCase(logicName)) {//版本信息
            requestBanner();
        } else if (RequestNewsStyleCardLogic.class.getName().equalsIgnoreCase(logicName)) {
            restartLoading();
        } else if (RequestTopNewsLogic.class.getName().equalsIgnoreCase(logicName)) {
            topLoaded = true;
            mergeLoadedData();
        } else if (RequestRecommNewsDataLogic.class.getName().equalsIgnoreCase(logicName)) {
            // On page 0 this lets the merge go ahead with whatever recommResult is already held.
            // On later pages the flag and the held result are cleared.
            recommLoaded = page == 0;
            if (page != 0)
                recommResult = null;
            mergeLoadedData();
        } else {
            super.handleError(errorCode, errorMessage);
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        List<NewsLiveProgramResponse> list = data.getList();
        if (list != null && list.size() > 0) {
            for (NewsLiveProgramResponse bean : list) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (bean != null && TextUtils.equals(bean.getChannelId(), ((NewsItemBean) adapter.getDataList().get(i)).getId()) && (((NewsItemBean) adapter.getDataList().get(i)).getContentType() == 22 || ((NewsItemBean) adapter.getDataList().get(i)).getContentType() == 23) && ((NewsItemBean) adapter.getDataList().get(i)).getRadioTelevisionBean() != null) {
                        ((NewsItemBean) adapter.getDataList().get(i)).getRadioTelevisionBean().setLiveProgramName(bean.getLiveProgramName());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse result) {
        if (result != null) {
            versionResponse = result;
        }
        requestBanner();
    }

    @Override
    public void handleRecommDataResult(NewsContentResult data) {
        if (isAdded()) {
            recommLoaded = true;
            recommResult = data;
            recommLoading = false;
            mergeLoadedData();
        }
    }

    @Override
    public void handleRecommNewsResult(NewsContentResult result) {
        recommLoading = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> list = new ArrayList<>();
        if (page == 0) {
            cardType4Positions.clear();
        }

        if (result.getList() != null && !result.getList().isEmpty()) {
            for (int i = 0; i < result.getList().size(); i++) {
                NewsItemBean item = result.getList().get(i);
                StyleCardBean cardBean = item.getStyleCardBean();
                if (item.getContentType() == 20) {//混排卡片
                    item.setPosition(adapter.getItemCount() + i);
                    if (cardBean.getCardType() == 4) {
                        if (cardBean.getContentList() != null && !cardBean.getContentList().isEmpty()) {
                            if (!cardType4Positions.contains(page == 0 ? i : adapter.getItemCount() + i))
                                cardType4Positions.add(page == 0 ? i : adapter.getItemCount() + i);
                            list.add(item);
                        }
                    } else {
                        if (cardBean.getCardType() == 2) {
                            if (!cardType2Positions.contains(adapter.getItemCount() + i))
                                cardType2Positions.add(adapter.getItemCount() + i);
                        } else if (cardBean.getCardType() == 3) {
                            if (!cardType3Positions.contains(adapter.getItemCount() + i))
                                cardType3Positions.add(adapter.getItemCount() + i);
                        } else if (cardBean.getCardType() == 5) {
                            if (!cardType5ExtraPositions.contains(adapter.getItemCount() + i))
                                cardType5ExtraPositions.add(adapter.getItemCount() + i);
                        } else if (cardBean.getCardType() == 6) {
                            if (!cardType6Positions.contains(adapter.getItemCount() + i))
                                cardType6Positions.add(adapter.getItemCount() + i);
                        }
                        if (cardBean.getContentList() != null && !cardBean.getContentList().isEmpty()) {
                            list.add(item);
                        }
                    }
                } else {
                    list.add(item);
                }
            }
            // The tip counts every returned item, including cards dropped for having no content.
            showRefreshTip(getString(R.string.recommend_refresh_complete, getString(R.string.app_name), result.getList() != null ? result.getList().size() : 0));
            adapter.setData(page == 0, list);
        } else {
            // An empty result stops further load-more.
            recyclerView.setNoMore(true);
            showRefreshTip(getString(R.string.news_refresh_no_content));
            adapter.setData(page == 0, result.getList());
        }

        // The empty layout is shown only when the banner request is done, the list is empty and no
        // header was added.
        if (!bannerLoading && adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        // Builds a comma-separated list of IDs for content type 22 and 23 items, trimming the
        // trailing comma. Example: "a,b," becomes "a,b". The reply goes to
        // handleNewsLiveProgramList.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            String channelIds = "";
            for (NewsItemBean item : result.getList()) {
                if (!TextUtils.isEmpty(item.getId()) && (item.getContentType() == 22 || item.getContentType() == 23))
                    channelIds += item.getId() + ",";
            }
            if (channelIds.length() > 0)
                channelIds = channelIds.substring(0, channelIds.length() - 1);
            if (!TextUtils.isEmpty(channelIds)) {
                NewsLiveProgramParams liveProgramParams = new NewsLiveProgramParams();
                liveProgramParams.setChannelIds(channelIds);
                recommPresenter.requestLiveProgram(liveProgramParams);
            }
        }
    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {
        styleCardResult = result;
        restartLoading();
    }

    @Override
    public void handleTopDataResult(NewsContentResult data) {
        if (data != null && data.getList() != null) {
            data.setList(filterStyleCards(data));
        }
        topResult = data;
        topLoaded = true;
        recommLoading = false;
        mergeLoadedData();
    }

    @Override
    public boolean onBackPressed() {
        if (MediaPlayerManager.handleBackPressed(context)) return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recommPresenter != null)
            recommPresenter.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!FloatWindowManager.isFloatShowing()) {
            MediaPlayerManager.stopPlayback();
        }
    }

    @Override
    public void setPresenter(RecommNewsWrapper.Presenter presenter) {
        this.recommPresenter = presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            MediaPlayerManager.stopPlayback();
        }
    }


    /**
     * The reply goes to handleStyleCardResult, and a failure goes to handleError. Both lead to
     * restartLoading.
     */
    private void requestStyleCard() {
        NewsStyleCardParams styleCardParams = new NewsStyleCardParams();
        styleCardParams.setStyleCardJsonPath(channel.getStyleCardJsonPath());
        styleCardParams.setChannelId(channel.getId());
        styleCardParams.setVersion(versionResponse.getS());
        styleCardParams.setPullRefresh(isRetrying);
        recommPresenter.requestStyleCardResult(styleCardParams);
    }

    /**
     * Clearing both loaded flags makes mergeLoadedData wait for fresh top and recommendation
     * replies. The page-0 request also starts the top-news request.
     */
    private void restartLoading() {
        page = 0;
        recommLoaded = false;
        topLoaded = false;
        requestRecommNews(page);
    }

    /**
     * On page 0, each top item's id goes into excludeIds and is removed from the recommendations.
     * Top items with isTop above 0 are placed first and removed from topResult. The leftovers are
     * inserted later by requestLivePrograms. Example: top [A (isTop 1), B (isTop 0, sort 3,
     * frozen)] with recommendations [X, A, Y, Z] gives [A, X, Y, Z], then B is inserted at index 2
     * to give [A, X, B, Y, Z]. Later pages just append the recommendations.
     */
    private void mergeLoadedData() {
        if (page == 0) {
            if (recommLoaded && topLoaded) {
                recommLoading = false;
                List<NewsItemBean> finalData = new ArrayList<>();
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (topResult != null && topResult.getList() != null && topResult.getList().size() > 0) {
                    for (int i = 0; i < topResult.getList().size(); i++) {
                        NewsItemBean topItem = topResult.getList().get(i);

                        GetNewsRecommmentDataParams.ExcludeIdsBean idsBean = new GetNewsRecommmentDataParams.ExcludeIdsBean();
                        idsBean.setAppId(AppThemeInstance.getInstance().getSiteId());
                        idsBean.setContentId(topItem.getId());
                        idsBean.setPlatformId("YOUR_PLATFORM_ID");
                        excludeIds.add(idsBean);
                        if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
                            for (int ii = 0; ii < recommResult.getList().size(); ii++) {
                                if (recommResult.getList().get(ii).getId().equals(topItem.getId())) {
                                    recommResult.getList().remove(ii);
                                    // Steps back so the element shifted into the removed slot is
                                    // also checked.
                                    ii--;
                                }
                            }
                        }
                    }
                    //取出置顶数据
                    for (NewsItemBean item : topResult.getList()) {
                        if (item.getIsTop() > 0) {
                            finalData.add(item);
                        }
                    }
                    // Uses the iterator's remove because removing inside a for-each would throw
                    // ConcurrentModificationException.
                    for (Iterator<NewsItemBean> iterator = topResult.getList().iterator(); iterator.hasNext(); ) {
                        NewsItemBean item = iterator.next();
                        if (item.getIsTop() > 0) {
                            iterator.remove();
                        }
                    }
                }

                if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
                    int refreshSum = 0;
                    if (recommResult != null && recommResult.getList() != null)
                        refreshSum = recommResult.getList().size();
                    if (isAdded())
                        showRefreshTip(getString(R.string.recommend_refresh_complete, getString(R.string.app_name), refreshSum));
                    finalData.addAll(recommResult.getList());
                } else {
                    if (isAdded())
                        showRefreshTip(getString(R.string.news_refresh_no_content));
                }
                // Passes true here, the same value as page == 0 in this branch.
                adapter.setData(page == 0, finalData);
                // page advances only when the merged list has items.
                if (adapter.getItemCount() > 0)
                    page++;
                requestLivePrograms();
                //页面同时无数据
                if (!bannerLoading && adapter.getItemCount() == 0) {
                    if (bannerResult == null || bannerResult.getList() == null || bannerResult.getList().isEmpty()) {
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                }
            }
        } else {
            // Ends the load-more footer. After a failed later page, handleError has cleared
            // recommResult, so nothing is appended.
            recyclerView.refreshComplete(pageSize);
            if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
                adapter.setData(page == 0, recommResult.getList());
                page++;
            }
            requestLivePrograms();
            if (!bannerLoading && adapter.getItemCount() == 0) {
                if (bannerResult == null || bannerResult.getList() == null || bannerResult.getList().isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }

        }
        // Recomputes the card positions from the adapter's actual data after every merge,
        // replacing the positions recorded in handleRecommNewsResult.
        classifyCardPositions();
    }

    /**
     * The reply goes to handleTopDataResult, or to handleError under RequestTopNewsLogic.
     */
    private void requestTopNews() {
        RecommNewsParams params = new RecommNewsParams();
        params.setChannelId(channel.getId());
        recommPresenter.requestTopNewsResult(params);
    }

    /**
     * First inserts frozen top items (isFreeze 1) at index sort minus 1, if that index is inside
     * the current list. Each inserted item is removed from topResult, so it is inserted only once.
     * An item whose index is past the end stays in topResult and is retried after a later page
     * grows the list. Then it requests live program names for content type 22 and 23
     * recommendations.
     */
    private void requestLivePrograms() {
        if (topResult != null && topResult.getList() != null && topResult.getList().size() > 0) {
            for (Iterator<NewsItemBean> iterator = topResult.getList().iterator(); iterator.hasNext(); ) {
                NewsItemBean item = iterator.next();
                int position = item.getSort() - 1;
                if (position >= 0 && position < adapter.getDataList().size() && item.getIsFreeze() == 1) {
                    adapter.add(position, item);
                    iterator.remove();
                }
            }
        }

        if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {

            String channelIds = "";
            for (NewsItemBean item : recommResult.getList()) {
                if (!TextUtils.isEmpty(item.getId()) && (item.getContentType() == 22 || item.getContentType() == 23))
                    channelIds += item.getId() + ",";
            }
            if (channelIds.length() > 0)
                channelIds = channelIds.substring(0, channelIds.length() - 1);
            if (!TextUtils.isEmpty(channelIds)) {
                NewsLiveProgramParams liveProgramParams = new NewsLiveProgramParams();
                liveProgramParams.setChannelIds(channelIds);
                recommPresenter.requestLiveProgram(liveProgramParams);
            }
        }
    }

    /**
     * On page 0, shows the tip as white text on the theme color for 2000 ms. On later pages, it
     * only ends the load-more state, without a tip. Callers run it before page is incremented.
     */
    private void showRefreshTip(String string) {
        if (page == 0)
            recyclerView.refreshComplete(pageSize, string, ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, ThemeUtils.getThemeColorResId()), 2000L);
        else
            recyclerView.refreshComplete(pageSize);
    }

    @Override
    public void itemClick(int position, Object data) {
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(0);
        AppRouter.openNewsItemWithAudio((NewsItemBean) data, audioBean);
    }

    /**
     * @description arrange to display a list of positions
     **/
    private void classifyCardPositions() {
        cardType3Positions.clear();
        cardType2Positions.clear();
        cardType4Positions.clear();
        cardType6Positions.clear();
        cardType5Positions.clear();
        cardType5TextPositions.clear();
        List list = adapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            NewsItemBean item = (NewsItemBean) list.get(i);
            if (item.getContentType() == 20) {
                StyleCardBean cardBean = item.getStyleCardBean();
                if (cardBean.getCardType() == 2) {
                    if (!cardType2Positions.contains(i))
                        cardType2Positions.add(i);
                } else if (cardBean.getCardType() == 3) {
                    if (!cardType3Positions.contains(i))
                        cardType3Positions.add(i);
                } else if (cardBean.getCardType() == 4) {
                    if (!cardType4Positions.contains(i))
                        cardType4Positions.add(i);
                } else if (cardBean.getCardType() == 5) {
                    if (TextUtils.equals(cardBean.getShowType(), "2")) {//文字
                        if (!cardType5TextPositions.contains(i))
                            cardType5TextPositions.add(i);
                    } else { //图片
                        if (!cardType5Positions.contains(i))
                            cardType5Positions.add(i);
                    }
                } else if (cardBean.getCardType() == 6) {
                    if (!cardType6Positions.contains(i))
                        cardType6Positions.add(i);
                }
            }
        }
    }

    /**
     * Hides the banner when there is no banner data, so the header takes no space. Otherwise it
     * creates a fresh adapter for the current list.
     */
    private void bindBanner() {
        banner = bannerView.findViewById(R.id.banner);
        if (bannerResult != null && bannerResult.getList() != null && !bannerResult.getList().isEmpty()) {
            banner.setIndicator(new RectangleIndicator(getContext()));
            banner.setIndicatorGravity(0);
            banner.setAdapter(new NewsBannerAdapter(bannerResult.getList()));
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemViewClick(BaseListAdapter baseAdapter, View view, int position) {
        final NewsItemBean item = (NewsItemBean) baseAdapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.iv_news_close) {
            ShieldFragment shieldFragment = (ShieldFragment) ARouter.getInstance().build("/news/ShieldFragment")
                    .withParcelable("newsitembean", item)
                    .navigation();
            shieldFragment.show(getChildFragmentManager(), "ShieldFragment");
            shieldFragment.setOnShieldListener(optionsPickerView -> {
                baseAdapter.removeAt(position);
                classifyCardPositions();
            });
        } else if (viewId == R.id.follow_btn) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (item.isSubscribe()) {
                    MediaBean mediaBean = item.getMediaBean();
                    followMedia(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if (adapter == null) {
            adapter = new NewsItemAdapter(context);
            ((NewsItemAdapter) adapter).setListMode(107);
        }
        return adapter;
    }

}
