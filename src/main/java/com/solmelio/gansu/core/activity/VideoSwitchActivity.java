/*
 * Shows a vertical list of videos that starts with the item passed in the intent and grows page by
 * page from the presenter. It plays one row at a time. On Wi-Fi, a scroll that settles posts a
 * delayed PlayCheckTask, and that task restarts playback on the fully visible row whose centre
 * lies in the visible band. Comment and context dialogs take a row's player while they are open,
 * and the other callbacks leave them alone. In fullscreen, playback moves through the list in the
 * shared fullscreen player, fetching the next page when it runs past the end. The adapter's
 * selected position, commentOpen, autoPlayPending and pageNum are the state these paths share, and
 * the order of stop, release, rebind and start matters for them.
 */
package com.solmelio.gansu.core.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.VideoNewsAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.VideoSwitchListHolder;
import com.solmelio.gansu.core.utils.ViewAttr;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.VideoPlayerManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.VideoContextDialog;
import com.solmelio.gansu.core.widget.VideoCommentDialog;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.MediaNetEvent;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.core.widget.VideoCommentDialog2;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.AppConfig;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.VideoSwitchPresenter;
import com.solmelio.gansu.dao.wrapper.news.VideoSwitchWrapper;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through the router path below. initData reads the intent extras "data", "attr",
 * "styleCard" and "isHome" to set up the list and its requests.
 */
@Route(path = "/core/VideoSwitchActivity")
public class VideoSwitchActivity extends BaseActivity<VideoSwitchPresenter> implements VideoSwitchWrapper.View {


    /**
     * Used only for its load-more footer, because pull-to-refresh is turned off in initData.
     */
    private SmartRefreshLayout refreshLayout;
    private VideoNewsAdapter adapter;

    /**
     * Hint that onPlayNearEnd makes visible. It is hidden again when playback switches, when a
     * video is prepared, when a dialog opens, or when PlayCheckTask decides to play.
     */
    private TextView nextVideoText;
    public final long DURATION = 250;
    /**
     * Set by playNextVideo after it moves the fullscreen player on. onFullscreenChanged reads it
     * once to resume the selected row in the list, then clears it.
     */
    private boolean autoPlayPending = false;

    /**
     * True while a comment dialog opened from this screen is up. onSwitchPlay ignores calls while
     * it holds, and the dismiss callbacks reset it.
     */
    private boolean commentOpen = false;

    /**
     * Screen height, cached in setupScrollListener and used only to derive visibleBottom.
     */
    private int screenHeight;

    /**
     * Screen-Y band set in setupScrollListener. PlayCheckTask treats a player as visible only when
     * its vertical centre lies between these bounds, both ends inclusive.
     */
    private int visibleTop;
    private int visibleBottom;
    /**
     * Height taken off the bottom of the screen when visibleBottom is computed: the dimen48
     * dimension plus the navigation bar height.
     */
    private int bottomBarHeight;

    /**
     * Posts PlayCheckTask with its 400 ms delay. onDestroy clears every callback still queued on
     * it.
     */
    private Handler handler = new Handler();
    /**
     * The one check currently waiting on the handler, or null. autoPlayVisibleVideo removes it
     * before posting another, so at most one is pending.
     */
    private PlayCheckTask playCheckTask;
    /**
     * The opening item from the "data" extra. It is row 0 of the list, supplies the content id and
     * channel code for list requests, and supplies the channel id for statistics.
     */
    private NewsItemBean newsItem;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ImageButton leftButton;
    private ViewAttr viewAttr;
    /**
     * Optional card from the "styleCard" extra. When present, its channel code and id take
     * precedence over newsItem's in requestVideoList.
     */
    private StyleCardBean styleCard;
    private VideoCommentDialog2 articleCommentDialog;
    private VideoCommentDialog mediaCommentDialog;
    private VideoContextDialog videoContextDialog;

    /**
     * Raw "isHome" extra, forwarded unchanged with every list request. It may be null if the extra
     * is absent.
     */
    private String homeFlag;



    /**
     * Runs 400 ms after a scroll settles on a candidate player. If that player's centre is still
     * inside the visible band, it tears down all playback and restarts only the row whose id
     * matches the player's play tag.
     */
    private class PlayCheckTask implements Runnable {
        GSYBaseVideoPlayer player;

        public PlayCheckTask(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (player != null) {
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                boolean is50PercentVisible;
                // Example: a player with top at 300 and height 400 gives centreHeight 200 and
                // centrePointY 500. It plays only if visibleTop <= 500 <= visibleBottom; otherwise
                // the task ends without changing anything.
                int height = player.getHeight();
                int centreHeight = height / 2;
                int top = location[1];
                int centrePointY = centreHeight + top;
                if (centrePointY < visibleTop || centrePointY > visibleBottom) {
                    is50PercentVisible = false;
                } else {
                    is50PercentVisible = true;
                }

                // The order matters. Every player is stopped, the saved player is released and the
                // selection is cleared, and the whole list is rebound as unselected. Only then is
                // the matching row started through onSwitchPlay.
                if (is50PercentVisible) {
                    MediaPlayerManager.stopAll();
                    GSYVideoManager.releaseAllVideos();
                    VideoPlayerManager.releaseSavedPlayer();
                    adapter.setSelectedPosition(-1);
                    adapter.notifyDataSetChanged();
                    // The start is posted 200 ms after the rebind requested just above, so the row
                    // lookup runs after that rebind rather than alongside it.
                    player.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                // Rows are matched by play tag against item id. Every matching row
                                // triggers onSwitchPlay with lastPlay false, so a duplicated id
                                // would be started more than once.
                                if (TextUtils.equals(PlayCheckTask.this.player.getPlayTag(),
                                        adapter.getDataList().get(i).getId())) {
                                    adapter.getListener().onSwitchPlay(i, false);
                                }
                            }
                        }
                    }, 200);
                    // The hint is hidden at once, before the delayed start runs.
                    nextVideoText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 点赞
     *
     * @param id
     * @param isPraise
     */
    private void togglePraise(String id, int isPraise, NewsItemBean newsItem) {
        // An isPraise value of 1 means the item is praised now, so the click cancels; any other
        // value adds a praise. The row counters change only later, in handleAddPraise or
        // handleCancelPraise.
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(id);
        if (isPraise == 1) {
            presenter.cancelPraise(params);
        } else {
            presenter.addPraise(params);
            // Count and integral events go out only when adding and only for a logged-in user. A
            // cancel posts neither.
            if (AppConfig.getInstance().isLogin()) {
                EventBus.getDefault().post(new AddCountEvent(id, 0, AddCountEvent.OPT_PRAISE));
                EventBus.getDefault().post(new AddIntegralEvent(id, 0, AddIntegralEvent.OPT_PRAISE));
            }
        }
        boolean isPraiseFlag;
        // Statistics record the state after the click, so isPraise 1 is reported as false and
        // anything else as true.
        if (isPraise == 1) { // 取消点赞
            isPraiseFlag = false;
        } else { // 添加点赞
            isPraiseFlag = true;
        }
        StatisticsUtils.recordPraise(isPraiseFlag, buildPageInfo(newsItem));
    }


    /**
     * 订阅号关注逻辑
     *
     * @param mediaId
     * @param isSubScribe
     */
    private void toggleSubscribe(String mediaId, boolean isSubScribe) {
        // A true isSubScribe sends the unfollow request and false sends the follow request. The
        // row's follow state is not changed here.
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isSubScribe) {
            // 已关注,需要取消关注
            presenter.requestDelSubscribe(params);
        } else {
            // 未关注,需要添加关注
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * 构建统计参数
     *
     * @param mediaData
     * @return
     */
    private PageInfoBean buildPageInfo(NewsItemBean mediaData) {
        // The channel id comes from the activity's opening item, not from the argument, so every
        // record on this screen carries that one channel. The media id is set only for
        // subscription items.
        PageInfoBean info = new PageInfoBean();
        if (newsItem != null) {
            info.setChannelId(newsItem.getChannelId());
        }
        info.setTitle(mediaData.getTitle());
        info.setContentId(mediaData.getId());
        info.setUrl(mediaData.getUrl());
        info.setPubTime(mediaData.getPublishTime());
        if (mediaData.isSubscribe()) {
            info.setMediaId(mediaData.getMediaBean().getMediaId());
        }
        info.setContentType(mediaData.getContentType());
        return info;
    }

    /**
     * Plays the item after the selected one in the shared player found under GSYVideoManager.FULLSCREEN_ID. Nothing
     * happens if that view is absent. With no selection, meaning -1, this is position 0.
     */
    private void playNextVideo() {
        // The fullscreen player is found by its fixed id under the activity's content view, which
        // is where the shared fullscreen window sits while active.
        ViewGroup contentView = CommonUtil.scanForActivity(activity).findViewById(android.R.id.content);
        View view = contentView.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (view != null) {
            PdmiVideoPlayer player = (PdmiVideoPlayer) view;
            // Example: with row 2 selected, position is 3. With 4 items, row 3 is loaded and
            // started; with 3 items, the else branch fetches the next page instead.
            int position = adapter.getSelectedPosition() + 1;
            if (position < adapter.getItemCount()) {
                NewsItemBean newsItem = adapter.getDataList().get(position);
                // Article items take their cover and video path from the article bean; all other
                // items use the media bean.
                if (newsItem.isArticle()) {
                    player.loadCoverType2(newsItem.getArticleBean().getCoverImg(), R.drawable.vc_image_loading_16_9);
                    player.setUpLazy(newsItem.getArticleBean().getMoVideoPath(), true, null, null, null);
                } else { // 订阅号
                    player.loadCoverType2(newsItem.getMediaBean().getCoverImg(), R.drawable.vc_image_loading_16_9);
                    player.setUpLazy(newsItem.getMediaBean().getMoVideoPath(), true, null, null, null);
                }
                // The selection moves before the start so later lookups by selected position find
                // this row. Both scroll calls put the row at the top with offset 0, so it is in
                // view when fullscreen ends.
                adapter.setSelectedPosition(position);
                player.startPlayLogic();
                recyclerView.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
                // This lets onFullscreenChanged later seek the row's own player to the fullscreen
                // position and start it.
                autoPlayPending = true;
            } else {
                // Past the last loaded item, the next page is requested. handleVideoSwitchList
                // calls this method again after appending, when GSYVideoManager.isFullState holds.
                pageNum++;
                requestVideoList();
            }
        }
    }

    private void setupScrollListener() {
        // Example: with screen height 2000 and bottomBarHeight 150, visibleBottom is 1850.
        // visibleTop is the dimen42 dimension plus the status bar height.
        screenHeight = CommonUtil.getScreenHeight(context);
        bottomBarHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen48) + StatusBarUtil.getNavigationBarHeight(context);
        visibleTop = context.getResources().getDimensionPixelSize(R.dimen.dimen42) + CommonUtil.getStatusBarHeight(context);
        visibleBottom = screenHeight - bottomBarHeight;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cached visible range shared by both callbacks. Both values stay 0 until onScrolled
            // first sees a change in the first visible position.
            int firstVisible, lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play runs only on Wi-Fi and only once the list comes to rest. It uses the
                // range cached by onScrolled, not a fresh one.
                if (CommonUtil.isWifiConnected(context) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVisibleVideo(recyclerView, lastVisible, firstVisible);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // The range is recomputed only when the top row changes, so scrolls within the
                    // same top row do no work here.
                    if (firstVisible != first) {
                        firstVisible = layoutManager.findFirstVisibleItemPosition();
                        lastVisible = layoutManager.findLastVisibleItemPosition();
                        int playPosition = MediaPlayerManager.getInstance().getPlayPosition();
                        // A negative play position means nothing is playing, so there is nothing
                        // to stop.
                        if (playPosition >= 0) {
                            //如果当前界面最后一个可见项秒于正在播放的，直接停止正在播放的
                            if (playPosition < firstVisible || playPosition > lastVisible) {
                                // A video playing in fullscreen keeps playing even when its row
                                // scrolls out of the visible range.
                                if (!GSYVideoManager.isFullState((Activity) context)) {
                                    MediaPlayerManager.stopAll();
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Scans the attached child views (child indexes, not adapter positions) for the first player
     * that is fully on screen. If that player is idle, errored or paused, it schedules a
     * PlayCheckTask for it.
     */
    void autoPlayVisibleVideo(RecyclerView recyclerView, int lastVisible, int firstVisible) {
        if (recyclerView == null) return;
        GSYBaseVideoPlayer suitableView = null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean isSuitableViewFound = false;
        // The scan covers lastVisible - firstVisible children. Example: first 3 and last 5 checks
        // children 0 and 1.
        for (int i = 0; i < lastVisible - firstVisible; i++) {
            if (layoutManager.getChildAt(i) == null
                    || layoutManager.getChildAt(i).findViewById(R.id.video_view) == null)
                continue;
            suitableView = layoutManager
                    .getChildAt(i).findViewById(R.id.video_view);
            Rect rect = new Rect();
            suitableView.getLocalVisibleRect(rect);
            int height = suitableView.getHeight();
            // A player counts as fully visible when its local visible rect runs from 0 to its full
            // height.
            if (rect.top == 0 && rect.bottom == height) {
                // the first fully visible player decides: only idle, error or paused ones are taken
                if (suitableView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL
                        || suitableView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR
                        || suitableView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                    isSuitableViewFound = true;
                }
                // The scan stops at the first fully visible player even when it is already
                // playing. In that case isSuitableViewFound stays false and nothing is scheduled.
                break;
            }
        }

        if (suitableView != null && isSuitableViewFound) {
            // A second settle on the same player within 400 ms cancels the pending start. It only
            // marks that row selected with payload 4 and refreshes the others with payload 2, then
            // returns without starting playback.
            if (playCheckTask != null) {
                GSYBaseVideoPlayer pdmiVideoPlayer = playCheckTask.player;
                handler.removeCallbacks(playCheckTask);
                playCheckTask = null;
                if (pdmiVideoPlayer == suitableView) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (TextUtils.equals(suitableView.getPlayTag(), adapter.getDataList().get(i).getId())) {
                            adapter.setSelectedPosition(i);
                            adapter.notifyItemChanged(i, 4);
                        } else {
                            adapter.notifyItemChanged(i, 2);
                        }
                    }
                    return;
                }
            }

            // When no check was pending, or the pending one was for another player (already
            // removed above), a new check is posted for this player.
            playCheckTask = new PlayCheckTask(suitableView);
            handler.postDelayed(playCheckTask, 400);
        }
    }


    @Override
    public void onBackPressed() {
        // While this fullscreen check holds, Back re-shows the first existing dialog (article,
        // then media, then context) and otherwise does nothing. The activity is closed only
        // outside that state.
        if (MediaPlayerManager.isFullScreenShowing(context)) {
            if (articleCommentDialog != null && articleCommentDialog.getDialog() != null) {
                articleCommentDialog.getDialog().show();
                return;
            }

            if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null) {
                mediaCommentDialog.getDialog().show();
                return;
            }

            if (videoContextDialog != null && videoContextDialog.getDialog() != null) {
                videoContextDialog.getDialog().show();
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reads the intent extras, sets up paging, and puts the opening item in row 0 as the selected
     * row. It then wires the playback and click listeners and the scroll listener. No page is
     * requested here; onAutoPlayStarted asks for page 1.
     */
    @Override
    protected void initData() {
        viewAttr = getIntent().getParcelableExtra("attr");
        styleCard = getIntent().getParcelableExtra("styleCard");
        homeFlag = getIntent().getStringExtra("isHome");

        refreshLayout = findViewById(R.id.refresh_layout);
        nextVideoText = findViewById(R.id.next_video);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(this));
        // Pull-to-refresh is off. Each load-more increments pageNum before requesting, so the
        // first load-more after page 1 asks for page 2.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                requestVideoList();
            }
        });
        adapter = new VideoNewsAdapter(context);
        adapter.setViewAttr(viewAttr);
        // Row 0 starts selected, matching the opening item added to the front of the list below.
        adapter.setSelectedPosition(0); // 默认选中第一个
        recyclerView = findViewById(R.id.recyclerview);
        leftButton = findViewById(R.id.left_btn);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        newsItem = getIntent().getParcelableExtra("data");
        // This local copy sits at row 0 until handleVideoSwitchList replaces it with the matching
        // item from the server's first page.
        adapter.addFirst(newsItem);

        adapter.setListener(new VideoNewsAdapter.VideoItemListener() {
            // Opens the context dialog on the player of the given row. It also rewires that
            // player's fullscreen button so the dialog is hidden before fullscreen starts. Nothing
            // happens if the row is not laid out.
            @Override
            public void onPlayStart(int position) {
                View view2 = layoutManager.findViewByPosition(position);
                if (view2 != null) {
                    PdmiVideoPlayer player = view2.findViewById(R.id.video_view);
                    // Only the old reference is dropped here; the previous dialog is not dismissed
                    // by this code.
                    if (videoContextDialog != null) {
                        videoContextDialog = null;
                    }
                    NewsItemBean newsItemBean = adapter.getDataList().get(position);
                    videoContextDialog = new VideoContextDialog(player, newsItemBean, position);
                    videoContextDialog.show(getSupportFragmentManager(), "VideoCommentDialog");
                    nextVideoText.setVisibility(View.GONE);
                    // On dismiss, the player is added back to the row's container, but only if
                    // that row is still laid out at that moment.
                    videoContextDialog.setDismissListener(new VideoContextDialog.DismissListener() {
                        @Override
                        public void onDismiss(PdmiVideoPlayer player, int position) {
                            View view2 = layoutManager.findViewByPosition(position);
                            if (view2 != null) {
                                FrameLayout container = view2.findViewById(R.id.container);
                                if (container != null) {
                                    container.addView(player);
                                }
                            }
                        }
                    });

                    // hide() keeps the dialog so that onQuitFullscreen, onFullscreenChanged or
                    // onBackPressed can show it again afterwards.
                    player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (videoContextDialog != null) {
                                if (videoContextDialog.getDialog() != null &&
                                        videoContextDialog.getDialog().isShowing()) {
                                    videoContextDialog.getDialog().hide();
                                }
                            }
                            player.startWindowFullscreen(context, false, true);
                        }
                    });

                }
            }

            // Ignored while a comment is open or any of the three dialogs is showing, so playback
            // never moves under an open dialog.
            @Override
            public void onSwitchPlay(int position, boolean lastPlay) {
                if (commentOpen) {
                    return;
                }

                if (articleCommentDialog != null && articleCommentDialog.getDialog() != null &&
                        articleCommentDialog.getDialog().isShowing()) {
                    return;
                }

                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null &&
                        mediaCommentDialog.getDialog().isShowing()) {
                    return;
                }

                if (videoContextDialog != null && videoContextDialog.getDialog() != null &&
                        videoContextDialog.getDialog().isShowing()) {
                    return;
                }

                // When GSYVideoManager.isFullState holds, the shared player simply moves on to the next item. Otherwise
                // every player is stopped and only the row at position is started.
                if (GSYVideoManager.isFullState(VideoSwitchActivity.this)) {
                    playNextVideo();
                } else {
                    nextVideoText.setVisibility(View.GONE);
                    VideoPlayerManager.releaseSavedPlayer();
                    MediaPlayerManager.stopAll();
                    GSYVideoManager.releaseAllVideos();
                    // Only rows that are currently laid out are touched; rows with no view at
                    // their position are skipped.
                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (view != null) {
                            PdmiVideoPlayer player = view.findViewById(R.id.video_view);
                            View unSelectBg = view.findViewById(R.id.un_select_bg);
                            if (i == position) {
                                // When the previous video has just finished and this is not the
                                // last row, the list scrolls by the row's top to bring it to the
                                // top. Example: a top of 600 scrolls the list up 600 pixels.
                                if (lastPlay && position < adapter.getItemCount() - 1) {
                                    recyclerView.smoothScrollBy(0, view.getTop());
                                }
                                MediaPlayerManager.getInstance().setPlayTag(adapter.getDataList().get(i).getId());
                                if (player != null) {
                                    adapter.setSelectedPosition(position);
                                    // The start is posted so it runs after the stop, release and
                                    // rebind calls above have finished.
                                    player.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            player.startPlayLogic();
                                        }
                                    });
                                }
                                if (unSelectBg != null) {
                                    unSelectBg.setVisibility(View.GONE);
                                }
                            } else {
                                // Laid-out rows other than the target are refreshed with payload
                                // 2.
                                adapter.notifyItemChanged(i, 2);
                            }
                            if (player != null) {
                                // Every laid-out row, the target included, has its loop layout
                                // hidden.
                                player.hideLoopLayout();
                            }
                        }
                    }
                }
            }

            // Shows the next-video hint near the end of a video, but not in fullscreen and not
            // while any dialog is showing.
            @Override
            public void onPlayNearEnd(int position, boolean nearEnd) {
                if (MediaPlayerManager.isFullScreenActive(VideoSwitchActivity.this)) {
                    return;
                }

                if (articleCommentDialog != null && articleCommentDialog.getDialog() != null &&
                        articleCommentDialog.getDialog().isShowing()) {
                    return;
                }

                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null &&
                        mediaCommentDialog.getDialog().isShowing()) {
                    return;
                }

                if (videoContextDialog != null && videoContextDialog.getDialog() != null &&
                        videoContextDialog.getDialog().isShowing()) {
                    return;
                }
                if (nextVideoText.getVisibility() == View.GONE) {
                    nextVideoText.setVisibility(View.VISIBLE);
                }
            }

            // Shows at most one dialog per call, the first non-null one in the order article,
            // media, context.
            @Override
            public void onQuitFullscreen() {
                if (articleCommentDialog != null && articleCommentDialog.getDialog() != null) {
                    articleCommentDialog.getDialog().show();
                    return;
                }

                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null) {
                    mediaCommentDialog.getDialog().show();
                    return;
                }

                if (videoContextDialog != null && videoContextDialog.getDialog() != null) {
                    videoContextDialog.getDialog().show();
                    return;
                }
            }

            // Re-shows a kept dialog first, the same way as onQuitFullscreen, and returns. Only
            // when no dialog exists does it resume a pending fullscreen hand-off.
            @Override
            public void onFullscreenChanged(boolean fullscreen) {
                if (articleCommentDialog != null && articleCommentDialog.getDialog() != null) {
                    articleCommentDialog.getDialog().show();
                    return;
                }

                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null) {
                    mediaCommentDialog.getDialog().show();
                    return;
                }
                if (videoContextDialog != null && videoContextDialog.getDialog() != null) {
                    videoContextDialog.getDialog().show();
                    return;
                }
                // The rebind runs first. On the next frame, if the argument is true, the selected
                // row's player is seeked to the manager's current position and started.
                if (autoPlayPending) {
                    adapter.notifyDataSetChanged();
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (fullscreen) {
                                View view = layoutManager.findViewByPosition(adapter.getSelectedPosition());
                                if (view != null) {
                                    PdmiVideoPlayer player = view.findViewById(R.id.video_view);
                                    if (player != null) {
                                        player.setSeekOnStart(MediaPlayerManager.getInstance().getCurrentPosition());
                                        startPlayLogic(player);
                                    }
                                }
                            }
                        }
                    });
                    // The flag is cleared at once, whatever the argument, so the resume is
                    // attempted at most once per playNextVideo.
                    autoPlayPending = false;
                }
            }

            @Override
            public void onAutoPlayStarted() {
                // Every call restarts paging at page 1, after 200 ms. The page-1 branch of
                // handleVideoSwitchList then merges the opening item instead of duplicating it.
                pageNum = 1;
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestVideoList();
                    }
                }, 200);
            }

            @Override
            public void onVideoPrepared(int position) {
                nextVideoText.setVisibility(View.GONE);
            }
        });
        // Dispatches clicks inside rows by view id: comment, share, follow, praise and title.
        // Clicks on any other view do nothing.
        adapter.setViewClickListener(new BaseListAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseListAdapter listAdapter, View view, int position) {
                if (view.getId() == R.id.video_comment) {
                    NewsItemBean newsItemBean = VideoSwitchActivity.this.adapter.getDataList().get(position);
                    View view2 = layoutManager.findViewByPosition(position);
                    // Content type 4 opens the article comment dialog and 14 opens the media
                    // comment dialog. Other types ignore the comment click.
                    if (newsItemBean.getContentType() == 4) {
                        if (view2 != null) {
                            PdmiVideoPlayer player = view2.findViewById(R.id.video_view);
                            // Only the old reference is dropped; a previous dialog is not
                            // dismissed here.
                            if (articleCommentDialog != null) {
                                articleCommentDialog = null;
                            }
                            articleCommentDialog = new VideoCommentDialog2(player, newsItemBean, position);
                            articleCommentDialog.show(getSupportFragmentManager(), "VideoCommentDialog");
                            // commentOpen stays true until the dismiss callback and blocks
                            // onSwitchPlay meanwhile.
                            commentOpen = true;
                            nextVideoText.setVisibility(View.GONE);
                            articleCommentDialog.setDismissListener(new VideoCommentDialog2.VideoDismissListener() {
                                @Override
                                public void onVideoDismiss(PdmiVideoPlayer player, int position, ArticleDetailResult data) {
                                    commentOpen = false;
                                    View view2 = layoutManager.findViewByPosition(position);
                                    if (view2 != null) {
                                        FrameLayout container = view2.findViewById(R.id.container);
                                        if (container != null) {
                                            container.addView(player);
                                        }
                                    }
                                    // A null result leaves the counts as they were. The position
                                    // is checked against the current item count before the row is
                                    // touched.
                                    if (data != null) {
                                        if (position < adapter.getItemCount()) {
                                            NewsItemBean item = adapter.getDataList().get(position);
                                            if (item.isArticle() && adapter.getDataList().get(position).getArticleBean() != null) {  // 文章数据
                                                // Copies the comment count, praise count and praise
                                                // flag into the row's article bean, then refreshes
                                                // that row with payload 1.
                                                adapter.getDataList().get(position).getArticleBean().setCommentCount(data.getCommentCount());
                                                adapter.getDataList().get(position).getArticleBean().setPraiseCount(data.getPraiseCount());
                                                adapter.getDataList().get(position).getArticleBean().setIsPraise(data.getIsPraise()); // 1代表点赞
                                                adapter.notifyItemChanged(position, 1);
                                            }
                                        }
                                    }
                                }
                            });

                            // Same pattern as in onPlayStart: hide the comment dialog so it can be
                            // shown again after fullscreen, then enter fullscreen.
                            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (articleCommentDialog != null) {
                                        if (articleCommentDialog.getDialog() != null &&
                                                articleCommentDialog.getDialog().isShowing()) {
                                            articleCommentDialog.getDialog().hide();
                                        }
                                    }
                                    player.startWindowFullscreen(context, false, true);
                                }
                            });
                        }
                    } else if (newsItemBean.getContentType() == 14) { // media
                        if (view2 != null) {
                            PdmiVideoPlayer player = view2.findViewById(R.id.video_view);
                            // Unlike the article branch, this branch skips the dialog when the row
                            // has no player view.
                            if (player != null) {
                                if (mediaCommentDialog != null) {
                                    mediaCommentDialog = null;
                                }
                                mediaCommentDialog = new VideoCommentDialog(player, newsItemBean, position);
                                mediaCommentDialog.show(getSupportFragmentManager(), "VideoCommentDialog");
                                commentOpen = true;
                                nextVideoText.setVisibility(View.GONE);
                                mediaCommentDialog.setDismissCallback(new VideoCommentDialog.DismissCallback() {
                                    @Override
                                    public void onCommentDismissed(PdmiVideoPlayer player, int position, MediaBean data) {
                                        commentOpen = false;
                                        View view2 = layoutManager.findViewByPosition(position);
                                        if (view2 != null) {
                                            FrameLayout container = view2.findViewById(R.id.container);
                                            if (container != null) {
                                                container.addView(player);
                                            }
                                        }
                                        if (data != null) {
                                            if (position < adapter.getItemCount()) {
                                                NewsItemBean item = adapter.getDataList().get(position);
                                                // Only subscription items with a media bean take the
                                                // returned counts and praise flag; the row is then
                                                // refreshed with payload 1.
                                                if (item.isSubscribe() && adapter.getDataList().get(position).getMediaBean() != null) {
                                                    adapter.getDataList().get(position).getMediaBean().setCommentCount(data.getCommentCount());
                                                    adapter.getDataList().get(position).getMediaBean().setPraiseCount(data.getPraiseCount());
                                                    adapter.getDataList().get(position).getMediaBean().setIsPraise(data.getIsPraise()); // 1代表点赞
                                                    adapter.notifyItemChanged(position, 1);
                                                }
                                            }
                                        }
                                    }
                                });

                                player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mediaCommentDialog != null) {
                                            if (mediaCommentDialog.getDialog() != null &&
                                                    mediaCommentDialog.getDialog().isShowing()) {
                                                mediaCommentDialog.getDialog().hide();
                                            }
                                        }
                                        player.startWindowFullscreen(context, false, true);
                                    }
                                });
                            }
                        }
                    }
                } else if (view.getId() == R.id.video_share) {
                    NewsItemBean newsItemBean = VideoSwitchActivity.this.adapter.getDataList().get(position);
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(newsItemBean.getUrl());
                    shareInfo.setPubTime(newsItemBean.getPublishTime());
                    shareInfo.setShareTitle(newsItemBean.getTitle());
                    shareInfo.setShareSummary(newsItemBean.getSummary());
                    shareInfo.setId(newsItemBean.getId());
                    shareInfo.setCoverImg(newsItemBean.getMCoverImg());
                    // A share picture is set only for items with an article bean; other items
                    // share without one.
                    if (newsItemBean.getArticleBean() != null) {
                        shareInfo.setSharePic(newsItemBean.getArticleBean().getSharePic());
                    }
                    shareInfo.setType(newsItemBean.getContentType());
                    shareInfo.setmListPattern(newsItemBean.getMListpattern());
                    ShareDialogManager.getInstance().showShare(VideoSwitchActivity.this.activity, shareInfo, false);
                } else if (view.getId() == R.id.follow_btn) {
                    // Following requires a login; otherwise the one-key login screen is opened and
                    // nothing is sent.
                    if (AppConfig.getInstance().isLogin()) {
                        MediaBean mediaBean = adapter.getDataList().get(position).getMediaBean();
                        if (mediaBean != null) {
                            toggleSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                            // The first argument is true when the user was not yet subscribed, so
                            // it records the action the click performs.
                            StatisticsUtils.recordFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                        }
                    } else {
                        AppRouter.startOneKeyLogin();
                    }
                } else if (view.getId() == R.id.video_praise) {
                    NewsItemBean newsItemBean = adapter.getDataList().get(position);
                    // Articles are keyed by the article bean's id and subscriptions by the item's
                    // content id. The id sent decides which rows handleAddPraise or
                    // handleCancelPraise later update.
                    if (newsItemBean.isArticle()) {
                        int isPraise = newsItemBean.getArticleBean().getIsPraise();
                        togglePraise(newsItemBean.getArticleBean().getId(), isPraise, newsItemBean);
                    } else {
                        int isPraise = newsItemBean.getMediaBean().getIsPraise();
                        togglePraise(newsItemBean.getContentId(), isPraise, newsItemBean);
                    }
                } else if (view.getId() == R.id.news_title) {
                    NewsItemBean newsItem = adapter.getDataList().get(position);
                    if (newsItem != null) {
                        // The tapped item is flagged as opened from the video switch list before
                        // the router opens it.
                        newsItem.setVideoSwitch(true);
                    }
                    AppRouter.openNewsItemDefault(newsItem);
                }
            }
        });

        // The scroll listener is attached last, once the adapter and layout manager are in place,
        // because auto-play reads both.
        setupScrollListener();
    }

    /**
     * Starts the given player, or does nothing when it is null.
     */
    public void startPlayLogic(GSYBaseVideoPlayer player) {
        if (player != null) {
            player.startPlayLogic();
        }
    }

    @Override
    protected int getLayoutId() {
        // Applies the status bar style as a side effect before the layout id is returned.
        StatusBarUtils.applyStatusBar(this);
        return R.layout.activity_video_switch_detail;
    }

    @Override
    protected String getStatusBarColor() {
        return "#000000";
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @Override
    public void setWindowStyle() {
        // Keeps the screen on for the whole life of this activity.
        keepScreenOn();
    }

    @Override
    public void setPresenter(VideoSwitchWrapper.Presenter presenter) {
        // The cast requires the presenter to be a VideoSwitchPresenter; any other implementation
        // throws ClassCastException here.
        this.presenter = (VideoSwitchPresenter) presenter;
    }


    /**
     * Example: for an article opening item, the content id is its article bean's id; for a
     * subscription item, it is the item's content id. An item that is neither sends no content id.
     */
    private void requestVideoList() {
        VideoSwitchParams params = new VideoSwitchParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        if (newsItem != null) {
            if (newsItem.isArticle()) {
                params.setContentId(newsItem.getArticleBean().getId());
            } else if (newsItem.isSubscribe()) {
                params.setContentId(newsItem.getContentId());
            }
        }
        // A style card wins for both channel fields. Without one, only the opening item's channel
        // code is sent and the channel id is left unset.
        if (styleCard != null) {
            params.setChannelCode(styleCard.getChannelCode());
            params.setChannelId(styleCard.getChannelId());
        } else if (newsItem != null) {
            params.setChannelCode(newsItem.getChannelCode());
        }
        params.setIsHome(homeFlag);
        presenter.requestVideoSwitchList(params);
    }

    @Override
    public void handleError(boolean pullOrLoadmore, String message, int code, String errorCode) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Scans every row. Subscription rows are matched by content id and other rows by id, so
     * duplicates are all updated. Each match gets its praise added, its flag set to 1, its count
     * copied from the item's own praise count, and a refresh with payload 0.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean data, NewsAddPraiseParams params) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (adapter.getDataList().get(i).isSubscribe()) {
                if (TextUtils.equals(params.getId(), adapter.getDataList().get(i).getContentId())) {
                    adapter.getDataList().get(i).getMediaBean().addPraise(true);
                    adapter.getDataList().get(i).getMediaBean().setIsPraise(1);
                    adapter.getDataList().get(i).getMediaBean().setPraiseCount(adapter.getDataList().get(i).getPraiseCount());
                    adapter.notifyItemChanged(i, 0);
                }
            } else {
                if (TextUtils.equals(params.getId(), adapter.getDataList().get(i).getId())) {
                    adapter.getDataList().get(i).getArticleBean().addPraise(true);
                    adapter.getDataList().get(i).getArticleBean().setIsPraise(1);
                    adapter.getDataList().get(i).getArticleBean().setPraiseCount(adapter.getDataList().get(i).getPraiseCount());
                    adapter.notifyItemChanged(i, 0);
                }
            }
        }
    }

    /**
     * Mirror of handleAddPraise. Each matching row has its praise removed and its flag set to 0,
     * then is refreshed with payload 0.
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean data, NewsAddPraiseParams params) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (adapter.getDataList().get(i).isSubscribe()) {
                if (TextUtils.equals(params.getId(), adapter.getDataList().get(i).getContentId())) {
                    adapter.getDataList().get(i).getMediaBean().addPraise(false);
                    adapter.getDataList().get(i).getMediaBean().setIsPraise(0);
                    adapter.getDataList().get(i).getMediaBean().setPraiseCount(adapter.getDataList().get(i).getPraiseCount());
                    adapter.notifyItemChanged(i, 0);
                }
            } else {
                if (TextUtils.equals(params.getId(), adapter.getDataList().get(i).getId())) {
                    adapter.getDataList().get(i).getArticleBean().addPraise(false);
                    adapter.getDataList().get(i).getArticleBean().setIsPraise(0);
                    adapter.getDataList().get(i).getArticleBean().setPraiseCount(adapter.getDataList().get(i).getPraiseCount());
                    adapter.notifyItemChanged(i, 0);
                }
            }
        }
    }

    @Override
    public void handleVideoSwitchList(NewsContentResult data) {
        // The footer is finished first for every result. A null or empty page appends nothing and
        // does not continue fullscreen playback.
        refreshLayout.finishLoadMore();
        if (data != null) {
            List<NewsItemBean> listData = data.getList();
            if (listData != null && listData.size() > 0) {
                if (pageNum == 1) {
                    if (newsItem != null) {
                        // 判断数据集中是否Item1的数据
                        for (int i = 0; i < listData.size(); i++) {
                            // The opening item counts as found when either its id or its content
                            // id equals either the id or the content id of a page item.
                            if (TextUtils.equals(newsItem.getId(), listData.get(i).getId()) ||
                                    TextUtils.equals(newsItem.getContentId(), listData.get(i).getContentId()) ||
                                    TextUtils.equals(newsItem.getId(), listData.get(i).getContentId()) ||
                                    TextUtils.equals(newsItem.getContentId(), listData.get(i).getId())) { // 数据集中存在当前选中的Item
                                // Each match is removed from the page and overwrites row 0, so the
                                // last match wins. The i-- rechecks the element that shifted into
                                // index i after the removal.
                                NewsItemBean item = listData.remove(i);
                                if (adapter.getItemCount() > 0) {
                                    adapter.getDataList().set(0, item);
                                    adapter.notifyItemChanged(0, 1);
                                }
                                i--;
                            }
                        }
                    }
                }
                adapter.appendData(listData);
                // After appending, fullscreen playback continues with the next row. This completes
                // the page request made from playNextVideo's end-of-list branch, and it also runs
                // after an ordinary load-more while fullscreen.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GSYVideoManager.isFullState(VideoSwitchActivity.this)) {
                            playNextVideo();
                        }
                    }
                });
            }
        }
    }


    /**
     * Releases the holder of row 0's video and posts a MediaNetEvent carrying row 0's id. Then it
     * stops and releases all players before the activity finishes.
     */
    @Override
    public void finish() {
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            String id = adapter.getDataList().get(0).getId();
            VideoSwitchListHolder holder = (VideoSwitchListHolder) adapter.findHolder(VideoNewsAdapter.TYPE_VIDEO, id);
            if (holder != null) {
                holder.release();
            }
            EventBus.getDefault().post(new MediaNetEvent(99, id));
        }
        MediaPlayerManager.stopAll();
        GSYVideoManager.releaseAllVideos();
        super.finish();
    }

    @Override
    protected void onPause() {
        // Both player managers are paused here and resumed in onResume, so playback follows the
        // activity's visibility.
        MediaPlayerManager.onPause();
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MediaPlayerManager.resume();
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending PlayCheckTask. Runnables posted on player or list views are not
        // queued on this handler and are not affected.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
