/*
 * Abstract player built on StandardGSYVideoPlayer that plays the items of a typed list one after
 * another; subclasses map a list position to a play URL, a cover URL and a title. playAt is the
 * central step: it stores the index, calls setUp with that item's URL and title, loads the cover
 * as a circle and schedules startPlayLogic, and the next and previous buttons, the notification
 * actions and auto-completion reach it through playNext or playPrevious. The player registers
 * itself as its own VideoAllCallBack and routes playback through the MediaPlayerManager singleton.
 * A notification panel is created lazily in updateStartImage and cancelled on close or release.
 * listContainer can animate its width between 50dp and 275dp, with a collapse scheduled 5 seconds
 * after each expansion.
 */
package com.solmelio.gansu.core.widget.media;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.notification.NotificationCallback;
import com.solmelio.gansu.core.widget.notification.NotificationPanel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表播放器控件
 * <p>
 * 用于展示可以连续播放的播放器
 */
public abstract class BaseListPlayer<T> extends StandardGSYVideoPlayer implements VideoAllCallBack {
    /**
     * 播放器采用收起展开的动画
     */
    protected ViewGroup listContainer;
    /**
     * Both animators are built on first use and then reused; they resize listContainer between
     * 275dp and 50dp over 400ms.
     */
    private ValueAnimator expandAnimator, collapseAnimator;
    /**
     * True while the container is at full width; it turns false only when the collapse animation
     * ends and true when the expand animation ends.
     */
    protected boolean expanded = true;
    /**
     * True from the moment a collapse is posted until that collapse animation ends, so
     * delayCollapse knows to remove the earlier post before posting a new one.
     */
    private boolean collapsePending = false;
    /**
     * Posted by delayCollapse; it shrinks the container from 275dp to 50dp.
     */
    private Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            if (collapseAnimator == null) {
                int floatW = DensityUtils2.dp2px(50.0F);
                int panelW = DensityUtils2.dp2px(275.0F);
                collapseAnimator = ValueAnimator.ofInt(panelW, floatW);
                // Writes each animated width into the layout params; calling setLayoutParams again
                // is what makes the view lay out at the new width.
                collapseAnimator.addUpdateListener(animation -> {
                    int width = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = listContainer.getLayoutParams();
                    lp.width = width;
                    listContainer.setLayoutParams(lp);
                });
                collapseAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The flags change only at the end, so expanded stays true during the
                        // 400ms animation and a delayCollapse call in that time posts another
                        // collapse.
                        expanded = false;
                        collapsePending = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                collapseAnimator.setDuration(400);
            }
            collapseAnimator.start();
        }
    };

    /**
     * 通知播放控制
     */
    protected NotificationPanel notificationPanel;
    /**
     * Maps the notification panel's buttons onto the player: play/pause toggles through
     * clickStartIcon, previous and next go through playAt's bounds check, and close runs
     * closePlayer.
     */
    private NotificationCallback notificationCallback = new NotificationCallback() {
        @Override
        public void playOrPause() {
            clickStartIcon();
        }

        @Override
        public void previous() {
            playPrevious();
        }

        @Override
        public void next() {
            playNext();
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void close() {
            closePlayer();
        }
    };

    /**
     * The player keeps its own list; setPlayList, setUp and cloneParams copy elements into it
     * rather than keeping the caller's list.
     */
    protected List<T> playList = new ArrayList<>();
    /**
     * The setters do not bounds-check this index; getPlayItem and playAt do their own range
     * checks.
     */
    protected int playIndex;

    protected MediaType2 mediaType;//媒体元素类型

    protected String statisticsTag;

    public BaseListPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseListPlayer(Context context) {
        super(context);
    }

    public BaseListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext runs on every call, with the application context, before the shared manager
        // is returned.
        MediaPlayerManager.instance().initContext(getContext().getApplicationContext());
        return MediaPlayerManager.instance();
    }

    protected abstract String getPlayUrl(int position);

    protected abstract String getCoverUrl(int position);

    protected abstract String getItemTitle(int position);

    @Override
    protected void init(Context context) {
        super.init(context);
        // Each of these views may be absent from the layout; when present, this player handles its
        // clicks in onClick.
        if (getPlayNextView() != null) {
            getPlayNextView().setOnClickListener(this);
        }
        if (getPlayPrevView() != null) {
            getPlayPrevView().setOnClickListener(this);
        }
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }

        if (getTitleTextView() != null) {
            // A TextView set to marquee ellipsizing only scrolls while selected, so long titles
            // can scroll.
            getTitleTextView().setSelected(true);
        }
        bindVideoCallback();
        /**
         * 失去音频焦点时不释放播放器
         */
        setReleaseWhenLossAudio(false);
    }


    /**
     * 专门设置回调
     */
    private void bindVideoCallback() {
        setVideoAllCallBack(this);
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        super.setVideoAllCallBack(callBack);
    }

    /**
     * 展开后延时收起
     */
    protected void delayCollapse() {
        // Does nothing while collapsed. Otherwise it restarts a 5-second timer: calls at 0s and 3s
        // give a single collapse at 8s.
        if (!expanded) {
            return;
        }
        if (collapsePending) {
            // Removes the earlier post so that only the latest request leads to a collapse.
            listContainer.removeCallbacks(collapseRunnable);
        }
        collapsePending = true;
        listContainer.postDelayed(collapseRunnable, 5000L);
    }

    /**
     * 展开播放器，结束后再延时收起
     */
    protected void expand() {
        // Returns at once if already expanded. Once the expansion finishes, delayCollapse
        // schedules a collapse 5 seconds later.
        if (expanded) {
            return;
        }
        if (expandAnimator == null) {
            expandAnimator = ValueAnimator.ofInt(DensityUtils2.dp2px(50.0F), DensityUtils2.dp2px(275.0F));
            expandAnimator.addUpdateListener(animation -> {
                int width = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = listContainer.getLayoutParams();
                lp.width = width;
                listContainer.setLayoutParams(lp);
            });
            expandAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    expanded = true;
                    delayCollapse();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            expandAnimator.setDuration(400);
        }
        expandAnimator.start();
    }

    public void setPlayList(List<T> playList, int playIndex) {
        // A null or empty list is ignored, leaving the previous list and index in place.
        if (playList == null || playList.size() == 0) {
            return;
        }
        List<T> list = this.playList;
        // When the caller passes this player's own list, clearing it would also empty the source,
        // so the copy is skipped.
        if (list != playList) {
            list.clear();
            this.playList.addAll(playList);
        }
        this.playIndex = playIndex;
    }

    public List<T> getPlayList() {
        return playList;
    }

    /**
     * 当前播放项
     */
    public T getPlayItem() {
        // Returns null instead of throwing when the list is empty or the index is out of range.
        if (playList == null || playList.isEmpty() || playIndex < 0 || playIndex >= playList.size()) {
            return null;
        }
        return playList.get(playIndex);
    }

    public ImageView getPlayNextView() {
        return findViewById(R.id.iv_next);
    }

    public ImageView getPlayPrevView() {
        return findViewById(R.id.iv_prev);
    }

    public ImageView getCoverView() {
        return findViewById(R.id.iv_cover);
    }

    public ImageView getCloseView() {
        return findViewById(R.id.iv_close);
    }

    /**
     * Returns the inherited progress bar field instead of looking up a view.
     */
    public SeekBar getSeekBar() {
        return mProgressBar;
    }

    /**
     * 播放按钮
     */
    @Override
    public View getStartButton() {
        return findViewById(R.id.start);
    }

    @Override
    public TextView getTitleTextView() {
        return findViewById(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_radio_pdmi;
    }

    /**
     * Returns false without changing anything when the index is outside the list. For a list of 5,
     * playAt(5) returns false and playIndex stays 4.
     */
    public boolean playAt(int index) {
        if (index < 0 || index >= playList.size()) {
            return false;
        }
        playIndex = index;
        // Prepares the source without caching, titled with the item's title.
        setUp(getPlayUrl(index), false, getItemTitle(playIndex));
        if (getCoverView() != null) {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, mContext.getApplicationContext(), getCoverView(), getCoverUrl(index));
        }
        // An empty URL shows a toast and does not start playback, yet the index has already moved
        // and true is returned. Otherwise startPlayLogic runs 50ms later, after setUp has taken
        // effect.
        if (TextUtils.isEmpty(getPlayUrl(playIndex)))
            ToastUtils2.show("暂无直播流");
        else
            mStartButton.postDelayed(this::startPlayLogic, 50L);
        return true;
    }

    // 播放下一条
    public boolean playNext() {
        // At the last item this returns false, and onClick and onAutoCompletion react to that
        // result.
        return playAt(playIndex + 1);
    }

    public boolean playPrevious() {
        return playAt(playIndex - 1);
    }

    /**
     * Each shorter overload fills in the defaults (no cache path, an empty header map, changeState
     * true) and ends in the protected overload.
     */
    public boolean setUp(List<T> playList, boolean cacheWithPlay, int playIndex) {
        return setUp(playList, cacheWithPlay, playIndex, null, new HashMap<>());
    }

    public boolean setUp(List<T> playList,
                         boolean cacheWithPlay,
                         int playIndex,
                         File cachePath) {
        return setUp(playList, cacheWithPlay, playIndex, cachePath, new HashMap<>());
    }

    public boolean setUp(List<T> playList,
                         boolean cacheWithPlay,
                         int playIndex,
                         File cachePath,
                         Map<String, String> mapHeadData) {
        return setUp(playList, cacheWithPlay, playIndex, cachePath, mapHeadData, true);
    }


    protected boolean setUp(List<T> playList,
                            boolean cacheWithPlay,
                            int playIndex,
                            File cachePath,
                            Map<String, String> mapHeadData,
                            boolean changeState) {
        // Unlike setPlayList, there is no empty-list check, and the subclass getters receive
        // playIndex as given.
        List<T> list = this.playList;
        if (list != playList) {
            list.clear();
            this.playList.addAll(playList);
        }
        this.playIndex = playIndex;
        // The headers are stored in the inherited field before the URL-based setUp runs.
        this.mMapHeadData = mapHeadData;
        return setUp(getPlayUrl(playIndex), cacheWithPlay, cachePath, getItemTitle(playIndex), changeState);
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    /**
     * The play tag is the constant's name followed by the tag, so a constant named X with tag "7"
     * gives "X7".
     */
    public void setMediaTypeAndTag(MediaType2 mediaType, String tag) {
        this.mediaType = mediaType;
        super.setPlayTag(mediaType.name() + tag);
    }

    /**
     * The list index is reported as the play position.
     */
    @Override
    public int getPlayPosition() {
        return playIndex;
    }

    /**
     * Carries the playlist state to another player (the full-screen copy, for instance): index,
     * list contents, a start position taken from the source manager's current position, and the
     * play tag. The cover is loaded into this instance's cover view using this instance's
     * playIndex.
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be BaseListPlayer instances, or the cast throws ClassCastException.
        BaseListPlayer fromPlayer = (BaseListPlayer) from;
        BaseListPlayer toPlayer = (BaseListPlayer) to;
        toPlayer.playIndex = fromPlayer.playIndex;
        toPlayer.playList.clear();
        toPlayer.playList.addAll(fromPlayer.playList);
        toPlayer.setSeekOnStart(fromPlayer.getGSYVideoManager().getCurrentPosition());
        getGSYVideoManager().setPlayTag(fromPlayer.getPlayTag());
        if (getCoverView() != null) {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, mContext.getApplicationContext(), getCoverView(), getCoverUrl(playIndex));
        }
    }

    /**
     * 正常
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    /**
     * 准备中
     */
    @Override
    protected void changeUiToPreparingShow() {
        // While preparing, only the notification is refreshed; the base preparing UI is not
        // applied.
        updateStartImage();
    }

    /**
     * 播放中
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }


    /**
     * 开始缓冲
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Buffering shows the base pause UI.
        super.changeUiToPauseShow();
    }

    /**
     * 播放中
     */
    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    /**
     * 缓冲开始
     */
    @Override
    protected void changeUiToPlayingBufferingClear() {
        // Refreshes the notification only, without the base clear UI.
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    /**
     * 自动播放完成
     */
    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }

    /**
     * 更新通知栏中播放、暂停的显示
     */
    @Override
    public void updateStartImage() {
        // The panel is created on first use and again after closePlayer or releaseVideos has set
        // it to null.
        if (notificationPanel == null) {
            notificationPanel = new NotificationPanel(mContext, notificationCallback);
        }
        // For a list of 3, index 0 gives prev false and next true, and index 2 gives prev true and
        // next false.
        boolean prevState = playIndex > 0;//是否有上一首
        boolean nextState = playIndex < playList.size() - 1;//是否有下一首
        String title = getItemTitle(playIndex);
        String coverUrl = getCoverUrl(playIndex);
        // Only the playing state shows the panel as playing; preparing, buffering and paused all
        // show it as paused.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            notificationPanel.update(true, prevState, nextState, title, coverUrl);
        } else {
            notificationPanel.update(false, prevState, nextState, title, coverUrl);
        }

    }

    /**
     * Empty overrides keep the controls on screen where the base player would clear them.
     */
    @Override
    protected void changeUiToClear() {
    }

    @Override
    protected void changeUiToPrepareingClear() {

    }

    @Override
    protected void hideAllWidget() {
        //不隐藏控件
    }

    /**
     * 忽略双击
     */
    @Override
    protected void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onAutoComplete(String s, Object... objects) {
        // The instanceof check also rules out null; at automatic completion the play button's
        // progress is set to 100.
        if (mStartButton != null && mStartButton instanceof PdmiPlayButton) {
            ((PdmiPlayButton) mStartButton).setProgress(100);
        }
    }

    /**
     * 点击空白
     */
    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onPlayError(String s, Object... objects) {

    }

    @Override
    public void onComplete(String s, Object... objects) {
        Log.d("TAG", "onComplete: ");
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    /**
     * 当前播放结束
     */
    @Override
    public void onCompletion() {
        // After the network-state listener is released, the method returns for any index below the
        // list size, so the base completion runs only when playIndex is at or past the end.
        releaseNetWorkState();
        if (playIndex < playList.size()) return;
        super.onCompletion();
    }

    @Override
    public void onAutoCompletion() {
        // When a next item exists, playNext has already started it. Otherwise the listener gets
        // the current last item, the notification is refreshed and the base completion runs.
        if (playNext()) return;
        if (clickListener != null) {
            clickListener.onNext(getPlayItem());
        }
        updateStartImage();
        super.onAutoCompletion();
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base decides the gesture first, then all three flags are cleared, so dragging in
        // full screen never seeks or changes volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
    }


    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            T playItem = playList.get(playIndex);
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Any exception while entering full screen yields null instead of propagating.
        try {
            GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
            if (player != null) {
                BaseListPlayer fullPlayer = (BaseListPlayer) player;
                // The title is copied only when it is non-empty and this player has a title view.
                if (!TextUtils.isEmpty(getItemTitle(playIndex)) && getTitleTextView() != null) {
                    fullPlayer.mTitleTextView.setText(getItemTitle(playIndex));
                }
            }
            return player;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onLossAudio() {
        super.onLossAudio();
    }

    @Override
    protected void onLossTransientCanDuck() {
        super.onLossTransientCanDuck();
    }

    @Override
    protected void onLossTransientAudio() {
        super.onLossTransientAudio();
    }

    @Override
    protected void onGankAudio() {
        super.onGankAudio();
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentPosition, int duration, boolean forceChange) {
        //播放中的UI更新
        super.setProgressAndTime(progress, secProgress, currentPosition, duration, forceChange);
    }



    @Override
    public void release() {
        //播放销毁
        super.release();
    }


    /**
     * Order: notify the play listener, fire the manager's current listener completion, release all
     * videos, notify the click listener with the current item, then cancel and drop the
     * notification panel.
     */
    public void closePlayer() {
        if (playListener != null) {
            playListener.onClose();
        }
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        MediaPlayerManager.releaseAllVideos();
        if (clickListener != null) {
            clickListener.onClose(getPlayItem());
        }
        if (notificationPanel != null) {
            notificationPanel.cancel();
            notificationPanel = null;
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // After the base preparation, the manager seeks to the inherited mCurrentPosition.
        getGSYVideoManager().seekTo(mCurrentPosition);
    }

    /**
     * Of these callbacks, only onClose is invoked in this class (from closePlayer).
     */
    public interface PlayListener {
        void onBegin();

        void onPause();

        void onStart();

        void onCompleted();

        void onClose();
    }

    protected PlayListener playListener;

    public void setListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void releaseVideos() {
        // Gives up audio focus, tells the click listener which item was closed and removes the
        // notification before the base release.
        AudioManager audioManager = this.mAudioManager;
        if (audioManager != null) {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        if (clickListener != null) {
            clickListener.onClose(getPlayItem());
        }
        if (notificationPanel != null) {
            notificationPanel.cancel();
            notificationPanel = null;
        }
        super.releaseVideos();
    }

    protected PlayerClickListener clickListener;

    public void setPlayerClickListener(PlayerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * This player's own buttons are handled first, and super.onClick runs for every click
     * afterwards, so the base player still processes the start button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_next) {
            // At the end of the list a toast is shown, and the listener is still notified with the
            // item at the unchanged index.
            if (!playNext()) ToastUtils2.show("最后一首了");
            if (clickListener != null) {
                clickListener.onNext(getPlayItem());
            }
        } else if (id == R.id.iv_prev) {
            if (!playPrevious()) ToastUtils2.show("第一首了");
            if (clickListener != null) {
                clickListener.onPrevious(getPlayItem());
            }
        } else if (id == R.id.start) {
            // An empty URL only shows a toast here; the base click handling below still runs.
            if (TextUtils.isEmpty(getPlayUrl(playIndex))) {
                ToastUtils2.show("暂无直播流");
            }
        } else if (id == R.id.iv_close) {
            closePlayer();
        }
        super.onClick(v);
    }
}
