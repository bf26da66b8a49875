/*
 * Shows a topic as a pull-to-refresh news list topped by a header made of a logo, a description
 * and a carousel. initData reads the route extras and calls loadTopicDetail, which asks the
 * presenter for page pageNum. handleTopicDetailJson and handleTopicDetail store topicDetail and
 * carouselResult and then build the header. handleTopicDetailJson and handleTopicList pass rows to
 * appendNewsItems, which fills the adapter, advances pageNum and requests live programme names;
 * handleNewsLiveProgramList writes those names back into the rows. A scroll listener drives video
 * auto-play and release, while the follow and share buttons and the lifecycle callbacks handle
 * subscriptions, sharing, statistics and the media player.
 */
package com.solmelio.gansu.news.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.NetworkUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CenteredImageSpan;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.VideoAutoPlayHelper;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicListDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicListDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :专题列表首页用的模板
 */
@Route(path = "/news/topicListDetail")
public class TopicListActivity extends BaseActivity<TopicListDetailPresenter> implements TopicListDetailWrapper.View {


    /**
     * ARouter's inject call at the start of initData fills these three fields from the route
     * extras. topicId goes into every page request, detailJsonPath addresses page 1 only, and
     * channelId is used only in the statistics data.
     */
    @Autowired
    String topicId;

    @Autowired
    String detailJsonPath;

    @Autowired
    String channelId;
    /**
     * Looked up in the header each time it is built, and set up only when the carousel list has
     * items.
     */
    Banner banner;
    /**
     * Recreated on each first-page response. buildTopicHeader reads its list without checking the
     * result itself for null, so it must be set before bindTopicDetail runs, as both first-page
     * handlers do.
     */
    private NewsContentResult carouselResult;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    private NewsItemAdapter adapter;
    /**
     * Wraps adapter so the header view can sit above the news rows; the recycler view is given
     * this wrapper rather than adapter.
     */
    protected LRecyclerViewAdapter headerAdapter;
    /**
     * Inflated once and reused, so later loads refill the same header instead of adding another.
     */
    private View headerView;
    /**
     * Stays null until a first-page response arrives. Until then a share tap does nothing and
     * buildPageInfo returns an empty bean.
     */
    private TopicDetailResult topicDetail;


    protected DividerDecoration dividerDecoration;
    private int statusBarHeight;
    private int navigationBarHeight;
    /**
     * Created in initScrollListener with the screen band in which videos may auto-play.
     */
    protected VideoAutoPlayHelper videoAutoPlayHelper;
    /**
     * True while the screen is in landscape. While it is true, the visible range given to the
     * auto-play helper is not updated.
     */
    protected boolean isFullScreen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }


    @Override
    protected void initData() {
        // Injection comes first so that topicId and the paths are set before the first request,
        // including after onNewIntent has replaced the intent.
        ARouter.getInstance().inject(this);
        // initViews must run before initScrollListener, which returns at once while adapter is
        // still null.
        initViews();
        // The loading state covers the list until a response or an error hides it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the empty view retries the current pageNum with isShowState set to
                // true.
                loadTopicDetail(true);

            }
        });
        //视频播放处理
        initScrollListener();
        // With no network it returns before the first load; a tap on the error view loads.
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NetworkType.NONE) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        loadTopicDetail(true);
    }

    private void initViews() {
        //标题
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        // The share icon is set here, but the button is made visible only in bindTopicDetail.
        rightBtn.setImageResource(R.drawable.ic_share_black);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Taps before the topic has loaded are ignored because topicDetail is still null.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要分享 构建新的 分享数据体
                if (topicDetail != null) {
                    ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
                    ShareDialogManager.getInstance().showShare(activity, shareInfo, false);
                }
            }
        });

        adapter = new NewsItemAdapter(context);
        headerAdapter = new LRecyclerViewAdapter(adapter);


        dividerDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line).build();
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Load-more requests the current pageNum with isShowState false; pull-to-refresh first
        // resets to page 1 in onRefresh.
        recyclerView.setOnLoadMoreListener(() -> loadNextPage());
        recyclerView.setOnRefreshListener(() -> onRefresh());

        // Opening an item stores this topicId in AppConstants.lastTopicId, which buildPageInfo
        // then reports as the parent id. The topic id also travels to the opener inside an
        // AudioBean.
        adapter.setOnItemClickListener((position, item) -> {
            NewsItemBean newsItemBean = (NewsItemBean) item;

            AudioBean audioBean = new AudioBean();
            audioBean.setTopicId(topicId);
            audioBean.setFromType(3);
            AppConstants.lastTopicId = topicId;
            AppRouter.openNewsItemWithAudio(newsItemBean, audioBean);
        });
        adapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.follow_btn) {
                // Signed-out users are sent to login instead of following. Only the follow button
                // is handled.
                if (UserManager.getInstance().hasUserId()) {
                    MediaBean mediaBean = ((NewsItemBean) adapter.getDataList().get(position)).getMediaBean();
                    // isSubScribe equal to 1 is passed as "already followed", so a followed media
                    // is unfollowed and any other is followed. The statistics flag is the
                    // opposite, so it is true for a new follow.
                    updateFollowSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordFollowAction(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());

                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });
    }

    /**
     * 更新订阅 关注
     */
    private void updateFollowSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        // The rows change only when the presenter answers, in handleAddFollowSubscribe or
        // handleCancelFollowSubscribe.
        if (isSubscribe) {// 当前已经关注了
            presenter.cancelFollowSubscribe(followMediaParams);
        } else {
            presenter.addFollowSubscribe(followMediaParams);
        }
    }

    private void loadNextPage() {
        loadTopicDetail(false);
    }

    /**
     * Page 1 reads detailJsonPath and every later page reads nextJsonUrl from the previous
     * response. For example, after the first response pageNum is 2, so the next call sends
     * nextJsonUrl. isShowState is true only for the first load and for the error-view retry.
     */
    private void loadTopicDetail(boolean isShowState) {
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(pageNum == 1 ? detailJsonPath : nextJsonUrl);
        params.setTopicId(topicId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestTopicDetail(isShowState, params);
    }

    /**
     * 构建上报数据
     */
    private PageInfoBean buildPageInfo() {
        // Returns a bean with no fields set when topicDetail is null, for example in onDestroy
        // before any response has arrived.
        PageInfoBean newsBaseParams = new PageInfoBean();
        if (topicDetail != null) {
            newsBaseParams.setChannelId(channelId);
            newsBaseParams.setContentId(topicDetail.getId());
            newsBaseParams.setTitle(topicDetail.getTitle());
            newsBaseParams.setUrl(topicDetail.getUrl());
            newsBaseParams.setPubTime(topicDetail.getPublishTime());
            newsBaseParams.setContentType(6);
            //  上报一下 专题的 来源
            newsBaseParams.setParentId(AppConstants.lastTopicId);
        }
        return newsBaseParams;
    }

    /**
     * Records a page view on every first-page response, each refresh included, then rebuilds the
     * header and shows the share button.
     */
    private void bindTopicDetail(TopicDetailResult detail) {

        //统计数据上报
        StatisticsUtils.recordPageView(buildPageInfo());
        rightBtn.setVisibility(View.VISIBLE);
        buildTopicHeader();
        // The header is added only once; later calls only refresh its content in place.
        if (headerAdapter.getHeaderViewsCount() < 1) {
            headerAdapter.addHeaderView(headerView);
            headerAdapter.notifyDataSetChanged();
        }
    }


    private void buildTopicHeader() {
        if (headerView == null) {
            // The banner's lifecycle observer is registered only with this first inflation, so it
            // is never added twice.
            headerView = View.inflate(context, R.layout.topic_header_item, null);
            ((Banner) headerView.findViewById(R.id.banner)).addBannerLifecycleObserver(this);
        }
        banner = headerView.findViewById(R.id.banner);
        ImageView ivPic = headerView.findViewById(R.id.iv_pic);
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getMTopicLogo())) {

            ivPic.setVisibility(View.VISIBLE);
            // The logo's width is set from the screen width using ratio code 7 before the image
            // loads.
            LayoutRatioHelper.getInstance().setImageViewWidthByRatioCode(context, ivPic, 7, ScreenUtils.getScreenWidth(this));
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, ivPic, topicDetail.getMTopicLogo());

        } else {
            ivPic.setVisibility(View.GONE);
        }
        EndTextView endTvDesc = headerView.findViewById(R.id.end_tv_desc);
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTvDesc.setVisibility(View.VISIBLE);
            // The text width is the screen width minus 20 dp, and the text is limited to four
            // lines.
            endTvDesc.initWidth(DensityUtils2.getScreenWidth(this) - DensityUtils2.dp2px(20.0F));
            endTvDesc.setMaxLines(4);
            // Two spaces are prepended so the image span can cover the first one with the summary
            // icon and still leave a space before the text. For example, "abc" becomes "  abc"
            // with the icon over index 0.
            SpannableString spannableString = new SpannableString("  " + topicDetail.getDescription());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            // An image span draws its drawable within these bounds, so they are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTvDesc.setCloseSuffix("");
            endTvDesc.setOriginalText(spannableString);
        } else {
            endTvDesc.setVisibility(View.GONE);
        }

        // An empty or missing carousel list hides the banner, and initBanner runs only when there
        // are items.
        if (carouselResult.getList() != null && carouselResult.getList().size() > 0) {

            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }


    }


    /**
     * Address of the next page. Each handleTopicDetailJson call overwrites it, and loadTopicDetail
     * reads it when pageNum is above 1.
     */
    String nextJsonUrl;

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse) {
        // Only page 1 sets the topic data and header; later pages only add rows and the next
        // address. The carousel is filled only when the topic detail itself is present.
        if (pageNum == 1) {
            topicDetail = topicDetailJsonResponse.getTopicDetail();
            carouselResult = new NewsContentResult();
            //走专题 第一页
            if (topicDetail != null) {
                if (topicDetailJsonResponse.getCarouseList() != null) {
                    carouselResult.setList(topicDetailJsonResponse.getCarouseList());
                }
            }
            bindTopicDetail(topicDetailJsonResponse.getTopicDetail());
        }
        nextJsonUrl = topicDetailJsonResponse.getNextJsonUrl();
        // hasNext false marks the list as having no more pages.
        boolean noMore = !topicDetailJsonResponse.isHasNext();
        appendNewsItems(noMore, topicDetailJsonResponse.getContentList());
    }

    @Override
    public void handleTopicList(NewsContentResult result) {
        // pageNum is still the page just loaded, because appendNewsItems advances it afterwards.
        // For example, page 3 of 3 pages gives noMore true.
        boolean noMore = pageNum >= result.getPages();
        appendNewsItems(noMore, result.getList());


    }

    @Override
    public void handleTopicDetail(NewsDetailResult newsDetailResult) {
        // Unlike handleTopicDetailJson, this checks no pageNum and adds no rows; it only sets the
        // topic data and builds the header.
        topicDetail = newsDetailResult.getTopicDetailResult();
        carouselResult = new NewsContentResult();
        //走专题 第一页
        if (topicDetail != null) {
            if (topicDetail.getCarouselList() != null) {
                carouselResult.setList(topicDetail.getCarouselList());
            }
        }
        bindTopicDetail(newsDetailResult.getTopicDetailResult());
    }


    /**
     * 添加List 数据
     */
    private void appendNewsItems(boolean noMore, List<NewsItemBean> list) {
        // Ends the refresh or load-more indicator before the rows change.
        recyclerView.refreshComplete(pageSize);
        // The first argument is true only for page 1, which is the first load or a refresh.
        adapter.setData(pageNum == 1, list);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.setNoMore(noMore);
        // pageNum now points at the page the next load will request.
        pageNum++;
        String liveIds = "";
        // Ids of rows with content type 22 or 23 are joined with commas into one live-programme
        // request. For example, ids a (22), b (other) and c (23) give "a,c,", and the trailing
        // comma is cut to give "a,c". No request is sent when no row matches.
        for (NewsItemBean newsItemBean : list) {
            // 直播列表 查询 电台
            if (!TextUtils.isEmpty(newsItemBean.getId()) &&
                    (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23)) {
                liveIds += newsItemBean.getId() + ",";
            }
        }
        if (liveIds.length() > 0) {
            liveIds = liveIds.substring(0, liveIds.length() - 1);
        }
        if (!TextUtils.isEmpty(liveIds)) {
            NewsLiveProgramParams params = new NewsLiveProgramParams();
            params.setChannelIds(liveIds);
            presenter.requestLiveProgram(params);
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams data) {
        // Updates the rows for the request's media id once the presenter reports the follow.
        NewsListUpdater.updateSubscribeState(data.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams data) {
        NewsListUpdater.updateSubscribeState(data.getMediaId(), false, adapter);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {
        // Each programme is matched to rows whose id equals its channel id. Only rows of type 22
        // or 23 that have a radio bean get the programme name, and the adapter is refreshed once
        // after all the matches.
        List<NewsLiveProgramResponse> list = newsLiveProgramResponse.getList();
        if (list != null && list.size() > 0) {
            for (NewsLiveProgramResponse liveProgram : list) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (liveProgram != null && TextUtils.equals(liveProgram.getChannelId(), ((NewsItemBean) adapter.getDataList().get(i)).getId())) {
                        if ((((NewsItemBean) adapter.getDataList().get(i)).getContentType() == 22 ||
                                ((NewsItemBean) adapter.getDataList().get(i)).getContentType() == 23) && ((NewsItemBean) adapter.getDataList().get(i)).getRadioTelevisionBean() != null) {
                            ((NewsItemBean) adapter.getDataList().get(i)).getRadioTelevisionBean().setLiveProgramName(liveProgram.getLiveProgramName());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus delivers this on the main thread. Every row whose id equals the event's content id
     * is redrawn, so duplicate ids are all redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent notifyItemChangedEvent) {
        if (notifyItemChangedEvent != null && !TextUtils.isEmpty(notifyItemChangedEvent.getContentId())) {
            if (adapter.getItemCount() > 0) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getDataList().get(i) instanceof NewsItemBean) {
                        NewsItemBean newsItemBean = (NewsItemBean) adapter.getDataList().get(i);
                        if (!TextUtils.isEmpty(newsItemBean.getId())) {
                            if (newsItemBean.getId().equals(notifyItemChangedEvent.getContentId())) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Resets to page 1 and clears the no-more mark so load-more works again. The reload then takes
     * the page-1 branches, which rebuild the header and start the list again.
     */
    private void onRefresh() {
        pageNum = 1;
        recyclerView.setNoMore(false);
        loadTopicDetail(false);

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The empty view is hidden first and shown again with error type 3 only when the list has
        // no rows. A failed load-more therefore leaves the loaded rows visible.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(3);
        }
        recyclerView.refreshComplete(pageSize);
        ToastUtils2.showToast(errorMsg);

    }

    @Override
    public void setPresenter(TopicListDetailWrapper.Presenter presenter) {
        // The presenter is kept as the concrete type so the topic requests can be called on it.
        this.presenter = (TopicListDetailPresenter) presenter;
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {

        // Returns early when the carousel is missing or empty, although buildTopicHeader already
        // calls it only when there are items.
        if (carouselResult == null || carouselResult.getList() == null || carouselResult.getList().isEmpty())
            return;

        // Each call sets a new indicator and a new adapter over the current carousel list.
        banner.setIndicator(new RectangleIndicator(this));
        //设置指示器的位置
        banner.setIndicatorGravity(0);
        banner.setAdapter(new NewsBannerAdapter(carouselResult.getList()));
    }


    private void initScrollListener() {
        if (adapter == null || !(adapter instanceof NewsItemAdapter)) {
            return;
        }
        // Auto-play band: the top edge is the dimen42 bar plus the status bar, and the bottom edge
        // is the screen height minus dimen48 and the navigation bar. For example, a 2000 px screen
        // with 150 px and 100 px gives a bottom edge of 1750 px.
        int screenHeight = CommonUtil.getScreenHeight(context);
        int scrollBottom = context.getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen48) + StatusBarUtil.getNavigationBarHeight(context);
        int topTab = context.getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen42);
        int statusBar = CommonUtil.getStatusBarHeight(context);

        videoAutoPlayHelper = new VideoAutoPlayHelper(com.solmelio.gansu.core.R.id.video_view, topTab + statusBar, screenHeight - scrollBottom);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cached visible range. lastVisiblePosition is one past the last visible item.
            int lastVisiblePosition;
            int firstVisiblePosition;


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Work is done only when the first visible position changes, not on every
                        // scroll event.
                        if (firstVisiblePosition != layoutManager.findFirstVisibleItemPosition()) {
                            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
                            if (!isFullScreen) {
                                videoAutoPlayHelper.setVisibleRange(firstVisiblePosition, lastVisiblePosition);
                            }
                            //释放掉不可见的视频资源
                            int curPlayerPosition = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayPosition();
                            // The playing video is released once its position leaves the range
                            // from first up to but not including last, unless the player is in
                            // full screen. For example, a range of 3 to 7 with the player at 2
                            // releases it.
                            if (curPlayerPosition >= 0 && ((curPlayerPosition < firstVisiblePosition || curPlayerPosition >= lastVisiblePosition))) {
                                if (!com.shuyu.gsyvideoplayer.GSYVideoManager.isFullState((Activity) context)) {
                                    com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play on scroll-state changes runs only on Wi-Fi.
                if (CommonUtil.isWifiConnected(context)) {
                    videoAutoPlayHelper.handleScrollState(recyclerView, newState);
                }

            }
        });

    }


    /**
     * 切换屏幕方向的时候再这里处理
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape counts as full screen, and any other orientation clears the flag.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = false;
        } else {
            isFullScreen = true;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the new intent's extras and reloads from page 1. initViews adds the divider
        // again, so the previous one is removed.
        setIntent(intent);
        pageNum = 1;
        recyclerView.removeItemDecoration(dividerDecoration);
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the time since enterTime. buildPageInfo gives an empty bean if no topic was
        // loaded.
        StatisticsUtils.recordPageDuration(buildPageInfo(), 1.0d, enterTime);

        // Playback continues while the floating window is showing; otherwise the player is
        // released.
        if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.release();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerManager.resume();
    }

    @Override
    public void onBackPressed() {
        // The media player gets the back press first, and the activity closes only when the player
        // does not consume it.
        if (MediaPlayerManager.handleBackPressed(this)) return;
        super.onBackPressed();
    }

    @Override
    public boolean isEventBus() {
        return true;
    }
}
