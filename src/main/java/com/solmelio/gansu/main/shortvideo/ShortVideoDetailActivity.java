/*
 * Shows a vertically paged, snap-to-page list of short videos handed over in the intent, starting
 * at a given position, and starts the video that settles on screen after a delay. Scroll callbacks
 * decide which item is current, record page views and durations, and ask the presenter once per
 * position for each item's detail. The presenter's answers come back through the View callbacks,
 * which patch the list items and their holders. Praise, share and collect changes are applied
 * locally through handleState and also posted on EventBus tagged with this screen's hash, so other
 * screens follow while this one ignores its own events. Playback positions are saved per item
 * under a key made of the screen hash followed by the item id.
 */
package com.solmelio.gansu.main.shortvideo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.adapter.VideoListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.VerticalBottomDialog;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through the router path; the caller passes the list under short_video_list, the start
 * index under mPosition, and optionally styleCardBean or channelBean, which the generated injector
 * fills.
 */
@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends BaseActivity implements NewsShortVideoFragmentWrapper.View {


    /**
     * Created and started in initData, stopped and set to null in finish; every request and action
     * below goes through it.
     */
    private NewsShortVideoFragmentWrapper.Presenter presenter;
    /**
     * Holds saved playback positions as long maps keyed by screenHash followed by the item id,
     * e.g. hash 12345 and id abc give key 12345abc, which keeps each screen instance's entries
     * apart.
     */
    private LocalDataManager progressStore;
    /**
     * Statistics bean of the item just left, rebuilt when a snap moves off it and used for its
     * duration record.
     */
    private PageInfoBean pageInfo;
    /**
     * Layout position of the first visible row, refreshed on every scroll step; it runs one ahead
     * of the data index.
     */
    private int firstVisiblePosition;
    /**
     * Player inside the page that last snapped into place; pause, resume and the delayed start all
     * act on it.
     */
    private PdmiVerticalPlayer verticalPlayer;
    /**
     * Built once in initNetworkMonitor; onDestroy pauses it.
     */
    private NetInfoModule netInfoModule;
    /**
     * Play tag of the player that was current before the latest snap; a different tag on the next
     * snap means the user moved to another video.
     */
    private String lastPlayTag;


    private boolean snapCheckPending = true;    // true to check snappy transitions
    /**
     * Data index whose page view was last recorded, -1 until the first record. It stops repeated
     * idle events on the same page from recording twice, and onDestroy and handleFollowMedia treat
     * it as the item on screen.
     */
    private int lastRecordedIndex = -1;
    /**
     * Data index into the adapter's list of the item the screen opened on. onPraiseClick and
     * handleNewsListResult also overwrite it.
     */
    int currentIndex;

    /**
     * Vertical manager shared by the snap helper lookups in the scroll listener.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Sheet opened by showBottomDialog; settling scrolls and onPause close it, and a new event
     * replaces it.
     */
    private VerticalBottomDialog bottomDialog;
    /**
     * Identity hash of this activity, used both as the progress-key prefix and as the sender tag
     * on praise events.
     */
    private int screenHash;
    /**
     * Makes each fling stop on exactly one page; findSnapView on it names the current page.
     */
    private PagerSnapHelper snapHelper;
    /**
     * Set when the user leaves for a media or live screen, so the next onResume skips pressing the
     * start button once.
     */
    private boolean skipNextResume = false;
    /**
     * Wait before a snapped video starts; a snap to another page within that second cancels the
     * pending start through removeCallbacks.
     */
    private static final Long PLAY_DELAY_MS = 1000L;
    /**
     * Starts whichever player is current when it runs, not necessarily the one it was posted on;
     * it is posted on the player's view so removeCallbacks there can cancel it.
     */
    private Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (verticalPlayer != null) {

                verticalPlayer.startPlayLogic();

            }
        }
    };
    /**
     * Filled from the channelBean extra; only the channel branch of requestContentPage reads it.
     */
    @Autowired
    ChannelBean channelBean;
    /**
     * Filled from the styleCardBean extra; when present it switches on load-more paging through
     * the style card.
     */
    @Autowired
    StyleCardBean styleCardBean;
    /**
     * Wrapping list view that adds load-more support around the plain adapter.
     */
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * List from the intent; initData expects it present and long enough to hold the mPosition
     * index.
     */
    List<NewsItemBean> shortVideoList;
    /**
     * For each data index, the id whose detail was last requested; new slots start null so each
     * item is requested on its first visit.
     */
    private String[] requestedIds;

    /**
     * Holds the live data list every handler searches by id; its holders are reached through
     * findHolder.
     */
    VideoListAdapter adapter;
    /**
     * Fresh article bean not changed anywhere in this class; handleState takes the open-praise
     * flag for subscribe items from it.
     */
    private NewsArticleBean defaultArticle = new NewsArticleBean();


    /**
     * Wires scroll, detach and item-action listeners; it reads adapter and snapHelper, so
     * initRecyclerView calls it last.
     */
    private void setupListeners() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                // Only idle and settling act: idle picks the new current page, settling closes the
                // bottom dialog.
                switch (newState) {

                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The page PagerSnapHelper centred; null when nothing is laid out, and
                        // then nothing changes.
                        View snapView = snapHelper.findSnapView(layoutManager);

                        if (snapView == null) {
                            return;
                        }
                        verticalPlayer = snapView.findViewById(R.id.video_view);
                        // A differing play tag means another video snapped in; an empty
                        // lastPlayTag on the first snap skips the leave bookkeeping.
                        if (!TextUtils.isEmpty(lastPlayTag) && !lastPlayTag.equals(verticalPlayer.getPlayTag())) {
                            // Cancels a start still pending from the page just left.
                            verticalPlayer.removeCallbacks(startPlayRunnable);

                            // Closes out the item left: forgets its saved seek position and
                            // records its viewing time since enterTime.
                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                NewsItemBean item = adapter.getDataList().get(i);
                                if (TextUtils.equals(lastPlayTag, item.getId())) {
                                    clearSeekPosition(lastPlayTag);
                                    pageInfo = toPageInfo(item);
                                    StatisticsUtils.recordPageDuration(pageInfo, 1.0, enterTime);
                                }
                            }

                            NewsItemBean itemBean = (NewsItemBean) verticalPlayer.getTag();
                            if (itemBean != null) {
                                // Paid content from another site does not play here: all players
                                // stop and the other site's info is requested, answered by
                                // handleOtherSiteInfo.
                                if (itemBean.getPayAmount() > 0 && !itemBean.fromSameOriginalSite()) {

                                    MediaPlayerManager.releaseAllVideos();
                                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                                    otherSiteParams.setOtherSite(itemBean.getDetailSiteId());
                                    presenter.requestOtherSiteInfo(otherSiteParams);
                                } else if ((itemBean.getMediaBean() != null && itemBean.getMediaBean().getContentType() == 18 && itemBean.getMediaBean().isNewData()) || itemBean.getContentType() != 18 ) {

                                    // Live items (content type 18) start only once
                                    // handleMediaDetail has marked their media bean new; other
                                    // types start after the delay. A live item without fresh
                                    // detail is started later by handleMediaDetail instead.
                                    verticalPlayer.postDelayed(startPlayRunnable, PLAY_DELAY_MS);
                                }
                            }

                            // Restarts the duration clock for the page just entered.
                            enterTime = System.currentTimeMillis();
                            // Reveals the comment bar of the page now on screen.
                            RelativeLayout ll_comment = snapView.findViewById(R.id.ll_detail_comment);
                            if (ll_comment != null) {
                                ll_comment.setVisibility(View.VISIBLE);
                            }
                        }

                        // Updated even when the tag is unchanged, so the next snap compares
                        // against the page now shown.
                        lastPlayTag = verticalPlayer.getPlayTag();

                        // Turns layout position into data index: layout 3 is data 2, and the
                        // leading row at -1 is clamped to 0.
                        int index = firstVisiblePosition - 1;

                        if (index < adapter.getDataList().size()) {

                            if (index < 0) {
                                index = 0;
                            }
                            NewsItemBean itemBean = adapter.getDataList().get(index);
                            // Records a page view once per change of index, so idle events on the
                            // same page do not repeat it.
                            if (lastRecordedIndex != index) {
                                StatisticsUtils.recordPageView(toPageInfo(itemBean));
                                lastRecordedIndex = index;
                            }

                            // Loads detail for the page; repeat visits to the same id skip the
                            // request there.
                            loadDetailIfChanged(itemBean, index);
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:

                        // A fling that starts settling closes any open description sheet.
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                        break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Called on every scroll step, and once with zero deltas after scrollToPosition
                // lays out, which is what runs the first-time block below.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

                // First-time block, run after initData's jump and after each load-more jump: stops
                // any playback, starts the snapped video by the same rules as the idle path, then
                // records and loads the current item.
                if (snapCheckPending) {
                    MediaPlayerManager.releaseAllVideos();

                    View snapView = snapHelper.findSnapView(linearLayoutManager);

                    if (snapView != null) {
                        verticalPlayer = snapView.findViewById(R.id.video_view);
                        if (verticalPlayer != null) {
                            NewsItemBean itemBean = (NewsItemBean) verticalPlayer.getTag();
                            if (itemBean != null) {
                                // Same paid-content and live rules as the idle path, without the
                                // leave bookkeeping, as there is no previous page to close.
                                if (itemBean.getPayAmount() > 0 && !itemBean.fromSameOriginalSite()) {
                                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                                    otherSiteParams.setOtherSite(itemBean.getDetailSiteId());
                                    presenter.requestOtherSiteInfo(otherSiteParams);
                                } else if ((itemBean.getMediaBean() != null && itemBean.getMediaBean().getContentType() == 18 && itemBean.getMediaBean().isNewData()) || itemBean.getContentType() != 18 ) {

                                    verticalPlayer.postDelayed(startPlayRunnable, PLAY_DELAY_MS);
                                }
                            }

                            lastPlayTag = verticalPlayer.getPlayTag();
                        }
                    }

                    // Uses currentIndex, the index passed in or the first new item after
                    // load-more, rather than the layout position, because the layout may not have
                    // settled yet.
                    if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                        int size = adapter.getDataList().size();
                        if (size > currentIndex) {
                            NewsItemBean item = adapter.getDataList().get(currentIndex);
                            if (lastRecordedIndex != currentIndex) {
                                lastRecordedIndex = currentIndex;
                                StatisticsUtils.recordPageView(toPageInfo(item));
                            }
                            loadDetailIfChanged(item, currentIndex);
                        }
                    }

                    // Cleared so one scroll event per jump runs this block; handleNewsListResult
                    // sets it again.
                    snapCheckPending = false;
                }
            }


        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // intentionally kept empty
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Pages leaving the window have their network status overlay hidden.
                PdmiVerticalPlayer player = view.findViewById(R.id.video_view);
                if (null != player) {
                    player.setNetworkBgStatus(View.GONE);
                }
            }
        });

        adapter.setListener(new VideoListAdapter.VideoActionListener() {
            @Override
            public void onShareClick(int position) {
                // Sharing works only for some items; shareItem checks which.
                shareItem(position);
            }

            @Override
            public void onBackClick(int position) {
                // Publishes the current list, with any changed counts, before playback is released
                // and the screen closes.
                postResultUpdate();
                MediaPlayerManager.releaseAllVideos();
                onBackPressed();
            }

            @Override
            public void onFollowClick(int position) {
                // Expects the item to carry a media bean; the follow is counted in statistics at
                // once, before the request result.
                final NewsItemBean item = adapter.getDataList().get(position);
                FollowMediaParams param = new FollowMediaParams();
                param.mediaId = item.getMediaBean().getMediaId();
                presenter.requestFollowMedia(param);
                // 进行统计（关注自媒体）
                StatisticsUtils.recordFollow(true, 1, param.mediaId);
            }

            @Override
            public void onMediaClick(int position, long playTime) {
                // Stops the return to this screen from restarting the current player through
                // onResume.
                skipNextResume = true;
                final NewsItemBean item = adapter.getDataList().get(position);

                //记录进度
                Map<String, Long> map = new HashMap<>();
                // Stores the position under the same key onPlayClick reads, so playback resumes
                // there on return.
                String key = screenHash + adapter.getDataList().get(position).getId();
                map.put(key, playTime);
                if (progressStore != null) {
                    progressStore.saveLongMap(map, key);
                }


                // Live items with cast state 2 or 5 open like other media; any other state goes to
                // the live detail screen by content id.
                if (item.getContentType() == 18) {
                    //直播
                    MediaBean mediaBean = item.getMediaBean();
                    if (mediaBean.getCastState() == 2 || mediaBean.getCastState() == 5) {
                        AppRouter.openMedia(item.getMediaBean());
                    } else {
                        ARouter.getInstance().build("/allive/AlLiveDetailActivity").withString("content_id", item.getId()).navigation();
                    }
                } else {
                    AppRouter.openMedia(item.getMediaBean());
                }
            }

            @Override
            public void onPraiseClick(int position) {
                final NewsItemBean item = adapter.getDataList().get(position);
                // The praised position becomes current, so the statistics below describe that
                // item.
                currentIndex = position;

                // isPraise holds the state before the click, so recordPraise below gets true for a
                // new praise (0 before) and false for a removal (1 before).
                int isPraise;
                // Subscribe items move the count at once by calling the handlers directly next to
                // the request; article items wait for handleAddPraise or handleCancelPraise.
                if (item.isSubscribe()) {
                    AddPraiseParams paramPraise = new AddPraiseParams();
                    paramPraise.setContentId(item.getId());
                    isPraise = item.getMediaBean().getIsPraise();
                    NewsPraiseBean newsPraiseBean = new NewsPraiseBean();
                    newsPraiseBean.setId(item.getMediaBean().getId());
                    if (isPraise == 1) {
                        presenter.mediaDelPraise(paramPraise);
                        handleMediaDelPraise(newsPraiseBean);
                    } else {
                        presenter.mediaAddPraise(paramPraise);
                        handleMediaAddPraise(newsPraiseBean);
                    }
                } else {
                    NewsAddPraiseParams paramPraise = new NewsAddPraiseParams();
                    paramPraise.setId(item.getId());
                    isPraise = item.getArticleBean().getIsPraise();
                    if (isPraise == 1) {
                        presenter.cancelPraise(paramPraise);
                    } else {
                        presenter.addPraise(paramPraise);
                    }
                }


                // 进行统计（点赞）
                StatisticsUtils.recordPraise(isPraise == 0, toPageInfo(adapter.getDataList().get(currentIndex)));
            }

            @Override
            public void onStopTracking(long seek, int position) {

                // Saves the position at drag end only when above zero; a seek back to 0 keeps any
                // earlier saved value.
                Map<String, Long> map = new HashMap<>();
                String key = screenHash + adapter.getDataList().get(position).getId();
                map.put(key, seek);
                if (progressStore == null || seek <= 0) {
                    return;
                }
                progressStore.saveLongMap(map, key);
            }

            @Override
            public void onCollectClick(int position) {
                final NewsItemBean item = adapter.getDataList().get(position);


                // Items that are neither article nor subscribe count as not collected.
                int isCollect = 0;
                if (item.isArticle()) {
                    isCollect = item.getArticleBean().getIsCollect();
                } else if (item.isSubscribe()) {
                    isCollect = item.getMediaBean().getIsCollect();
                }


                toggleCollect(item, isCollect);
            }

            @Override
            public void onPlayClick(String playTag, PdmiVerticalPlayer pdmiVerticalPlayer) {
                // Applies a position saved by onStopTracking or onMediaClick once, only while the
                // shared player is not playing, then drops it so later plays start normally.
                String key = screenHash + playTag;
                Map<String, Long> map = progressStore.getLongMap(key);
                if (map.containsKey(key) && !pdmiVerticalPlayer.getGSYVideoManager().isPlaying()) {
                    pdmiVerticalPlayer.setSeekOnStart(map.get(key));
                    progressStore.removeCacheEntry(key);
                }

            }
        });
    }

    /**
     * Tags the event with this screen's hash, so changeItemState here skips it while other
     * subscribers apply it.
     */
    private void postPraiseStateEvent(PaiPraiseStateEvent event) {

        event.setSenderHash(screenHash);
        EventBus.getDefault().post(event);
    }

    /**
     * Broadcasts the new praise state and then applies it locally, because this screen's own
     * subscriber skips events it sent.
     */
    private void dispatchPraiseState(String id, int isPraise, int praiseCount) {

        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsPraise(isPraise);
        event.setPraiseCount(praiseCount);
        postPraiseStateEvent(event);

        handleState(event);
    }

    /**
     * isCollect is the state before the toggle. Subscribe items treat 0 as not collected and
     * anything else as collected; other items treat only 1 as collected. Statistics record
     * additions only.
     */
    private void toggleCollect(final NewsItemBean item, int isCollect) {
        if (item.isSubscribe()) {
            MediaAddCollectParams paramCollect = new MediaAddCollectParams();
            paramCollect.setContentId(item.getId());
            paramCollect.setMediaId(item.getMediaBean().getMediaId());
            paramCollect.setUserId(UserManager.getInstance().getUserId());

            if (isCollect == 0) {
                presenter.mediaAddCollect(paramCollect);
                StatisticsUtils.recordCollect(toPageInfo(item));
            } else {
                presenter.mediaDelCollect(paramCollect);
            }
        } else {
            if (isCollect == 1) {
                CancelCollectParams paramCollect = new CancelCollectParams();
                paramCollect.setContentIds(item.getId());
                presenter.cancelCollect(paramCollect);
            } else {
                AddCollectParams paramCollect = new AddCollectParams();
                paramCollect.setContentId(item.getId());
                StatisticsUtils.recordCollect(toPageInfo(item));
                presenter.addCollect(paramCollect);
            }
        }
    }

    /**
     * Only subscribe items whose media state is 3, and article items, open the share dialog; any
     * other item does nothing.
     */
    private void shareItem(int position) {
        final NewsItemBean item = adapter.getDataList().get(position);
        if ((item.isSubscribe() && item.getMediaBean().getState() == 3) || item.isArticle()) {
            ShareInfo shareInfo = new ShareInfo();

            if (item.isSubscribe()) {
                shareInfo = ShareInfo.getShareInfo(item.getMediaBean());
            } else {
                shareInfo = ShareInfo.getShareInfo(item.getArticleBean());
            }
            ShareDialogManager.getInstance().showShare(activity, shareInfo, false);
            // 分享完成之后需要更新界面上的状态
            ShareDialogManager.getInstance().setCollectListener(new ShareDialogManager.CollectListener() {
                @Override
                public void onCollectChanged(int state) {
                    // The dialog's state goes straight into toggleCollect as the before-toggle
                    // flag.
                    toggleCollect(item, state);
                }

                @Override
                public void onDismissed() {
                    // Each dismissal counts as one share: the item's count goes up by one locally,
                    // e.g. 7 to 8, then is broadcast and applied to the holder.
                    int shareCount = 0;
                    if (item.isSubscribe()) {
                        MediaBean mediaBean = item.getMediaBean();
                        shareCount = mediaBean.getShareCount() + 1;
                        mediaBean.setShareCount(shareCount);
                    } else if (item.isArticle()) {
                        NewsArticleBean articleBean = item.getArticleBean();
                        shareCount = articleBean.getShareCount() + 1;
                        articleBean.setShareCount(shareCount);
                    }
                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(item.getId());
                    event.setShareCount(shareCount);
                    postPraiseStateEvent(event);

                    handleState(event);
                }
            });
        }
    }

    /**
     * Builds the statistics bean for an item; the media id is set for subscribe items only.
     */
    private PageInfoBean toPageInfo(NewsItemBean itemBean) {
        PageInfoBeanEx beanEx = new PageInfoBeanEx();
        beanEx.setTitle(itemBean.getTitle());
        beanEx.setContentId(itemBean.getId());
        beanEx.setUrl(itemBean.getUrl());
        beanEx.setPubTime(itemBean.getPublishTime());
        if (itemBean.isSubscribe()) {
            beanEx.setMediaId(itemBean.getMediaBean().getMediaId());
        }
        beanEx.setContentType(itemBean.getContentType());
        beanEx.setAuthor(itemBean.getAuthor());
        beanEx.setTally(itemBean.getTally());
        return beanEx;
    }


    /**
     * Sets up paging, the adapter and listeners; it reads styleCardBean and shortVideoList, so
     * initData runs injection and reads the intent first.
     */
    private void initRecyclerView() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new VideoListAdapter(context);

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // Positions in the wrapper run one ahead of the data list, as the +1 and -1 elsewhere
        // assume.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(lRecyclerViewAdapter);


        // Only appending is possible here; there is no pull-to-refresh.
        recyclerView.setPullRefreshEnabled(false);

        recyclerView.setNoMore(false);

        // Load-more is on for style-card sources whose initial list fills a page, e.g. pageSize 10
        // with 10 items turns it on and 9 items leaves it off.
        recyclerView.setLoadMoreEnabled(styleCardBean==null?false:shortVideoList.size()>=pageSize);
        if (styleCardBean != null){
            // Each load-more asks for the page after the last one received.
            recyclerView.setOnLoadMoreListener(() -> requestContentPage(pageNum + 1));
        }

        setupListeners();
    }

    /**
     * Sends the whole current list as a result-update event for any subscriber.
     */
    private void postResultUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getDataList()));
    }

    /**
     * Drops the saved position for an item, so it next plays from its start.
     */
    private void clearSeekPosition(String playTag) {
        if (progressStore != null) {
            progressStore.removeCacheEntry(screenHash + playTag);
        }
    }

    /**
     * Style-card sources page through their card with the given page number; channel sources
     * request the channel list with the pageNum field and the current time.
     */
    private void requestContentPage(int pageNum) {
        if(styleCardBean!=null){
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCardBean.getChannelId());
            params.setStyleCardId(styleCardBean.getId());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            params.setJsonPath(styleCardBean.getJsonPath());
            presenter.requestStyleCardContents(params);
        }else if(channelBean!=null){
            NewsContentListParams params = new NewsContentListParams();
            params.setChannelId(channelBean.getId());
            params.setPageNum(this.pageNum);
            params.setPageSize(pageSize);
            params.setJsonPath(channelBean.getJsonPath());
            params.setCurrentTimeMillis(System.currentTimeMillis());
            params.setPullRefresh(true);
            presenter.requestNewsListResult(params);
        }
    }

    /**
     * 加载_视频_当有变化的时候
     *
     * @param item
     */
    private void loadDetailIfChanged(NewsItemBean item, int insertPosition) {
        // Read-count and integral events go out on every call, repeat visits included; only the
        // detail request is limited to one per id and position.
        EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), AddCountEvent.OPT_READ));
        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), item.getContentType(), AddIntegralEvent.OPT_READ));

        // insertPosition must fall within requestedIds, whose length follows the list.
        if (!TextUtils.equals(requestedIds[insertPosition], item.getId())) {
            // 保存新的id
            requestedIds[insertPosition] = item.getId();
            // Subscribe items use the media detail request, answered by handleMediaDetail; others
            // use the news detail request, answered by handleNewsDetailResult.
            if (item.isSubscribe()) {
                MediaContentDetailParams param = new MediaContentDetailParams();

                param.setContentId(item.getId());
                param.setCId(item.getContentId());
                presenter.requestMediaDetail(param);
            } else {
                NewsDetailParams param = new NewsDetailParams();
                param.setId(item.getId());
                param.setContentType(item.getContentType());
                presenter.requestNewsDetailResult(param);
            }
        }
    }

    private void initNetworkMonitor() {

        // Built once; onHostResume starts delivering changes and onDestroy's onHostPause stops
        // them.
        if (netInfoModule == null) {

            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String netType) {

                    // Acts only while the shared player is playing, and only for the WIFI and
                    // MOBILE types.
                    if (MediaPlayerManager.instance().isPlaying()) {


                        if (TextUtils.equals(netType, "WIFI")) {

                            for (int i = 0; i < adapter.getDataList().size(); i++) {

                                NewsItemBean itemBean = adapter.getDataList().get(i);

                                // Only the item whose id matches the global player's tag is
                                // updated.
                                if (TextUtils.equals(MediaPlayerManager.instance().getPlayTag(), itemBean.getId())) {

                                    // The holder type follows the item kind: subscribe items use
                                    // the media holder, others the normal one.
                                    if (itemBean.isSubscribe()) {

                                        ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,itemBean.getId()) ).setVideoNetStatus(itemBean.getId(),netType);
                                    } else {

                                        ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,itemBean.getId()) ).setVideoNetStatus(itemBean.getId(),netType);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(netType, "MOBILE")) {
                            // Same lookup as the WIFI branch; only the type string handed to the
                            // holder differs.
                            for (int i = 0; i < adapter.getDataList().size(); i++) {

                                NewsItemBean itemBean = adapter.getDataList().get(i);

                                if (TextUtils.equals(MediaPlayerManager.instance().getPlayTag(), itemBean.getId())) {

                                    if (itemBean.isSubscribe()) {

                                        ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,itemBean.getId()) ).setVideoNetStatus(itemBean.getId(),netType);
                                    } else {

                                        ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,itemBean.getId()) ).setVideoNetStatus(itemBean.getId(),netType);
                                    }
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
     * Copies detail counts onto the list item and detail fields onto its article bean; the title
     * is taken from the detail's long title.
     */
    private void copyArticleDetail(NewsItemBean itemBean, NewsArticleBean article, ArticleDetailResult articleDetailResult) {
        itemBean.setPraiseCount(articleDetailResult.getPraiseCount());
        itemBean.setCommentCount(articleDetailResult.getCommentCount());
        itemBean.setNewsIsPraise(articleDetailResult.getIsPraise());

        article.setIsPraise(articleDetailResult.getIsPraise());
        article.setPraiseCount(articleDetailResult.getPraiseCount());
        article.setCommentCount(articleDetailResult.getCommentCount());
        article.setIsComment(articleDetailResult.getIsComment());
        article.setIsShield(articleDetailResult.getIsShield());
        article.setPayAmount(articleDetailResult.getPayAmount());
        article.setMoVideoPath(articleDetailResult.getMoVideoPath());
        article.setLinkType(articleDetailResult.getLinkType());
        article.setUserName(articleDetailResult.getUserName());
        article.setDescription(articleDetailResult.getDescription());
        article.setCoverImg(articleDetailResult.getCoverImg());
        article.setCoverImg_s(articleDetailResult.getMCoverImg_s());
        article.setOpenPraise(articleDetailResult.getOpenPraise());
        article.setCreatetime(articleDetailResult.getCreatetime());
        article.setPublishTime(articleDetailResult.getPublishTime());

        article.setId(articleDetailResult.getId());
        article.setPayAmount(articleDetailResult.getPayAmount());
        article.setTitle(articleDetailResult.getLongTitle());
        article.setShorttitle(articleDetailResult.getShorttitle());
        article.setShareCount(articleDetailResult.getShareCount());

    }

    /**
     * Applies follow changes made on other screens: it returns while this screen is in front,
     * otherwise sets the flag on every subscribe item of that media and redraws the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {

        if (adapter == null) {
            return;

        }

        if (isForeground()) {
            return;
        }

        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean itemBean = adapter.getDataList().get(i);
            if (itemBean.isSubscribe() && TextUtils.equals(event.getMediaId(), itemBean.getMediaBean().getMediaId())) {
                itemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());

                adapter.notifyDataSetChanged();
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent event) {
        // Events this screen sent were already applied through dispatchPraiseState or handleState.
        if (screenHash == event.getSenderHash()){
            //针对detail界面以前处理过的Item不需要再处理
            return;
        }
        // Applies the counts to the data and visible holders, then redraws the whole list.
        handleState(event);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void finish() {
        // Playback is released after super.finish(); the presenter is stopped and cleared, so a
        // second finish skips that part.
        super.finish();
        MediaPlayerManager.releaseAllVideos();

        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarTextDark(this, false);
        // Taken first, because progress keys and event tags built later use it.
        screenHash = hashCode();
        // Injection must happen before initRecyclerView, which reads styleCardBean.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            // Presenter answers arrive through this class's View callbacks.
            presenter = new NewsShortVideoFragmentPresenter(context, this);
            presenter.start();
        }
        progressStore = new LocalDataManager(context);


        shortVideoList = getIntent().getParcelableArrayListExtra("short_video_list");
        // Data index of the page to open on; 0 when no position is passed.
        currentIndex = getIntent().getIntExtra("mPosition", 0);

        initRecyclerView();

        // Fills the list before requestedIds is sized to it.
        adapter.updateData(true, shortVideoList);

        requestedIds = new String[shortVideoList.size()];

        // Layout position is one ahead of the data index; this jump causes the onScrolled call
        // that starts the first video.
        recyclerView.scrollToPosition(currentIndex + 1);
        // The opening item starts without a saved seek position.
        clearSeekPosition(shortVideoList.get(currentIndex).getId());
        initNetworkMonitor();
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @OnClick(R2.id.iv_back)
    public void onClick(View view) {
        int i = view.getId();
        // Back icon closes the screen through finish, which also releases playback.
        if (i == R.id.iv_back) {
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        // Cancels a pending start and stops network callbacks before the base teardown.
        if (null != verticalPlayer) {
            verticalPlayer.removeCallbacks(startPlayRunnable);
        }

        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onDestroy();

        // Clears the saved position and records viewing time for the item at lastRecordedIndex,
        // the one last recorded as on screen.
        clearSeekPosition(adapter.getDataList().get(lastRecordedIndex).getId());
        StatisticsUtils.recordPageDuration(toPageInfo(adapter.getDataList().get(lastRecordedIndex)), 1.0, enterTime);

        // Pairs with the registration in onStart; events keep arriving until here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Publishes the list on every key press, not only back, before normal key handling.
        postResultUpdate();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the sheet and pauses both this screen's player and the shared manager, cancelling
        // any delayed start.
        if (null != bottomDialog) {
            bottomDialog.dismiss();
        }
        if (null != verticalPlayer) {
            verticalPlayer.removeCallbacks(startPlayRunnable);
            verticalPlayer.onVideoPause();
        }
        MediaPlayerManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips exactly one resume after leaving for a media or live screen.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }


        if (verticalPlayer != null) {
            // Resumes by pressing the current player's start button.
            verticalPlayer.getStartButton().performClick();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers once; registration lasts until onDestroy, so events also arrive while another
        // screen is in front.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomDialog(final VerticalBottomEvent bottomEvent) {
        // Only the screen in front shows the sheet; events reaching stopped screens are ignored.
        if (!isForeground()) {
            return;
        }


        // Sheet height is three quarters of the screen with integer division first: 1920 gives 480
        // then 1440, and 1921 gives the same 1440.
        int height = (AppInstallUtils.getScreenHeight(context)) / 4 * 3;


        // A new event replaces any sheet already open.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            bottomDialog = null;
        }

        bottomDialog = new VerticalBottomDialog(context, 0, height);
        View bottomView = View.inflate(context, com.solmelio.gansu.core.R.layout.item_vertical_video_bottom, null);


        TextView tv_title = bottomView.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_title);
        TextView tv_content = bottomView.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_content);
        TextView tv_time = bottomView.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_time);

        tv_title.setText(bottomEvent.getNickName());

        // Verified authors get a badge drawn after the name; others have any badge cleared, as the
        // view is freshly inflated each time.
        if (bottomEvent.getIsVipAuthentication() == 1) {
            Drawable drawable = getResources().getDrawable(com.solmelio.gansu.core.R.drawable.ic_v);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_title.setCompoundDrawablePadding(3);
            tv_title.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_title.setCompoundDrawables(null, null, null, null);
        }


        // Empty descriptions hide the text; non-empty ones become scrollable inside the sheet.
        if (TextUtils.isEmpty(bottomEvent.getContentDetail())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(bottomEvent.getContentDetail());
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setMovementMethod(new ScrollingMovementMethod());
        }
        tv_time.setText(bottomEvent.getTime());

        bottomDialog.setContentView(bottomView);


        // Closing the sheet restores the controls on the page whose item id came with the event.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Stops at the first item with that id; items that are neither subscribe nor
                // article are left alone.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean currentItem = adapter.getDataList().get(i);
                    if (currentItem != null && TextUtils.equals(currentItem.getId(), bottomEvent.getItemId())) {

                        if (currentItem.isSubscribe()) {

                            ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,currentItem.getId()) ).showUI();
                        } else if (currentItem.isArticle()) {

                            ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,currentItem.getId()) ).showUI();
                        }

                        break;
                    }
                }
            }
        });

        bottomDialog.show();

        // Makes the sheet container transparent so the inflated layout's own background shows.
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);


    }

    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only praise and cancel-praise failures show their message; other failures are silent.
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show( errorMsg);

        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show( errorMsg);
        }


    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Ends the load-more spinner before the list changes.
        recyclerView.refreshComplete(pageSize);
        pageNum = result.getPageNum();
        // Size before the update marks where appended items begin.
        int index = adapter.getDataList().size();
        // Page 1 replaces the list, later pages append.
        adapter.updateData(pageNum == 1, result.getList());
        // Keeps requestedIds as long as the list; old entries stay, new ones are null.
        requestedIds = Arrays.copyOf(requestedIds, adapter.getDataList().size());
        // Paging stops once the returned page number reaches the page count, e.g. page 3 of 3.
        if (pageNum >= result.getPages()) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
        }
        // After a later page adds items, jumps to the first new one after 100 ms: with 10 items
        // before, it scrolls to layout 11, sets currentIndex 10, and snapCheckPending makes the
        // next onScrolled start it.
        if(pageNum!=1&&index<adapter.getDataList().size()){
            recyclerView.postDelayed(() -> {
                recyclerView.scrollToPosition(index+1);
                currentIndex = index;
                snapCheckPending=true;
            },100);
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleAddCollect(CommonResponse response, String params) {
        // params is the content id; the first matching item is marked collected and its collect
        // icon redrawn if its holder is found.
        ToastUtils2.show(getString(R.string.coll_success));
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(params, item.getId())) {
                if (item.isSubscribe()){
                    item.getMediaBean().setIsCollect(1);
                }else if (item.isArticle()){
                    item.getArticleBean().setIsCollect(1);
                }

                // findHolder may return a holder of another type or none; the instanceof checks
                // then skip the redraw.
                BaseItemHolder holder = adapter.findHolder(adapter.getViewType(item), params);
                if (holder instanceof MediaVerticalVideoHolder) {
                    ((MediaVerticalVideoHolder) holder).bindCollect(params, 1);
                } else if (holder instanceof NormalVerticalVideoHolder) {
                    ((NormalVerticalVideoHolder) holder).bindCollect(params, 1);


                }

                break;
            }
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean info, NewsAddPraiseParams params) {
        // Runs after an article praise succeeds: sets the flag, raises the count through
        // addPraise(true), then broadcasts and reapplies through dispatchPraiseState, for every
        // article with that id.
        if (info != null) {
            String praiseId = params.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getDataList().get(i);
                    NewsArticleBean currentItem = newsItemBean.getArticleBean();
                    if (currentItem != null && currentItem.getId().equals(praiseId)) {

                        currentItem.setIsPraise(1);
                        currentItem.setPraiseCount(currentItem.addPraise(true));

                        dispatchPraiseState(praiseId, 1, currentItem.getPraiseCount());
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelCollect(CommonResponse response, String params) {
        // Mirrors handleAddCollect with collect set to 0.
        ToastUtils2.show( getString(R.string.coll_cancel));
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(params, item.getId())) {
                if (item.isSubscribe()){
                    item.getMediaBean().setIsCollect(0);
                }else if (item.isArticle()){
                    item.getArticleBean().setIsCollect(0);
                }
                BaseItemHolder holder = adapter.findHolder(adapter.getViewType(item), params);
                if (holder instanceof MediaVerticalVideoHolder) {
                    ((MediaVerticalVideoHolder) holder).bindCollect(params, 0);
                } else if (holder instanceof NormalVerticalVideoHolder) {
                    ((NormalVerticalVideoHolder) holder).bindCollect(params, 0);


                }

                break;
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean info, NewsAddPraiseParams params) {
        // Mirrors handleAddPraise: lowers the count through addPraise(false), clears the flag and
        // dispatches the new state.
        if (info != null) {
            String praiseId = params.getId();
            if (!TextUtils.isEmpty(praiseId)) {

                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getDataList().get(i);
                    NewsArticleBean currentItem = newsItemBean.getArticleBean();
                    if (currentItem != null && currentItem.getId().equals(praiseId)) {

                        currentItem.setPraiseCount(currentItem.addPraise(false));
                        currentItem.setIsPraise(0);

                        dispatchPraiseState(praiseId, 0, currentItem.getPraiseCount());
                    }
                }
            }
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                NewsArticleBean currentArticle = newsItemBean.getArticleBean();
                // The result's detail is fetched inside the loop and compared by id against each
                // article.
                ArticleDetailResult articleDetail = result.getArticleDetailResult();


                if (currentArticle != null && TextUtils.equals(currentArticle.getId(), articleDetail.getId())) {

                    // The detail is copied into every matching item, then pushed to the holder
                    // through handleState without broadcasting.
                    copyArticleDetail(newsItemBean, currentArticle, articleDetail);


                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(currentArticle.getId());
                    event.setShareCount(currentArticle.getShareCount());
                    event.setPraiseCount(currentArticle.getPraiseCount());
                    event.setIsPraise(currentArticle.getIsPraise());
                    event.setCommentCount(currentArticle.getCommentCount());

                    handleState(event);

                    // Writes the updated bean back onto the item.
                    newsItemBean.setArticleBean(currentArticle);
                }
            }
        }

    }

    @Override
    public void handleMediaDetail(MediaBean result) {
        // Media detail replaces the item's media bean; counts go to the holder first through
        // handleState.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            MediaBean currentItemBean = newsItemBean.getMediaBean();
            if (currentItemBean != null && TextUtils.equals(currentItemBean.getId(), result.getId())) {
                PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                event.setId(result.getId());
                event.setShareCount(result.getShareCount());
                event.setPraiseCount(result.getPraiseCount());
                event.setIsPraise(result.getIsPraise());
                event.setCommentCount(result.getCommentCount());
                // Marks fresh detail; the scroll paths start live items only when their media bean
                // carries this mark.
                result.setNewData(true);

                handleState(event);

                // 此处已经修改为外面最新的item内容覆盖掉adapter的内容
                newsItemBean.setMediaBean(result);

                // 当直播的时候,设置直播的参数
                if (newsItemBean.getContentType() == 18) {
                    // Live items get a full rebind and a delayed start, since the snap path held
                    // their start back until this detail arrived.
                    adapter.notifyItemChanged(i);
                    if (null != verticalPlayer) {
                        verticalPlayer.postDelayed(startPlayRunnable, PLAY_DELAY_MS);
                    }
                } else {
                    ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,event.getId())  ).resetMediaData(newsItemBean);
                }
            }
        }


    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String siteid) {

        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean itemBean = adapter.getDataList().get(i);

            // Content type 13 matches on the media bean's site id; other types on the article's.
            if (itemBean.getContentType() == 13) {
                MediaBean mediaBean = itemBean.getMediaBean();
                if (mediaBean != null && TextUtils.equals(siteid, mediaBean.getSiteId())) {
                    itemBean.setOtherSiteResult(result);
                    // The payload asks the adapter for a partial rebind.
                    adapter.notifyItemChanged(i, VideoListAdapter.PAYLOAD_OTHER_APP);
                }
            } else {
                NewsArticleBean article = itemBean.getArticleBean();
                if (article != null && TextUtils.equals(siteid, article.getSiteId())) {
                    itemBean.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i, VideoListAdapter.PAYLOAD_OTHER_APP);
                }
            }
        }
    }

    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {

        // Runs after a follow request succeeds; every item of that media becomes subscribed.
        if (!TextUtils.isEmpty(params.getMediaId())) {

            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                MediaBean currentItemBean = newsItemBean.getMediaBean();

                if (currentItemBean != null && TextUtils.equals(currentItemBean.getMediaId(), params.getMediaId())) {
                    currentItemBean.setIsSubScribe(1);
                    // The item at lastRecordedIndex, taken as the one on screen, is updated in
                    // place; the others get a rebind.
                    if(i==lastRecordedIndex){
                        ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,currentItemBean.getId()) ).changeFollowState(true,currentItemBean.getId());
                    }else{
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }

    }

    @Override
    public void handleLiveSubscribe(IsSubscribeResponse data, IsSubscribeParams params) {
        if (!TextUtils.isEmpty(params.getMediaId())) {

            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                MediaBean currentItemBean = newsItemBean.getMediaBean();

                if (currentItemBean != null && TextUtils.equals(currentItemBean.getMediaId(), params.getMediaId())) {
                    // Takes the subscription flag from the response and rebinds each item of that
                    // media.
                    currentItemBean.setIsSubScribe(data.getIsSubscribe());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void handLiveDetail(AlLiveDetailResponse responseInfo, LiveDetailParams params) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (TextUtils.equals(newsItemBean.getId(), params.getContentId())) {
                MediaBean mediaBean = newsItemBean.getMediaBean();

                // States 2, 5 and 4 take the state, record and play URLs, notice and start time; 0
                // and 3 take only the state, plus the play URL when none is set; other states
                // change nothing.
                if (responseInfo.getCastState() == 2 || responseInfo.getCastState() == 5 || responseInfo.getCastState() == 4) {
                    mediaBean.setCastState(responseInfo.getCastState());
                    mediaBean.setRecordUrl(responseInfo.getRecordUrl());
                    mediaBean.setPlayUrlHls(responseInfo.getPlayUrl());
                    mediaBean.setNotice(responseInfo.getNotice());
                    mediaBean.setStartTime(responseInfo.getStartTime());
                    adapter.getDataList().get(i).setMediaBean(mediaBean);
                } else if (responseInfo.getCastState() == 0 || responseInfo.getCastState() == 3) {
                    mediaBean.setCastState(responseInfo.getCastState());
                    if (TextUtils.isEmpty(mediaBean.getPlayUrlHls()) && !TextUtils.isEmpty(responseInfo.getPlayUrl())) {
                        mediaBean.setPlayUrlHls(responseInfo.getPlayUrl());
                        adapter.getDataList().get(i).setMediaBean(mediaBean);
                    }
                }


                // Subscription is rechecked for every matching item whatever its state; the answer
                // arrives in handleLiveSubscribe.
                IsSubscribeParams isSubscribeParams = new IsSubscribeParams();
                isSubscribeParams.setMediaId(mediaBean.getMediaId());
                presenter.isSubscribe(isSubscribeParams);
            }
        }
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean info) {
        // onPraiseClick calls this right after sending the request, so the count and flag change
        // before the server answers, and the new state is broadcast.
        if (info != null) {
            String praiseId = info.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getDataList().get(i);
                    MediaBean currentItem = newsItemBean.getMediaBean();
                    if (currentItem != null && currentItem.getId().equals(praiseId)) {
                        currentItem.setPraiseCount(currentItem.addPraise(true));
                        currentItem.setIsPraise(1);
                        dispatchPraiseState(praiseId, 1, currentItem.getPraiseCount());
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean info) {
        // Counterpart of handleMediaAddPraise: lowers the count through addPraise(false) and
        // clears the flag.
        if (info != null) {
            String praiseId = info.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getDataList().get(i);
                    MediaBean currentItem = newsItemBean.getMediaBean();
                    if (currentItem != null && currentItem.getId().equals(praiseId)) {
                        currentItem.setPraiseCount(currentItem.addPraise(false));
                        currentItem.setIsPraise(0);

                        dispatchPraiseState(praiseId, 0, currentItem.getPraiseCount());
                    }
                }
            }
        }
    }

    /**
     * 点赞/评论/分享状态同步到列表中对应的item
     *
     * @param event
     */
    public void handleState(PaiPraiseStateEvent event) {

        // A negative comment or praise count in the event skips that part and a share count must
        // be above zero to apply, so events carrying only some values leave the rest; every item
        // with the event's id is updated.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean currentItem = adapter.getDataList().get(i);
            if (TextUtils.equals(currentItem.getId(), event.getId())) {

                // Subscribe items take the open-praise flag from defaultArticle rather than from
                // the item.
                if (currentItem.isSubscribe()) {
                    MediaBean media = currentItem.getMediaBean();
                    if (event.getCommentCount() >= 0) {
                        media.setCommentCount(event.getCommentCount());
                        ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,event.getId()) ).initComment(event.getId(),event.getCommentCount(),media.getIsShield());
                    }

                    if (event.getPraiseCount() >= 0) {

                        media.setPraiseCount(event.getPraiseCount());
                        media.setIsPraise(event.getIsPraise());

                        ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,event.getId()) ).changePraise(media.getId(),event.getIsPraise(),event.getPraiseCount());


                    }

                    // Subscribe share counts are stored but not redrawn here; the article branch
                    // also calls initShare.
                    if (event.getShareCount() > 0) {
                        media.setShareCount(event.getShareCount());
                    }
                    ((MediaVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_SUBSCRIBE,event.getId())).handlePraiseShow(defaultArticle.getOpenPraise(),event.getId());

                } else {

                    NewsArticleBean article = currentItem.getArticleBean();
                    if (event.getCommentCount() >= 0) {
                        article.setCommentCount(event.getCommentCount());
                        ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,event.getId()) ).initComment(event.getId(),event.getCommentCount(),article.getIsShield());

                    }

                    if (event.getPraiseCount() >= 0) {

                        article.setPraiseCount(event.getPraiseCount());
                        article.setIsPraise(event.getIsPraise());
                        ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,event.getId()) ).changePraise(article.getId(),event.getIsPraise(),event.getPraiseCount());


                    }

                    // Article share counts are stored and redrawn through initShare.
                    if (event.getShareCount() > 0) {
                        article.setShareCount(event.getShareCount());
                        ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,event.getId())).initShare(event.getShareCount(),event.getId());
                    }
                    ((NormalVerticalVideoHolder) adapter.findHolder(VideoListAdapter.TYPE_NORMAL,event.getId())).handlePraiseShow(article.getOpenPraise(),event.getId());

                }
            }

        }
    }

}
