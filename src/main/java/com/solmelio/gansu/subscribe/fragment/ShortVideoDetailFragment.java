/*
 * Loads pages of video items for the injected channel through the presenter: the pai list request
 * for the "paipai" and "mppp" source types, and the channel news list for all others. The items
 * are shown in a vertical list driven by a PagerSnapHelper. Scroll callbacks decide which item is
 * current. The first onScrolled after page one starts the snapped player, and each idle state
 * starts a newly snapped player, requests its detail once and reports page start, switch and end
 * statistics. Presenter callbacks write server results into the matching NewsItemBean and refresh
 * that row with a payload. Pause records the playback position and whether to restore it, and
 * resume seeks back and restarts.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.adapter.VideoListAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.TrackUtil;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.BottomDialog;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.refreshHeader.CustomRefreshHeader2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.UnPublicPaiPaiEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Vertical, one-item-at-a-time video list for the injected channel. It plays the snapped item,
 * keeps like, collect and follow state in sync across instances through EventBus, and keeps
 * per-item playback positions keyed by this instance's screenHash.
 */
@Route(path = "/subscribe/ShortVideoDetailFragment")
public class ShortVideoDetailFragment extends BasePresenterFragment<MediaShortVideoPresenter>
        implements MediaShortVideoWrapper.View {

    private static final Long DEFAULT_DELAY = 1500L;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    private LinearLayoutManager layoutManager;
    @Autowired
    ChannelBean channel;
    private VideoListAdapter videoAdapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private MediaShortVideoWrapper.Presenter mediaPresenter;
    /**
     * Player view inside the snapped item. It is replaced whenever the first-page pass in
     * onScrolled or initCurrentVideo finds a snap view, and it is read by pause, resume,
     * pull-to-refresh and the bottom sheet.
     */
    private PdmiVerticalPlayer currentPlayer;
    private LocalDataManager localDataManager;
    /**
     * When true, savedSeekPosition must be applied to currentPlayer. It is set on pull-to-refresh
     * while the first item plays and on pause, and cleared once onScrolled or onFragmentResume
     * applies the position.
     */
    private boolean needSeekRestore;
    private long savedSeekPosition;
    /**
     * Play tag of the last player found or started. initCurrentVideo compares it with the snapped
     * player's tag to detect an item change, and matches it against item ids to find the item
     * being left.
     */
    private String playTag;
    /**
     * Page info of the item left at the last switch; trackPageSwitch receives it as the previous
     * page.
     */
    private PageInfoBean currentPageInfo;

    /**
     * True from onFragmentResume until onFragmentPause or onDestroyView; players are started
     * automatically only while it is true.
     */
    private boolean resumed = false;
    private String extraInfo;
    /**
     * Layout position from the last onScrolled; initCurrentVideo turns it into a data-list index.
     */
    private int firstVisiblePosition;
    /**
     * Data index of the item whose page view is being tracked. It starts at -1 so the first item
     * is always reported, and onDestroy uses it to end tracking.
     */
    private int currentPosition = -1;
    private boolean mediaClicked;

    /**
     * Wall-clock time of the last item switch, passed to trackPageEnd for the item being left.
     */
    private long playStartTime;
    private PagerSnapHelper snapHelper;
    /**
     * Id of a pai whose publish is pending. handlePublishPaiPai acts only while it is non-empty,
     * and both a successful publish and a publish error reset it to empty.
     */
    private String pendingPublishId;
    /**
     * This instance's hashCode, set in initData. It prefixes saved playback keys and tags outgoing
     * praise events so changeItemState can skip this instance's own posts.
     */
    private int screenHash;
    /**
     * The single description sheet; any drag or fling closes it, and each matching
     * VerticalBottomEvent replaces it.
     */
    private BottomDialog bottomDialog;
    /**
     * Item ids whose detail was already requested, mapped to their content type. It is cleared
     * when page one arrives, so a refresh fetches details again.
     */
    private Map<String, Integer> requestedTypes;

    // 网络变化监听
    private NetInfoModule netInfoModule;

    /**
     * 列表滚动时是否需要初始化首个视频，处理完成后置 false，重新加载第一页时重置为 true。
     */
    private boolean initialScrollPending = true;


    @Override
    public boolean isEventBus() {
        return true;
    }



    /**
     * Must run after snapHelper and videoAdapter exist, because both registered listeners
     * dereference them; initViews calls it after creating them.
     */
    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closing the sheet at the start of a drag or settle keeps it from staying open
                // over the next item.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 0. 停止滚动: 初始化当前显示的视频
                    initCurrentVideo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 1. 得到第一个显示 item
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Runs once per loaded first page. handlePaiList re-arms the flag and scrolls the
                // list 10 px down and back, which fires this callback without user input, so the
                // first video can start although no idle state has occurred yet.
                if (initialScrollPending && videoAdapter.getItemCount() > 0) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        currentPlayer = snapView.findViewById(R.id.video_view);
                        if (currentPlayer != null) {
                            // A position saved by pull-to-refresh on the first item goes to the
                            // new player both as its start seek and directly on the manager. It is
                            // then cleared so later scrolls do not seek again.
                            if (needSeekRestore) {
                                currentPlayer.setSeekOnStart(savedSeekPosition);
                                currentPlayer.getGSYVideoManager().seekTo(savedSeekPosition);
                                needSeekRestore = false;
                                savedSeekPosition = 0;
                            }
                            // A fragment that is not resumed only records the player and its tag
                            // here.
                            if (resumed) {
                                currentPlayer.startPlayLogic();
                            }
                            playTag = currentPlayer.getPlayTag();
                        }
                    }
                    // 加载第一条 item 的详情
                    NewsItemBean bean = (NewsItemBean) videoAdapter.getItem(0);
                    Log.d(TAG, "onScrolled: id=" + bean.getId());
                    requestDetailIfNeeded(bean.getContentId(), bean.getId(), bean.getContentType());

                    // 第一个可见 item 的页面统计
                    if (currentPosition != 0) {
                        currentPosition = 0;
                        StatisticsUtils.trackPageStart(buildPageInfo((NewsItemBean) videoAdapter.getItem(0)));
                    }
                    initialScrollPending = false;
                }
            }
        });

        // The row callbacks index getDataList directly with the position they receive.
        videoAdapter.setListener(new VideoListAdapter.VideoActionListener() {
            @Override
            public void onShareClick(int position) {

                NewsItemBean itemBean = videoAdapter.getDataList().get(position);
                showShareSheet(itemBean);

            }

            @Override
            public void onBackClick(int position) {

            }

            @Override
            public void onFollowClick(int position) {

                NewsItemBean itemBean = videoAdapter.getDataList().get(position);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                followMediaParams.mediaId = itemBean.getMediaBean().getMediaId();
                // Only the follow request is sent here; the row changes when handleFollowMedia
                // receives the response.
                mediaPresenter.requestFollowMedia(followMediaParams);

            }

            @Override
            public void onMediaClick(int position, long currentPosition) {

                // Set before navigating away. The playback position is saved only when it is
                // positive, under the key screenHash + item id. For example, hash 12345 and id
                // "abc" give "12345abc".
                mediaClicked = true;


                Map<String, Long> map = new HashMap<>();
                String key = screenHash + videoAdapter.getDataList().get(position).getId();
                map.put(key, currentPosition);
                if (null != localDataManager && currentPosition > 0) {
                    localDataManager.saveLongMap(map, key);
                }

                AppRouter.openMedia(videoAdapter.getDataList().get(position).getMediaBean());


            }

            // The request depends on the item's current flag: an isPraise of 1 sends a cancel, and
            // any other value sends an add. The statistic reports praise as true only when the
            // flag was 0. For example, a flag of 1 sends the cancel request and reports
            // praise=false.
            @Override
            public void onPraiseClick(int position) {
                NewsItemBean itemBean = videoAdapter.getDataList().get(position);
                int isPraise = 0;
                if (itemBean.isSubscribe()) {
                    AddPraiseParams addPraiseParams = new AddPraiseParams();
                    addPraiseParams.setContentId(itemBean.getId());
                    isPraise = itemBean.getMediaBean().getIsPraise();
                    if (isPraise == 1) {
                        mediaPresenter.mediaDelPraise(addPraiseParams);
                    } else {
                        mediaPresenter.mediaAddPraise(addPraiseParams);
                    }
                } else if (itemBean.isArticle()) {
                    NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                    newsAddPraiseParams.setId(itemBean.getId());
                    isPraise = itemBean.getArticleBean().getIsPraise();
                    if (isPraise == 1) {
                        mediaPresenter.cancelPraise(newsAddPraiseParams);
                    } else {
                        mediaPresenter.addPraise(newsAddPraiseParams);
                    }
                }
                boolean praise = isPraise == 0;

                StatisticsUtils.trackPraise(praise, buildPageInfo(itemBean));

            }

            // Stores the reported position under the same screenHash-plus-id key that onMediaClick
            // uses, so the next play click can resume from it. Positions of zero or less are not
            // stored.
            @Override
            public void onStopTracking(long currentPosition, int position) {
                Map<String, Long> map = new HashMap<>();
                String key = screenHash + videoAdapter.getDataList().get(position).getId();
                map.put(key, currentPosition);
                if (null != localDataManager && currentPosition > 0) {
                    localDataManager.saveLongMap(map, key);
                }
            }

            @Override
            public void onCollectClick(int position) {
                NewsItemBean itemBean = videoAdapter.getDataList().get(position);
                handleCollect(itemBean);
            }

            // Consumes a saved position. When one exists for this screen and item and the player
            // is not already playing, it becomes the start seek and the entry is removed, so it
            // applies once. This path needs localDataManager, which initData sets before initViews
            // registers this listener.
            @Override
            public void onPlayClick(String id, PdmiVerticalPlayer videoView) {
                String key = screenHash + id;
                Map<String, Long> saved = localDataManager.getLongMap(key);
                if (saved.containsKey(key) && !videoView.getGSYVideoManager().isPlaying()) {
                    videoView.setSeekOnStart(saved.get(key));
                    localDataManager.removeCacheEntry(key);
                }
            }
        });
    }

    /**
     * The sender hash lets changeItemState in this instance ignore the event while other instances
     * apply it.
     */
    private void postPraiseState(PaiPraiseStateEvent praiseStateEvent) {
        praiseStateEvent.setSenderHash(screenHash);
        EventBus.getDefault().post(praiseStateEvent);
    }

    /**
     * Toggles collect based on the current flag of the media or article bean; media items also
     * send the media id and user id with the content id. Only the add paths report a collect
     * statistic. Rows change later in handleAddCollect or handleCancelCollect.
     */
    private void handleCollect(NewsItemBean itemBean) {
        if (itemBean.isSubscribe()) {
            MediaAddCollectParams params = new MediaAddCollectParams();
            params.setContentId(itemBean.getId());
            params.setMediaId(itemBean.getMediaBean().getMediaId());
            params.setUserId(UserManager.getInstance().getUserId());
            if (itemBean.getMediaBean().getIsCollect() == 0) {
                mediaPresenter.mediaAddCollect(params);
                StatisticsUtils.trackCollect(buildPageInfo(itemBean));
            } else {
                mediaPresenter.mediaDelCollect(params);
            }

        } else {
            if (itemBean.getArticleBean().getIsCollect() == 1) {
                CancelCollectParams cancelCollectParams = new CancelCollectParams();
                cancelCollectParams.setContentIds(itemBean.getId());
                mediaPresenter.cancelCollect(cancelCollectParams);
            } else {
                AddCollectParams addCollectParams = new AddCollectParams();
                addCollectParams.setContentId(itemBean.getId());
                StatisticsUtils.trackCollect(buildPageInfo(itemBean));
                mediaPresenter.addCollect(addCollectParams);
            }
        }
    }

    /**
     * Requires channel to be non-null. The media id is filled only for subscribe items.
     */
    private PageInfoBean buildPageInfo(NewsItemBean itemBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setChannelId(channel.getId());
        pageInfoBean.setTitle(itemBean.getTitle());
        pageInfoBean.setContentId(itemBean.getId());
        pageInfoBean.setUrl(itemBean.getUrl());
        pageInfoBean.setPubTime(itemBean.getPublishTime());
        if (itemBean.isSubscribe()) {
            pageInfoBean.setMediaId(itemBean.getMediaBean().getMediaId());
        }
        pageInfoBean.setContentType(itemBean.getContentType());
        return pageInfoBean;
    }

    /**
     * Order matters: the snap helper, adapter and layout manager must exist before initListeners
     * registers the callbacks that use them.
     */
    private void initViews() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        videoAdapter = new VideoListAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        CustomRefreshHeader2 header = new CustomRefreshHeader2(getContext());
        header.themeMode = 2;
        header.updateLogo();
        recyclerView.setRefreshHeader(header);
        wrapperAdapter = new LRecyclerViewAdapter(videoAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setNoMore(false);
        initListeners();
        recyclerView.setLoadMoreEnabled(true);
        // Pull-to-refresh keeps the first item's position only while that item is playing, so the
        // reloaded first page resumes there in onScrolled. A refresh from any other item reloads
        // without a seek.
        recyclerView.setOnRefreshListener(() -> {
            // 保存当前播放位置
            if (currentPlayer != null && currentPosition == 0 && currentPlayer.isInPlayingState()) {
                savedSeekPosition = currentPlayer.getGSYVideoManager().getCurrentPosition();
                needSeekRestore = true;
            }
            recyclerView.setNoMore(false);
            pageNum = 1;
            loadData();
        });
        // Load-more reuses pageNum, which handlePaiList advances only after a page that leaves
        // more items to fetch.
        recyclerView.setOnLoadMoreListener(() -> loadData());
    }

    /**
     * Next page to request. It is reset to 1 for a refresh and for an empty resumed list, and page
     * 1 replaces the adapter's data instead of appending to it.
     */
    private int pageNum = 1;

    /**
     * Drops an item's saved playback position, so its next play starts without a stored seek.
     */
    private void removeSavedPosition(String id) {
        if (localDataManager != null) {
            String key = screenHash + id;
            localDataManager.removeCacheEntry(key);
        }
    }

    /**
     * Does nothing while channel is null. The pai list request carries only paging values, while
     * the news list request also sends the channel id and json path.
     */
    private void loadData() {

        if (null != channel) {

            if (TextUtils.equals(channel.getSourceType(),"paipai") || TextUtils.equals(channel.getSourceType(),"mppp")){

                ObtainAllPaiParams params = new ObtainAllPaiParams();
                params.setPageNum(pageNum);
                params.setPageSize(pageSize);
                mediaPresenter.requestAllPaiList(params);

            }else {

                NewsContentListParams tokenParams = new NewsContentListParams();
                tokenParams.setChannelId(channel.getId());
                tokenParams.setPageNum(pageNum);
                tokenParams.setPageSize(pageSize);
                tokenParams.setJsonPath(channel.getJsonPath());

                mediaPresenter.requestNewsListResult(tokenParams);
            }
        }
    }

    /**
     * 请求内容详情，按 item.id 去重，同一条只请求一次
     */
    private void requestDetailIfNeeded(String cId, String contentId, int contentType) {
        // The id is recorded before the request is sent, so a detail request that fails is not
        // sent again until page one reloads. Subscribe content types use the media detail request
        // with cId, and every other type uses the news detail request.
        if (!requestedTypes.containsKey(contentId)) {
            requestedTypes.put(contentId, contentType);
            if (NewsItemBean.isSubscribe(contentType)) {
                Log.d(TAG, "requestDetail: id=" + contentId);
                MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
                mediaContentDetailParams.setContentId(contentId);
                mediaContentDetailParams.setCId(cId);
                mediaPresenter.requestMediaDetail(mediaContentDetailParams);
            } else {
                NewsDetailParams detailParams = new NewsDetailParams();
                detailParams.setId(contentId);
                detailParams.setContentType(contentType);
                mediaPresenter.requestNewsDetailResult(detailParams);
            }
        }
    }

    /**
     * Created once. When the shared player is playing and the network status turns to "WIFI" or
     * "MOBILE", it finds the item whose id equals the player's play tag and passes the status to
     * that item's holder. Holder type 1 is used for subscribe items and type 2 for all other
     * items.
     */
    private void initNetListener() {
        if (null == netInfoModule) {
            netInfoModule = new NetInfoModule(getContext().getApplicationContext(), s -> {
                if (MediaPlayerManager.instance().isPlaying()) {
                    if (TextUtils.equals(s, "WIFI")) {
                        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
                            NewsItemBean itemBean = videoAdapter.getDataList().get(i);
                            if (TextUtils.equals(MediaPlayerManager.instance().getPlayTag(), itemBean.getId())) {
                                if (itemBean.isSubscribe()) {
                                    MediaVerticalVideoHolder pyqTextHolder = (MediaVerticalVideoHolder) videoAdapter.findHolder(1, itemBean.getId());
                                    pyqTextHolder.setVideoNetStatus(itemBean.getId(), s);
                                } else {
                                    NormalVerticalVideoHolder pyqTextHolder = (NormalVerticalVideoHolder) videoAdapter.findHolder(2, itemBean.getId());
                                    pyqTextHolder.setVideoNetStatus(itemBean.getId(), s);
                                }
                            }
                        }
                    } else if (TextUtils.equals(s, "MOBILE")) {
                        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
                            NewsItemBean itemInfo = videoAdapter.getDataList().get(i);
                            if (TextUtils.equals(MediaPlayerManager.instance().getPlayTag(), itemInfo.getId())) {
                                if (itemInfo.isSubscribe()) {
                                    MediaVerticalVideoHolder pyqTextHolder = (MediaVerticalVideoHolder) videoAdapter.findHolder(1, itemInfo.getId());
                                    pyqTextHolder.setVideoNetStatus(itemInfo.getId(), s);
                                } else {
                                    NormalVerticalVideoHolder pyqTextHolder = (NormalVerticalVideoHolder) videoAdapter.findHolder(2, itemInfo.getId());
                                    pyqTextHolder.setVideoNetStatus(itemInfo.getId(), s);
                                }
                            }
                        }
                    }
                }
            });
            netInfoModule.onHostResume();
        }
    }

    /**
     * Praise and comment counts are written to both the list item and its article bean, so rows
     * reading either see the server values; every other field, including the id, goes only onto
     * the article bean.
     */
    private void fillArticleDetail(NewsItemBean itemBean, NewsArticleBean articleBean, ArticleDetailResult detailResult) {
        itemBean.setPraiseCount(detailResult.getPraiseCount());
        itemBean.setCommentCount(detailResult.getCommentCount());
        itemBean.setNewsIsPraise(detailResult.getIsPraise());
        articleBean.setIsPraise(detailResult.getIsPraise());
        articleBean.setPraiseCount(detailResult.getPraiseCount());
        articleBean.setCommentCount(detailResult.getCommentCount());
        articleBean.setIsComment(detailResult.getIsComment());
        articleBean.setIsShield(detailResult.getIsShield());
        articleBean.setOpenPraise(detailResult.getOpenPraise());
        articleBean.setPayAmount(detailResult.getPayAmount());
        articleBean.setMoVideoPath(detailResult.getMoVideoPath());
        articleBean.setLinkType(detailResult.getLinkType());
        articleBean.setUserName(detailResult.getUserName());
        articleBean.setDescription(detailResult.getDescription());
        articleBean.setCoverImg(detailResult.getCoverImg());
        articleBean.setCoverImg_s(detailResult.getMCoverImg_s());
        articleBean.setOpenPraise(detailResult.getOpenPraise());
        articleBean.setCreatetime(detailResult.getCreatetime());
        articleBean.setPublishTime(detailResult.getPublishTime());
        articleBean.setId(detailResult.getId());
        articleBean.setPayAmount(detailResult.getPayAmount());
        articleBean.setTitle(detailResult.getTitle());
        articleBean.setShorttitle(detailResult.getShorttitle());
    }

    /**
     * Passes the list position so that handleUnPublishPaiPai can post it together with the id.
     */
    private void unpublishPai(MediaBean item, int position) {
        PublishPaipaiParams params = new PublishPaipaiParams();
        params.setId(item.getId());
        params.setPosition(position);
        mediaPresenter.UnPublishPaiPaiLogic(params);
    }


    /**
     * 滚动停止后处理当前吸附的视频：上报上一条视频的统计并播放当前视频
     */
    private void initCurrentVideo() {
        Log.d(TAG, "setVideoInit: ");

        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            currentPlayer = snapView.findViewById(R.id.video_view);
            if (currentPlayer != null) {
                // A non-empty playTag that differs from the snapped player's tag means the user
                // moved to another item. The old item's page end is reported, its saved position
                // is dropped, the new player starts if resumed, and the timer restarts. Settling
                // back on the same item does none of this.
                if (!TextUtils.isEmpty(playTag) && !playTag.equals(currentPlayer.getPlayTag())) {
                    for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
                        NewsItemBean itemBean = videoAdapter.getDataList().get(i);
                        if (TextUtils.equals(playTag, itemBean.getId())) {
                            currentPageInfo = buildPageInfo(itemBean);
                            // 移除已保存的播放位置
                            removeSavedPosition(playTag);
                            StatisticsUtils.trackPageEnd(currentPageInfo, 1.0, playStartTime);
                        }
                    }
                    if (resumed) {
                        currentPlayer.startPlayLogic();
                    }
                    playStartTime = System.currentTimeMillis();
                }
                playTag = currentPlayer.getPlayTag();
            }
            ImageView itemVideoBtn = snapView.findViewById(R.id.item_videoBtn);
            if (itemVideoBtn != null) {
                itemVideoBtn.setImageResource(R.drawable.video_vertical_start);
            }
            // Converts the first visible layout position into a data index by subtracting one and
            // clamping at zero. For example, a first visible position of 3 gives data item 2, and
            // a position of 0 gives item 0.
            int value = firstVisiblePosition - 1;
            if (value < videoAdapter.getDataList().size()) {
                if (value < 0) {
                    value = 0;
                }
                if (!videoAdapter.getDataList().isEmpty()) {
                    Log.d(TAG, "setVideoInit: value=" + value);
                    NewsItemBean itemBean = videoAdapter.getDataList().get(value);
                    PageInfoBean pageInfo = buildPageInfo(itemBean);
                    requestDetailIfNeeded(itemBean.getContentId(), itemBean.getId(), itemBean.getContentType());
                    // The switch statistic and click record are sent only when the index changes,
                    // so repeated idle states on the same item do not duplicate them.
                    if (currentPosition != value) {
                        currentPosition = value;
                        StatisticsUtils.trackPageSwitch(pageInfo, currentPageInfo);
                        TrackUtil.trackNewsClick(getContext(), itemBean, false);
                    }
                }
            }

        }
    }

    /**
     * Share info comes from the media bean for subscribe items and from the article bean for
     * article items; any other item opens no sheet, although the collect listener is still
     * replaced. The listener ignores the status it receives and toggles using the item's own flag
     * through handleCollect.
     */
    private void showShareSheet(NewsItemBean itemBean) {
        ShareInfo shareInfo = null;
        if (itemBean.isSubscribe()) {
            MediaBean mediaBean = itemBean.getMediaBean();
            shareInfo = ShareInfo.getShareInfo(mediaBean);
        } else if (itemBean.isArticle()) {
            NewsArticleBean articleBean = itemBean.getArticleBean();
            shareInfo = ShareInfo.getShareInfo(articleBean);
        }

        ShareDialogManager.getInstance().setCollectListener(new ShareDialogManager.CollectListener() {
            @Override
            public void onCollectChanged(int status) {
                handleCollect(itemBean);
            }

            @Override
            public void onDismissed() {
            }
        });

        if (null != shareInfo) {
            ShareDialogManager.getInstance().showShareInternal(getActivity(), shareInfo, false, false, null, true, false, false);
        }

    }



    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {

    }

    /**
     * Returns early when the views do not exist yet. Follow state from any sender is applied to
     * every subscribe item of that media id, and the whole list refreshes once for each matching
     * item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent followEvent) {
        if (videoAdapter == null) return;
        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
            NewsItemBean itemBean = videoAdapter.getDataList().get(i);
            if (itemBean.getMediaBean() != null && itemBean.isSubscribe() && TextUtils.equals(followEvent.getMediaId(), itemBean.getMediaBean().getMediaId())) {
                itemBean.getMediaBean().setIsSubScribe(followEvent.getIsSubscribe());
                videoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Events from this instance are skipped because handleMediaAddPraise and handleMediaDelPraise
     * have already applied them here through handleState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent stateEvent) {
        if (screenHash == stateEvent.getSenderHash()) {
            return;
        }
        handleState(stateEvent);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Updates only the first item with the id. getAdapterPosition(false, i) maps the data index to
     * the wrapper adapter's position, so the collect payload reaches the right row.
     */
    @Override
    public void handleAddCollect(CommonResponse response, String id) {
        ToastUtils2.show(getString(R.string.coll_success));
        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
            NewsItemBean itemBean = videoAdapter.getDataList().get(i);
            if (TextUtils.equals(id, itemBean.getId())) {
                if (itemBean.isSubscribe()) {
                    itemBean.getMediaBean().setIsCollect(1);
                } else if (itemBean.isArticle()) {
                    itemBean.getArticleBean().setIsCollect(1);
                }
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_COLLECT);
                return;
            }
        }
    }

    /**
     * Unlike collect, every item whose article id matches is updated: its count changes through
     * addPraise(true) and its flag is set to 1.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        if (newsPraiseBean != null) {
            String id = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < videoAdapter.getItemCount(); i++) {
                    NewsItemBean item = videoAdapter.getDataList().get(i);
                    NewsArticleBean bean = item.getArticleBean();
                    if (bean != null && bean.getId().equals(id)) {
                        bean.addPraise(true);
                        bean.setIsPraise(1);
                        wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_PRAISE);
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelCollect(CommonResponse response, String id) {
        ToastUtils2.show(getString(R.string.coll_cancel));
        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
            NewsItemBean item = videoAdapter.getDataList().get(i);
            if (TextUtils.equals(id, item.getId())) {
                if (item.isSubscribe()) {
                    item.getMediaBean().setIsCollect(0);
                } else if (item.isArticle()) {
                    item.getArticleBean().setIsCollect(0);
                }
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_COLLECT);
                return;
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        if (newsPraiseBean != null) {
            String id = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < videoAdapter.getItemCount(); i++) {
                    NewsItemBean item = videoAdapter.getDataList().get(i);
                    NewsArticleBean bean = item.getArticleBean();
                    if (bean != null && bean.getId().equals(id)) {
                        bean.addPraise(false);
                        bean.setIsPraise(0);
                        wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_PRAISE);
                    }
                }
            }
        }
    }

    /**
     * On success, the event carries the current data list and pageNum rather than a single id.
     */
    @Override
    public void handleDeletePai(CommonResponse response) {
        if (response != null && response._success) {
            EventBus.getDefault().post(new PaiDeleteEvent(videoAdapter.getDataList(), pageNum));
        }
    }

    @Override
    public void handleDelMedia(CommonResponse response) {

    }

    /**
     * Dispatches on the class name of the failing logic. List and property failures end the
     * refresh or load state of the list. A failed publish closes the loading dialog and clears
     * pendingPublishId, so handlePublishPaiPai will then do nothing.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            recyclerView.refreshComplete(pageSize);
            ToastUtils2.show(errorMsg);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            recyclerView.refreshComplete(pageSize);
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else if (DeletePaiPaiLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else if (PublishPaiPaiLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg);
            LoadingDialog.dismissLoading();
            pendingPublishId = "";
        }
    }

    /**
     * The response is not inspected; every subscribe item from the followed media is marked as
     * subscribed (1).
     */
    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams item) {
        String mediaId = item.getMediaId();
        if (!TextUtils.isEmpty(mediaId)) {
            for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
                NewsItemBean itemBean = videoAdapter.getDataList().get(i);
                if (itemBean.isSubscribe() && TextUtils.equals(mediaId, itemBean.getMediaBean().getMediaId())) {
                    itemBean.getMediaBean().setIsSubScribe(1);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_SUBSCRIBE);
                }
            }
        }
    }

    /**
     * Updates the first media item with the id, then builds a state event carrying the new count
     * and flag. The event is posted to other instances and applied here through handleState, which
     * refreshes the row with the praise payload.
     */
    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        if (newsPraiseBean != null) {
            String id = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < videoAdapter.getItemCount(); i++) {
                    NewsItemBean bean = videoAdapter.getDataList().get(i);
                    MediaBean mediaBean = bean.getMediaBean();
                    if (mediaBean != null && TextUtils.equals(mediaBean.getId(), id)) {
                        int num = mediaBean.addPraise(true);
                        mediaBean.setPraiseCount(num);
                        mediaBean.setIsPraise(1);
                        bean.setMediaBean(mediaBean);
                        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                        event.setIsPraise(1);
                        event.setId(mediaBean.getId());
                        event.setPraiseCount(mediaBean.getPraiseCount());
                        postPraiseState(event);
                        handleState(event);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same as the add path, with the flag cleared to 0.
     */
    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        if (newsPraiseBean != null) {
            String id = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < videoAdapter.getItemCount(); i++) {
                    NewsItemBean data = videoAdapter.getDataList().get(i);
                    MediaBean bean = data.getMediaBean();
                    if (bean != null && TextUtils.equals(bean.getId(), id)) {
                        int num = bean.addPraise(false);
                        bean.setPraiseCount(num);
                        bean.setIsPraise(0);
                        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                        event.setIsPraise(0);
                        event.setId(bean.getId());
                        event.setPraiseCount(bean.getPraiseCount());
                        postPraiseState(event);
                        handleState(event);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Replaces the matching item's media bean with the server copy, copies its counts and praise
     * flag to the item, and rebinds the full row.
     */
    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        for (int i = 0; i < videoAdapter.getItemCount(); i++) {
            NewsItemBean itemBean = videoAdapter.getDataList().get(i);
            MediaBean bean = itemBean.getMediaBean();
            if (bean != null && TextUtils.equals(bean.getId(), mediaBean.getId())) {
                itemBean.setPraiseCount(mediaBean.getPraiseCount());
                itemBean.setCommentCount(mediaBean.getCommentCount());
                itemBean.setNewsIsPraise(mediaBean.getIsPraise());
                itemBean.setMediaBean(mediaBean);
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_FULL);
            }
        }
    }

    /**
     * Each item's article bean is compared with the detail result's id; items without an article
     * bean are skipped.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        if (null != videoAdapter) {

            for (int i = 0; i < videoAdapter.getItemCount(); i++) {
                NewsItemBean itemBean = videoAdapter.getDataList().get(i);

                NewsArticleBean bean = itemBean.getArticleBean();
                ArticleDetailResult detailResult = newsDetailResult.getArticleDetailResult();

                if (bean != null && TextUtils.equals(bean.getId(), detailResult.getId())) {

                    fillArticleDetail(itemBean, bean, detailResult);

                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_FULL);
                }
            }

        }
    }

    /**
     * Items with content type 13 match on their media bean's site id, and all other items on their
     * article bean's. Each match receives the result and an other-app payload refresh.
     */
    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String siteId) {
        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
            NewsItemBean bean = videoAdapter.getDataList().get(i);
            if (bean.getContentType() == 13) {
                MediaBean mediaBean = bean.getMediaBean();
                if (mediaBean != null && TextUtils.equals(siteId, mediaBean.getSiteId())) {
                    bean.setOtherSiteResult(result);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_OTHER_APP);
                }
            } else {
                NewsArticleBean bean1 = bean.getArticleBean();
                if (bean1 != null && TextUtils.equals(siteId, bean1.getSiteId())) {
                    bean.setOtherSiteResult(result);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_OTHER_APP);
                }
            }
        }

    }

    @Override
    public void handlePaiAddSubscribe(CommonResponse response, PaiAddSubscribeParams params) {

    }

    @Override
    public void handlePaiDelSubscribe(CommonResponse response, PaiAddSubscribeParams paiAddSubscribeParams) {

    }

    /**
     * Ends the refresh or load-more first. An empty page changes nothing, not even pageNum. Page 1
     * replaces the data, re-arms the first-item pass, clears the detail cache and nudges the list
     * to fire onScrolled. When the list holds at least the total count, load-more stops; otherwise
     * pageNum advances. Example with a total of 25 and pages of 10: after pages 1 and 2 the list
     * holds 20 and pageNum is 3, and page 3 brings the list to 25 and sets no-more.
     */
    @Override
    public void handlePaiList(NewsContentResult contentResult) {

        recyclerView.refreshComplete(pageSize);
        List<NewsItemBean> list = contentResult.getList();
        if (list.size() > 0) {
            videoAdapter.setData(pageNum == 1, list);
            if (pageNum == 1) {
                initialScrollPending = true;
                requestedTypes.clear();
                recyclerView.scrollBy(0, 10);
                recyclerView.scrollBy(0, -10);
            }
            if (videoAdapter.getDataList().size() >= contentResult.getTotal()) {
                recyclerView.setNoMore(true);
            } else {
                pageNum++;
            }
        }
    }

    /**
     * Acts only while a publish is pending. The media item with that id is set to state 3, the
     * response text is shown, and a success event with the id is posted before the id is cleared.
     */
    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        LoadingDialog.dismissLoading();
        if (!TextUtils.isEmpty(pendingPublishId)) {
            for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
                MediaBean mediaBean = videoAdapter.getDataList().get(i).getMediaBean();
                if (mediaBean != null && TextUtils.equals(pendingPublishId, mediaBean.getId())) {
                    mediaBean.setState(3);
                    videoAdapter.getDataList().get(i).setMediaBean(mediaBean);
                }
            }
            ToastUtils2.show(response._response);
            EventBus.getDefault().post(new PublishSuccessEvent(pendingPublishId));
            pendingPublishId = "";
        }
    }

    // 按状态事件同步列表项的收藏、评论数、点赞和分享数
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < videoAdapter.getDataList().size(); i++) {
            NewsItemBean bean = videoAdapter.getDataList().get(i);

            if (TextUtils.equals(bean.getId(), event.getId())) {
                MediaBean mediaBean = bean.getMediaBean();
                // isCollect is copied every time. Counts below zero are skipped, and the share
                // count is applied only when positive; each applied count refreshes its own
                // payload. Every item whose id matches must have a media bean.
                mediaBean.setIsCollect(event.getIsCollect());
                if (event.getCommentCount() >= 0) {
                    int commentCount = event.getCommentCount();
                    mediaBean.setCommentCount(commentCount);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_COMMENT);
                }
                if (event.getPraiseCount() >= 0) {

                    mediaBean.setPraiseCount(event.getPraiseCount());
                    mediaBean.setIsPraise(event.getIsPraise());
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), VideoListAdapter.PAYLOAD_PRAISE);
                }
                if (event.getShareCount() > 0) {
                    mediaBean.setShareCount(event.getShareCount());
                }
            }
        }
    }

    /**
     * Posts the position and id that unpublishPai stored, then closes the share sheet.
     */
    @Override
    public void handleUnPublishPaiPai(CommonResponse response, PublishPaipaiParams params) {
        ToastUtils2.show(response.msg);
        EventBus.getDefault().post(new UnPublicPaiPaiEvent(params.getPosition(), params.getId()));
        ShareDialogManager.getInstance().dismissShareSheet();
    }

    /**
     * Order matters: screenHash and localDataManager are set before the views and listeners that
     * build keys with them, and ARouter injection fills channel before any load reads it. The
     * presenter is created only when none exists. Data loads here only if the fragment is already
     * resumed and prepared and the list is empty; otherwise onFragmentResume loads it.
     */
    @Override
    protected void initData() {
        screenHash = hashCode();
        localDataManager = new LocalDataManager(getContext());
        ARouter.getInstance().inject(this);
        requestedTypes = new HashMap<>();
        if (mediaPresenter == null) {
            mediaPresenter = new MediaShortVideoPresenter(getContext(), this);
            mediaPresenter.start();
        }
        initViews();

        if (resumed && isPrepared && null != videoAdapter && videoAdapter.getItemCount() == 0) {
            pageNum = 1;
            loadData();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Ends tracking for the current item and drops its saved position before unregistering from
     * EventBus. A currentPosition of -1 means no item was tracked.
     */
    @Override
    public void onDestroy() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        if (videoAdapter.getDataList().size() > 0 && currentPosition >= 0) {
            NewsItemBean itemBean = videoAdapter.getDataList().get(currentPosition);
            removeSavedPosition(itemBean.getId());
            StatisticsUtils.trackPageEnd(buildPageInfo(itemBean), 1.0, playStartTime);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resetting these flags makes a recreated view run the first-item pass again and wait for
     * resume before playing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialScrollPending = true;
        resumed = false;
        isPrepared = false;
    }

    /**
     * Saves the current position and requests a restore only when the player was in a playing
     * state other than state 5, then pauses the player.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        resumed = false;
        if (currentPlayer != null) {
            savedSeekPosition = currentPlayer.getGSYVideoManager().getCurrentPosition();
            needSeekRestore = currentPlayer.isInPlayingState() && currentPlayer.getCurrentState() != 5;
            currentPlayer.onVideoPause();
        }
    }

    /**
     * Closes any floating window and releases all shared players first. A prepared, empty list
     * loads page 1. Otherwise a pending restore seeks, and 100 ms later the start button is
     * clicked if the player is still not playing.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.close(true);
        }
        MediaPlayerManager.releaseAllVideos();
        resumed = true;
        if (isPrepared) {
            if (null != videoAdapter && videoAdapter.getItemCount() == 0) {
                pageNum = 1;
                loadData();
            } else if (currentPlayer != null && needSeekRestore) {
                currentPlayer.setSeekOnStart(savedSeekPosition);
                currentPlayer.getGSYVideoManager().seekTo(savedSeekPosition);
                currentPlayer.postDelayed(() -> {
                    if (!currentPlayer.isInPlayingState()) {
                        currentPlayer.getStartButton().performClick();
                    }
                }, 100);
                savedSeekPosition = 0;
                needSeekRestore = false;
            }
        }
    }

    /**
     * The isRegistered check matters because onStart can run many times, while onDestroy is the
     * only place that unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Handled only while resumed, and only when there is no parent fragment or the parent is
     * visible to the user. The list scrolls to the top, and a refresh follows 200 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh() && resumed) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(() -> recyclerView.refresh(), 200L);
            } else if (parentFragment == null) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(() -> recyclerView.refresh(), 200L);
            }
        }
    }

    /**
     * Reacts only to events whose view tag equals the current player's hashCode. The sheet height
     * is three quarters of the screen height minus 58 dp, with integer division first. For
     * example, a 2000 px screen where 58 dp is 174 px gives (2000 - 174) / 4 * 3 = 456 * 3 = 1368
     * px.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomDialog(VerticalBottomEvent stateEvent) {
        if (null != currentPlayer && currentPlayer.hashCode() == stateEvent.getViewTag()) {
            int dp2px = DensityUtils2.dp2px(58.0F);
            int screenHeight = AppInstallUtils.getScreenHeight(getContext());
            int dialogHeight = (screenHeight - dp2px) / 4 * 3;
            // The older sheet is dismissed and dropped before a new one is built, so only one
            // sheet is alive at a time.
            if (null != bottomDialog) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                bottomDialog = null;
            }
            bottomDialog = new BottomDialog(getContext(), 0, dialogHeight);
            View inflate = View.inflate(getContext(), R.layout.item_vertical_video_bottom, null);
            TextView tv_bottom_title = (TextView) inflate.findViewById(R.id.tv_bottom_title);
            TextView tv_bottom_content = (TextView) inflate.findViewById(R.id.tv_bottom_content);
            TextView tv_bottom_time = (TextView) inflate.findViewById(R.id.tv_bottom_time);
            tv_bottom_title.setText(stateEvent.getNickName());
            // Saves the current position under screenHash plus the media bean's id before opening
            // the media page; a position of zero is not kept.
            tv_bottom_title.setOnClickListener(v -> {
                mediaClicked = true;
                Map<String, Long> map = new HashMap<>();
                if (stateEvent.getMediaBean() != null) {
                    String key = screenHash + stateEvent.getMediaBean().getId();
                    map.put(key, currentPlayer.getGSYVideoManager().getCurrentPosition());
                    if (null != localDataManager && currentPlayer.getGSYVideoManager().getCurrentPosition() > 0) {
                        localDataManager.saveLongMap(map, key);
                    }
                    AppRouter.openMedia(stateEvent.getMediaBean());
                }
            });
            if (stateEvent.getIsVipAuthentication() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_v);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_bottom_title.setCompoundDrawablePadding(3);
                tv_bottom_title.setCompoundDrawables(null, null, drawable, null);
            } else {
                tv_bottom_title.setCompoundDrawables(null, null, null, null);
            }
            if (TextUtils.isEmpty(stateEvent.getContentDetail())) {
                tv_bottom_content.setVisibility(View.GONE);
            } else {
                tv_bottom_content.setText(stateEvent.getContentDetail());
                tv_bottom_content.setVisibility(View.VISIBLE);
                tv_bottom_content.setMovementMethod(new ScrollingMovementMethod());
            }
            tv_bottom_time.setText(stateEvent.getTime());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = dp2px;
            bottomDialog.setContentView(inflate, layoutParams);
            // On dismiss, the first item matching the event's item id calls showUI on its holder,
            // using holder type 1 for subscribe items and type 2 for articles.
            bottomDialog.setOnDismissListener(dialog -> {
                for (int i = 0; i < videoAdapter.getItemCount(); i++) {
                    NewsItemBean data = videoAdapter.getDataList().get(i);
                    if (null != data && TextUtils.equals(data.getId(), stateEvent.getItemId())) {
                        if (data.isSubscribe()) {
                            MediaVerticalVideoHolder viewHolder = (MediaVerticalVideoHolder) videoAdapter.findHolder(1, data.getId());
                            viewHolder.showUI();
                        } else if (data.isArticle()) {
                            NormalVerticalVideoHolder verticalVideoHolder = (NormalVerticalVideoHolder) videoAdapter.findHolder(2, data.getId());
                            verticalVideoHolder.showUI();
                        }
                        break;
                    }
                }
            });
            bottomDialog.show();
            // The sheet container is looked up only after show(), and its background is then made
            // transparent.
            final View view = bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(R.color.transparent);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_detail;
    }

}
