/*
 * Shows a topic page: a header with logo, summary and carousel, a tab strip of channels, and one
 * list in which each channel's header row is followed by its articles. initData injects the route
 * extras, sets up the list and requests the topic. The presenter answers through the handle
 * methods, which fill the header and pass channel lists to bindChannelList; that method rebuilds
 * rows and tabs and may request live program names. Tabs and list stay in step through shared
 * flags. Scrolling selects the tab whose channel starts at the first visible row, and a tab click
 * scrolls through moveToPosition, which can finish in a second pass from the scroll listener.
 */
package com.solmelio.gansu.news.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CenteredImageSpan;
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
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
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
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicChannelDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened by route path; the three autowired fields are filled from intent extras of the same names
 * before any request is made.
 */
@Route(path = "/news/topicChannelDetail")
public class TopicChannelDetailActivity extends BaseActivity<TopicChannelDetailPresenter> implements TopicChannelDetailWrapper.View, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.topic_iv)
    ImageView topicIv;
    @BindView(R.id.end_tv_desc)
    EndTextView endTVDesc;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicatorTopic;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    /**
     * Wraps adapter and is the list's real adapter, so positions seen by layoutManager are
     * positions in this wrapper, not in adapter.
     */
    protected LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Shared with TitleClickListener, which passes it to moveToPosition.
     */
    LinearLayoutManager layoutManager;
    @Autowired
    String contentId;
    @Autowired
    String detailJsonPath;
    @Autowired
    String channelId;

    private NewsItemAdapter adapter;


    /**
     * Null until the first detail response; the handlers then swap a missing detail for an empty
     * TopicDetailResult, so after that it is not null again.
     */
    private TopicDetailResult topicDetail;
    private DividerDecoration itemDecoration;
    /**
     * Holds only the carousel list; rebuilt on each detail response and read by bindTopicHeader,
     * initBanner and onOffsetChanged.
     */
    private NewsContentResult contentResult;
    /**
     * Read by getChannelStartPosition; the tabs and the scroll loop only reach it once
     * bindChannelList has filled channelTitles from it.
     */
    private List<TopicChannelBean> channelList;

    //点击指示器时，列表需要滚动到的位置
    private int pendingScrollPosition;
    //是否需要完成滚动（用于点击导航和滚动分类位置一致）
    private boolean needsScrollToPosition;
    private int spareCounter;
    private List<String> pendingIdList = new ArrayList<>();
    private List<String> channelIdList = new ArrayList<>();
    //TAB项的标题
    List<String> channelTitles = new ArrayList<>();
    //列表数据
    private List<NewsItemBean> itemList = new ArrayList<>();
    //为false时表示正在由列表同步指示器，此时忽略标题点击
    boolean indicatorSyncing = true;
    //计算高度时额外叠加的偏移量
    private int headerOffset = 0;
    //如果触发点击指示器事件，需要屏蔽recyclerView的滚动监听
    boolean scrollListenerEnabled = true;
    /**
     * Created once with this activity and reused by every initIndicator call; it reads titles and
     * count from channelTitles.
     */
    private CommonNavigatorAdapter navigatorAdapter = new TopicChannelNavigatorAdapter(this);


    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Both refresh indicators stop on any failed request.
        refreshLayout.finishRefresh();
        recyclerView.refreshComplete(pageSize);
        // The toast appears only when nothing has loaded yet, so a failed pull-to-refresh over
        // shown content stays silent.
        if (topicDetail == null && itemList.isEmpty()) {
            ToastUtils2.showToast(errorMsg);
        }
    }

    @Override
    public void handleTopicChannel(TopicChannelArticleListResponse response) {
        // Channel-only reply: rebuilds list and tabs without touching the header.
        bindChannelList(response.getChannelList());
    }


    /**
     * 根据当前关注状态发起关注或取消关注请求
     */
    private void updateFollowState(String mediaId, boolean cancelFollow) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        // The reply arrives in handleAddFollowSubscribe or handleCancelFollowSubscribe, which
        // update the rows by media id.
        if (cancelFollow) {
            presenter.cancelFollowSubscribe(followMediaParams);
        } else {
            presenter.addFollowSubscribe(followMediaParams);
        }
    }

    private void loadTopicDetail() {
        // Uses the injected detailJsonPath and contentId plus the inherited page fields; initData,
        // pull-to-refresh and onNewIntent all request through here, and the reply rebuilds header
        // and list.
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(contentId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestTopicDetail(true, params);
    }

    /**
     * 获取当前分类之前的项占据的总高度
     */
    private int getHeightBeforeChannel(int i) {
        // Sums the heights of attached child views from index 0 up to the channel's start
        // position, plus headerOffset, which stays 0 in this class; child indices count from the
        // first attached view, not from adapter position 0.
        int heightBefore = 0;
        //i表示当前分类
        for (int j = 0; j < getChannelStartPosition(i); j++) {
            heightBefore += recyclerView.getLayoutManager().getChildAt(j).getHeight();
        }
        heightBefore += headerOffset;
        return heightBefore;
    }

    private PageInfoBean buildPageInfo() {
        // An empty bean is returned when no detail has loaded.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (topicDetail != null) {
            pageInfoBean.setChannelId(channelId);
            pageInfoBean.setContentId(topicDetail.getId());
            pageInfoBean.setTitle(topicDetail.getTitle());
            pageInfoBean.setUrl(topicDetail.getUrl());
            pageInfoBean.setPubTime(topicDetail.getPublishTime());
            // The parent id is the static lastTopicId, which this screen's item click handler sets
            // to contentId.
            pageInfoBean.setContentType(6);
            pageInfoBean.setParentId(AppConstants.lastTopicId);
        }
        return pageInfoBean;
    }

    /**
     * 获取分类在列表中的起始位置
     *
     * @param channelIndex 当前分类的序号
     */
    final int getChannelStartPosition(int channelIndex) {
        // An index past the channel count returns the count itself, not a row position; with 5
        // channels, index 7 gives 5.
        if (channelIndex > channelList.size()) {
            return channelList.size();
        }
        int position = 0;
        for (int i = 0; i < channelIndex; i++) {
            // Channels with a null list add no rows, matching bindChannelList, which adds articles
            // only for non-empty lists.
            if (channelList.get(i).getContentList() != null) {
                position += channelList.get(i).getContentList().size();
            }
        }
        // Every index adds one row per earlier header plus the list's leading row. With 3 articles
        // in the first channel, index 1 gives 3+2=5.
        position += (channelIndex + 1);
        return position;
    }

    /**
     * 绑定各个章节
     */
    private void bindChannelList(List<TopicChannelBean> channelLists) {
        // Refresh indicators stop first; titles, rows and adapter are then cleared so a rebind
        // never appends to the previous data.
        refreshLayout.finishRefresh();
        recyclerView.refreshComplete(pageSize);
        channelTitles.clear();
        itemList.clear();
        adapter.clear();
        // Stored even when null or empty; the list then stays empty and initIndicator is not
        // called.
        this.channelList = channelLists;
        if (channelLists != null && channelLists.size() > 0) {
            //如果章节有数据，就逐个处理（默认有数据的章节与指示器一一对应）
            for (TopicChannelBean bean : channelList) {
                channelTitles.add(bean.getName());
                //设置一个块对象
                NewsItemBean itemBean = new NewsItemBean();
                //标识为专题分类的标题块
                itemBean.setContentType(102);
                // The header row carries the channel id and a topic bean with the group JSON URL;
                // the item click handler opens it like any row and keeps its topic child id.
                itemBean.setId(bean.getId());
                NewsTopicBean topicBean = new NewsTopicBean();
                topicBean.setTitle(bean.getName());
                topicBean.setId(bean.getId());
                topicBean.setGroupJsonUrl(bean.getGroupJsonUrl());
                itemBean.setTopicBean(topicBean);
                //然后将当前分类作为一个项目加入到itemList
                itemList.add(itemBean);
                if (bean.getContentList() != null && bean.getContentList().size() > 0) {
                    //记录文章所属的分类id
                    for (int i = 0; i < bean.getContentList().size(); i++) {
                        // The item click listener resets this tag to an empty string on the same
                        // bean when an article is opened.
                        bean.getContentList().get(i).setTopicChildID(bean.getId());
                    }
                    itemList.addAll(bean.getContentList());
                }
            }
            // Rows are added in one batch, ordered header, articles, header, articles by channel,
            // which is the layout getChannelStartPosition counts on.
            adapter.addItems(false, itemList);
            initIndicator();
            if (adapter.getItemCount() > 0) {
                // Collects ids of rows with content type 22 or 23 into a comma list for one live
                // program request.
                StringBuffer cids = new StringBuffer();
                List<NewsItemBean> beanList = adapter.getDataList();
                for (NewsItemBean newsItemBean : beanList) {
                    if (!TextUtils.isEmpty(newsItemBean.getId()) && (newsItemBean.getContentType() == 22
                            || newsItemBean.getContentType() == 23)) {
                        cids.append(newsItemBean.getId()).append(",");
                    }
                }
                if (cids.length() > 0) {
                    // Cuts the trailing comma: ids a and b build "a,b," and end as "a,b".
                    cids.setLength(cids.length() - 1);
                }
                // No matching rows means no request is sent for this bind.
                if (!TextUtils.isEmpty(cids.toString())) {
                    NewsLiveProgramParams params = new NewsLiveProgramParams();
                    params.setChannelIds(cids.toString());
                    presenter.requestLiveProgram(params);
                }
            }
        }
    }

    /**
     * 绑定专题头区域的数据
     */
    private void bindTopicHeader() {
        // Callers assign topicDetail and contentResult before calling this.
        if (!TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
            topicIv.setVisibility(View.VISIBLE);
            // The logo view is sized from the screen width with ratio code 7 before the image
            // loads.
            LayoutRatioHelper.getInstance().setImageViewWidthByRatioCode(context, topicIv, 7, ScreenUtils.getScreenWidth(this));
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, topicIv, topicDetail.getMTopicLogo());
        } else {
            topicIv.setVisibility(View.GONE);
        }
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTVDesc.setVisibility(View.VISIBLE);
            // The text width, screen width minus 20 dp, is given before the text is posted.
            endTVDesc.initWidth(DensityUtils2.getScreenWidth(this) - DensityUtils2.dp2px(20.0f));
            endTVDesc.setMaxLines(4);
            SpannableString summary = new SpannableString("  " + topicDetail.getDescription());//在前面加两个空格
            Drawable drawableSummary = context.getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            // An image span draws nothing without bounds; the drawable's minimum size keeps its
            // natural size.
            drawableSummary.setBounds(0, 0, drawableSummary.getMinimumWidth(),
                    drawableSummary.getMinimumHeight());
            // The span covers index 0 only, so the icon replaces the first space and the second
            // stays as a gap before the text.
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawableSummary);
            summary.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置图片
            endTVDesc.setCloseSuffix("");
            //延迟500毫秒后再设置原始文本
            endTVDesc.postDelayed(() -> {
                if (endTVDesc != null) {
                    endTVDesc.setOriginalText(summary);
                }
            }, 500);
        } else {
            endTVDesc.setVisibility(View.GONE);
        }
        // Both detail handlers rebuild contentResult just before this call, so only its list can
        // be null here.
        if (contentResult.getList() != null && contentResult.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化指示器组件
     * 注意显示的章节与recyclerView的数据源一一对应
     */
    private void initIndicator() {
        if (magicIndicatorTopic != null) {
            // A fresh navigator is built on each bind so it picks up the current channelTitles;
            // the adapter instance is reused.
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorTopic.setNavigator(commonNavigator);
        }
    }


    private void initRecyclerView() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        leftBtn.setOnClickListener((view -> finish()));
        // Shares the current topicDetail; the button is made visible only in the detail handlers,
        // after topicDetail is set.
        rightBtn.setOnClickListener((view -> {
            ShareInfo info = ShareInfo.getShareInfo(topicDetail);
            ShareDialogManager.getInstance().showShare(activity, info, false);
        }));
        adapter = new NewsItemAdapter(context);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        itemDecoration = new DividerDecoration.Builder(context).setHeight(R.dimen.dimen1).setColorResource(R.color.common_line).build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(lRecyclerAdapter);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself neither pages nor pulls to refresh; refreshLayout handles refresh
        // instead.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.refresh();
        // Each opened item stores this topic as lastTopicId and is marked with fromType 3.
        adapter.setOnItemClickListener((v, item) -> {
            NewsItemBean itemInfo = (NewsItemBean) item;
            AudioBean bean = new AudioBean();
            bean.setTopicId(contentId);
            AppConstants.lastTopicId = contentId;
            bean.setFromType(3);
            if (itemInfo.getContentType() == 102) {
                //表示跳转的是分类
            } else {
                //表示跳转的是文章
                itemInfo.setTopicChildID("");
            }
            AppRouter.openNewsItemWithAudio(itemInfo, bean);
        });

        adapter.setOnItemChildClickListener((holder, view1, position) -> {
            if (view1.getId() == R.id.follow_btn) {
                if (UserManager.getInstance().hasUserId()) {
                    NewsItemBean itemBean = adapter.getDataList().get(position);
                    MediaBean mediaBean = itemBean.getMediaBean();
                    // An isSubScribe of 1 is passed as cancelFollow, so the tap unfollows; the
                    // tracking flag is the reverse, true when the tap follows.
                    updateFollowState(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                } else {
                    // Users without an id are sent to login and no follow state changes.
                    AppRouter.startOneKeyLogin();
                }

            }
        });

        // Auto-play uses only the band between the top bar (42 dp plus status bar) and the bottom
        // bar (48 dp plus navigation bar); a 2000 px screen with a 150 px bottom bar gives a lower
        // edge of 1850.
        int screenHeight = CommonUtil.getScreenHeight(context);
        int bottomHeight = context.getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen48) + StatusBarUtil.getNavigationBarHeight(context);
        int topHeight = context.getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen42) + CommonUtil.getStatusBarHeight(context);
        VideoAutoPlayHelper videoAutoPlayHelper = new VideoAutoPlayHelper(com.solmelio.gansu.core.R.id.video_view, topHeight, (screenHeight - bottomHeight));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // firstVisible caches the last handled first row so video checks run only when it
            // changes; lastVisible is one past the last visible row.
            int firstVisible;
            int lastVisible;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second stage of moveToPosition's far-target case: after smoothScrollToPosition
                // has brought the row on screen, the state change lets this call find it in the
                // visible range and align its top.
                if (needsScrollToPosition) {
                    needsScrollToPosition = false;
                    // Tab sync pauses for the correction, but moveToPosition turns it back on
                    // before returning.
                    scrollListenerEnabled = false;
                    moveToPosition(layoutManager, recyclerView, pendingScrollPosition);
                    // Forces the tab strip fully opaque, whatever alpha onOffsetChanged last set.
                    magicIndicatorTopic.setAlpha(1.0f);
                }
                //视频
                if (CommonUtil.isWifiConnected(context)) {
                    // Scroll state reaches the auto-play helper only on Wi-Fi.
                    videoAutoPlayHelper.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On a match, indicatorSyncing is false only during the two indicator calls, and
                // the return skips the video checks for that event.
                if (scrollListenerEnabled) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < channelTitles.size(); i++) {
                        // Only an exact match selects a tab: with 3 articles in the first channel,
                        // row 5 selects tab 1 and rows 2 to 4 change nothing.
                        if (firstVisibleItem == getChannelStartPosition(i)) {
                            indicatorSyncing = false;
                            magicIndicatorTopic.onPageSelected(i);
                            magicIndicatorTopic.onPageScrolled(i, 0.0f, 0);
                            indicatorSyncing = true;
                            return;
                        }
                    }
                }

                //视频
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        // Visible range and playback checks run only when the first visible row
                        // changes.
                        if (firstVisible != linearLayoutManager.findFirstVisibleItemPosition()) {
                            firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                            lastVisible = linearLayoutManager.findLastVisibleItemPosition() + 1;
                            videoAutoPlayHelper.onVisibleRangeChanged(firstVisible, lastVisible);
                            int playPosition = GSYVideoManager.instance().getPlayPosition();
                            // A video playing outside the half-open range first to lastVisible is
                            // released unless it is full screen; negative positions are skipped.
                            if (playPosition >= 0 && (playPosition < firstVisible || playPosition >= lastVisible)) {
                                if (!GSYVideoManager.isFullState((Activity) context)) {
                                    GSYVideoManager.releaseAllVideos();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // Same emptiness test as bindTopicHeader, so a call with no carousel leaves the banner
        // unchanged.
        if (contentResult == null || contentResult.getList() == null || contentResult.getList().isEmpty()) {
            return;
        }
        banner.setIndicator(new RectangleIndicator(this));
        banner.setIndicatorGravity(0);
        banner.setAdapter(new NewsBannerAdapter(contentResult.getList()));

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // Only the media id from the request is used; the response body is ignored.
        NewsListUpdater.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_channel_detail;
    }

    @Override
    protected void initData() {
        // Injection must come before loadTopicDetail, which reads contentId and detailJsonPath;
        // initRecyclerView also runs first so the adapter exists when a reply arrives.
        ARouter.getInstance().inject(this);
        appBar.addOnOffsetChangedListener(this);
        banner.addBannerLifecycleObserver(this);
        initRecyclerView();
        loadTopicDetail();
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(context));
        // Pull-to-refresh repeats the full detail request, which rebinds the header and every
        // channel.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTopicDetail();
            }
        });
    }

    /**
     * Scrolls so row n, a wrapper position, ends at the top. Rows above the first visible one
     * scroll straight there, visible rows scroll by their current top, and rows below the screen
     * take two steps, the second from the scroll listener.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        //然后区分情况
        int movePosition = n;
        if (movePosition <= first) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(movePosition);
        } else if (movePosition <= last) {
            //当要置顶的项已经在屏幕上显示时
            int movePos = movePosition - first;
            // Children are indexed from the first visible row: with first 2 and n 5, child 3 is
            // the target and the list scrolls by its top.
            int top = mRecyclerView.getChildAt(movePos).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(movePosition);
            //这里这个变量是用在RecyclerView滚动监听里面的
            pendingScrollPosition = movePosition;
            needsScrollToPosition = true;
        }
        // Runs in every case, so onScrolled's tab sync is active again while the smooth scroll
        // runs.
        scrollListenerEnabled = true;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }


    @Override
    public void setPresenter(TopicChannelDetailWrapper.Presenter presenter) {
        this.presenter = (TopicChannelDetailPresenter) presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Runs on the main thread; every row whose id equals the event's content id is redrawn,
        // including duplicates.
        if (null != event && !TextUtils.isEmpty(event.getContentId()) && adapter.getItemCount() > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Object object = adapter.getDataList().get(i);
                if (object instanceof NewsItemBean) {
                    NewsItemBean bean = (NewsItemBean) object;
                    if (!TextUtils.isEmpty(bean.getId()) && bean.getId().equals(event.getContentId())) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }

    }


    @Override
    public void handleTopicDetail(NewsDetailResult result) {
        refreshLayout.finishRefresh();
        recyclerView.refreshComplete(pageSize);
        topicDetail = result.getTopicDetailResult();
        // Page-start tracking fires only for a real detail; a missing one becomes an empty result
        // so bindTopicHeader and sharing can read it.
        if (topicDetail == null) {
            topicDetail = new TopicDetailResult();
        } else {
            StatisticsUtils.trackPageStart(buildPageInfo());
        }
        rightBtn.setVisibility(View.VISIBLE);
        // The carousel list goes into a fresh holder before bindTopicHeader, which needs it.
        contentResult = new NewsContentResult();
        contentResult.setList(topicDetail.getCarouselList());
        bindTopicHeader();
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        refreshLayout.finishRefresh();
        recyclerView.refreshComplete(pageSize);
        if (pageNum == 1) {
            //仅第一页时更新专题详情
            topicDetail = response.getTopicDetail();
            if (topicDetail == null) {
                topicDetail = new TopicDetailResult();
            } else {
                StatisticsUtils.trackPageStart(buildPageInfo());
            }
            rightBtn.setVisibility(View.VISIBLE);
            contentResult = new NewsContentResult();
            contentResult.setList(response.getCarouseList());
            bindTopicHeader();
        }
        // Channels are rebound on every page, replacing the list rather than appending to it.
        bindChannelList(response.getChannelList());
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> list = response.getList();
        // For each program, every row whose id equals the program's channel id, with type 22 or 23
        // and a radio bean, takes its live program name; one full refresh follows.
        if (list != null && list.size() > 0) {
            for (NewsLiveProgramResponse programResponse : list) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (programResponse != null && TextUtils.equals(programResponse.getChannelId(), adapter.getDataList().get(i).getId())
                            && (adapter.getDataList().get(i).getContentType() == 22 || adapter.getDataList().get(i).getContentType() == 23)
                            && adapter.getDataList().get(i).getRadioTelevisionBean() != null) {
                        adapter.getDataList().get(i).getRadioTelevisionBean().setLiveProgramName(programResponse.getLiveProgramName());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        int halfHeight = scrollRange / 2;
        if (offset <= halfHeight) {
            magicIndicatorTopic.setAlpha((float) offset / halfHeight);
        } else {
            magicIndicatorTopic.setAlpha((float) (scrollRange - offset) / halfHeight);
        }
        // The strip shows as the bar collapses: with a 400 px range, offset 100 gives 199/400,
        // about 0.50, and stays hidden; offset 300 gives 599/400, about 1.5, and shows.
        float alpha = (float) (2 * offset - 1) / scrollRange;
        magicIndicatorTopic.setAlpha(alpha);
        if (alpha > 0.5) {
            magicIndicatorTopic.setVisibility(View.VISIBLE);
        } else {
            magicIndicatorTopic.setVisibility(View.GONE);
        }
        if (topicDetail != null && contentResult != null) {
            // With a non-null but empty carousel list, no logo and no description, the strip is
            // forced fully opaque; its visibility still follows the rule above.
            if (contentResult.getList() != null && TextUtils.isEmpty(topicDetail.getMTopicLogo()) && TextUtils.isEmpty(topicDetail.getDescription()) && (contentResult.getList() == null || contentResult.getList().size() <= 0)) {
                magicIndicatorTopic.setAlpha(1.0f);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A full-screen player takes the back press and the screen stays open.
        if (MediaPlayerManager.backFromFullScreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Page-end tracking uses the same page info as the start, empty when no detail loaded.
        StatisticsUtils.trackPageEnd(buildPageInfo(), (double) 1, enterTime);
        // Players stay alive while the floating window shows, so playback can go on outside this
        // screen.
        if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.releaseAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Media pauses and resumes with this screen's lifecycle.
        MediaPlayerManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerManager.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that inject reads the new extras.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Reloads with the current page fields, so the new topic replaces header and list.
        loadTopicDetail();
    }
}
