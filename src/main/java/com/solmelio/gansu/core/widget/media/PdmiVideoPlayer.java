/*
 * A video player view that adds app-specific controls on top of the inherited GSYVideoPlayer flow:
 * a cover image, small-window and TV-cast icons, a loop-replay overlay, a pay layout, a mute
 * toggle, a scaled watermark and a rich-text info panel. The overridden changeUiTo* hooks run
 * after the base versions and then adjust the extra icons, and uiToggled decides whether playing
 * and buffering states hide the bottom controls. Playback goes through the MediaPlayerManager
 * singleton returned by getGSYVideoManager. On entering fullscreen, startWindowFullscreen copies
 * pay, lock, content and watermark state into the new player, and resolveNormalVideoShow copies it
 * back on return. init must run before any other method, because it binds every view and the mute
 * store.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NavigationBarUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.listener.StateListener;
import com.solmelio.gansu.core.listener.VideoProgressListener;
import com.solmelio.gansu.core.utils.FeatureFlagUtils;
import com.solmelio.gansu.core.utils.NetworkMonitor;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.events.DetailVerticalPlayStateEvent;
import com.solmelio.gansu.dao.model.response.live.WidgetCfgDTO;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import org.greenrobot.eventbus.EventBus;

import moe.codeest.enviews.ENPlayView;

public class PdmiVideoPlayer extends BasePdmiVideoPlayer implements StateListener, VideoProgress.VideoProgressCallback {
    protected int protectedInt;
    protected boolean playDisabled = false; // 播放是否被禁用,禁用，所有的点击事件都将不执行
    /**
     * When true, onTouch consumes touches on the surface container before the base handler sees
     * them. It is carried across the fullscreen switch in both directions, and restartPlay clears
     * it.
     */
    protected boolean touchLocked;
    String coverUrl;//替换封面的显示
    int coverPlaceholderResId;//封面的占位图
    ImageView coverImage;//封面
    /**
     * Only changed while the small-window feature flag is on. It decides whether the playing and
     * buffering show states make smallIcon visible.
     */
    private boolean showSmall;
    private boolean showTvCast;
    private boolean showVodInfo;
    private boolean detailVerticalPlay = false;//详情区域竖屏视频播放
    /**
     * payTipShown and payPending are copied into the fullscreen player and back again. restartPlay
     * sets them to true and false.
     */
    private boolean payTipShown;
    private boolean payPending;
    /**
     * Copied between normal and fullscreen players. setPlayTagFromEnum writes the inherited tag
     * instead, not this field.
     */
    private String playTag;
    private int contentType;
    private String contentId;
    /**
     * Read by onAutoCompletion to choose between the loop overlay and the normal end-of-play UI.
     */
    private boolean showLoop;
    /**
     * Set only when onAppPaused actually paused a playing video. This means onAppResumed never
     * starts a video that the user had paused.
     */
    private boolean pausedOnAppPause;
    /**
     * While true, the thumb layout stays visible over the surface, and taps on the cover or thumb
     * toggle the controls.
     */
    private boolean audioMode;
    /**
     * Read only by startWindowFullscreen, which hides the progress bar and time texts of the
     * fullscreen copy when it is true.
     */
    private boolean live;
    /**
     * Reset to false by changeUiToNormal, and set to true by a UI toggle or the start of a seek.
     * While it is false, the playing and buffering show states hide the bottom bar, start button
     * and icons.
     */
    protected boolean uiToggled;
    /**
     * widgetCfg and watermarkUrl keep the last accepted setWaterIcon input, so the fullscreen copy
     * can lay out the same watermark again at screen size.
     */
    private String widgetCfg;
    private String watermarkUrl;
    private VodProgramBean vodProgram;
    private TextView netStateText;
    private RelativeLayout netErrorLayout;
    private ImageView smallIcon;
    private ImageView tvCastImage;
    private TextView errorButton;
    private RelativeLayout errorBgLayout;
    private TextView totalText;
    private TextView currentText;
    private SeekBar progressBar;
    private TextView tvTotalTime;
    private TextView titleView;
    private ImageView fullscreenButton;
    private ImageView shareImage;
    private RelativeLayout audioThumbLayout;
    private ImageView audioThumbImage;
    private TextView lineText;

    private RelativeLayout surfaceContainer;
    private FrameLayout loopLayout;
    private ImageView loopImage;
    private ImageView replaceStartImage;
    private FrameLayout payLayout;
    private TextView payButton;
    private ImageView voiceIcon;
    private ImageView waterIcon;
    public LinearLayout rtfDefaultLayout;
    private TextView rtfNameText;
    private Button customButton;
    /**
     * Stores the persisted video-mute flag that initVoiceButton reads and flips.
     */
    private LocalDataManager volumeHelper;
    protected FullscreenStateListener fullscreenListener;
    protected PdmiVideoPlayer.ReturnNormalListener returnNormalListener;
    private VideoProgressListener videoProgressListener;
    public PdmiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    public PdmiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PdmiVideoPlayer(Context context) {
        super(context);
    }
    /**
     * inSampleSize is the decode divisor. For example, a scale of 4 decodes at a quarter of the
     * width and height, which is 1/16 of the pixels. System.gc only asks the runtime to collect
     * before the options are built.
     */
    private BitmapFactory.Options createDecodeOptions(int scale) {
        //先立即回收
        System.gc();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = scale;

        return options;
    }
    private void refreshState() {
    }
    /**
     * Copies the inherited player parameters from sample into this player using cloneParams. A
     * null sample leaves this player unchanged.
     */
    public void cloneFrom(PdmiVideoPlayer sample) {
        if (sample == null) {
            return;
        }
        cloneParams(sample, this);
    }
    /**
     * Builds the copy with the context-only constructor, then copies this player's parameters into
     * it. Fields declared in this class, such as pay or watermark state, are not copied by this
     * call.
     */
    public PdmiVideoPlayer cloneToNewPlayer() {
        PdmiVideoPlayer cloned = new PdmiVideoPlayer(getContext());
        cloneParams(this, cloned);
        return cloned;
    }
    /**
     * The three loadCoverType methods differ only in the Glide display mode. Each records the url
     * and placeholder so that startWindowFullscreen can load the cover again, which it always does
     * through this default-mode variant.
     */
    public void loadCoverType0(String coverUrl, int placeholderResId) {
        this.coverUrl = coverUrl;
        this.coverPlaceholderResId = placeholderResId;
        GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getContext(), coverImage, coverUrl);
    }

    public void loadCoverType2(String coverUrl, int placeholderResId) {
        this.coverUrl = coverUrl;
        this.coverPlaceholderResId = placeholderResId;
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, getContext(), coverImage, coverUrl);
    }

    public void loadCoverType5(String coverUrl, int placeholderResId) {
        this.coverUrl = coverUrl;
        this.coverPlaceholderResId = placeholderResId;
        GlideImageLoader.display(GlideImageLoader.MODE_FIT_CENTER, getContext(), coverImage, coverUrl);
    }
    /**
     * Writes the manager's live position into mCurrentPosition before delegating, so the field
     * read by the inherited getter is current.
     */
    public long getCurrentPositionSync() {
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }
    public void setAsLastListener() {
        getGSYVideoManager().setLastListener(this);
    }

    /**
     * The order matters. The pay overlay and touch lock are cleared and the UI is reset to normal
     * first, and only then is the start button clicked, so the base click handling starts from a
     * clean normal state.
     */
    public void restartPlay() {
        this.payPending = false;
        this.payTipShown = true;
        this.payLayout.setVisibility(GONE);
        this.touchLocked = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    /**
     * Returns early when the layout has no iv_voice view. volumeHelper must already be created,
     * which is why init calls this last. Each click flips the persisted flag, swaps the icon and
     * applies the new mute state to MediaPlayerManager.
     */
    private void initVoiceButton() {
        if (voiceIcon == null) {
            return;
        }
        if (volumeHelper.isVideoMute()) {
            voiceIcon.setBackgroundResource(R.drawable.ic_voice_mute);
        } else {
            voiceIcon.setBackgroundResource(R.drawable.ic_voice_normal);
        }
        voiceIcon.setOnClickListener(v -> {
            boolean curMute = volumeHelper.isVideoMute();
            boolean changeMute = !curMute;
            volumeHelper.setVideoMute(changeMute);
            if (changeMute) {
                voiceIcon.setBackgroundResource(R.drawable.ic_voice_mute);
            } else {
                voiceIcon.setBackgroundResource(R.drawable.ic_voice_normal);
            }
            MediaPlayerManager.getInstance().setMute(changeMute);
        });
    }

    /**
     * The tag is the enum constant name joined directly to the id. For example, a constant named A
     * with id "7" gives "A7".
     */
    public void setPlayTagFromEnum(MediaType2 type, String id) {
        super.setPlayTag(type.name() + id);
    }

    /**
     * An empty name shows a fixed placeholder text, and an empty action hides the custom play
     * button while leaving the panel visibility set by the caller.
     */
    public void showRtfInfo(int visibility, String name, String action) {
        rtfDefaultLayout.setVisibility(visibility);
        rtfNameText.setText(TextUtils.isEmpty(name) ? "暂无内容" : name);
        customButton.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onAppPaused() {
        // The video is paused only if it is playing, and resumed only if it was paused here.
        if (getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            onVideoPause();
            pausedOnAppPause = true;
        }
    }

    @Override
    public void onAppResumed() {
        // The flag is cleared before resuming, so a second resume call does nothing.
        if (pausedOnAppPause) {
            pausedOnAppPause = false;
            onVideoResume();
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    public boolean isAudioMode() {
        return audioMode;
    }

    public boolean isDetailVerticalPlay() {
        return detailVerticalPlay;
    }

    /**
     * 是否禁止点击播放
     */
    public boolean isPlayDisabled() {
        return playDisabled;
    }

    public boolean isShowVodInfo() {
        return showVodInfo;
    }

    public void setVodInfo(boolean showVodInfo, VodProgramBean vodProgram) {
        this.showVodInfo = showVodInfo;
        this.vodProgram = vodProgram;
    }

    /**
     * 标题可见时以跑马灯方式滚动显示
     */
    public void marqueeTitle() {
        // Marquee scrolling only runs on a single-line, selected view. A repeat limit of -1
        // scrolls without end. Nothing happens when the title is hidden.
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setFocusable(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSingleLine(true);
            titleView.setHorizontallyScrolling(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setSelected(true);
        }
    }

    public boolean isShowLoop() {
        return showLoop;
    }

    /**
     * 是否显示小屏按钮
     *
     * @return
     */
    public boolean isShowSmall() {
        return showSmall;
    }

    /**
     * Each of the *Clear overrides hides the small-window and cast icons with GONE after the base
     * hides its own widgets.
     */
    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(smallIcon, View.GONE);
        setViewShowState(tvCastImage, View.GONE);
    }

    @Override
    public void changeUiToNormal() {
        // Resetting uiToggled here means the next playing or buffering show hides the controls
        // again until the user taps. INVISIBLE keeps the icons' layout space.
        super.changeUiToNormal();
        uiToggled = false;
        setViewShowState(smallIcon, View.INVISIBLE);
        setViewShowState(tvCastImage, View.INVISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(smallIcon, View.GONE);
        setViewShowState(tvCastImage, View.GONE);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(smallIcon, View.GONE);
        setViewShowState(tvCastImage, View.GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // The icons are first shown according to their flags, then hidden again when the user has
        // not toggled. For example, with showSmall true and uiToggled false, smallIcon ends up
        // INVISIBLE.
        if (showSmall) {
            setViewShowState(smallIcon, VISIBLE);
        }
        if (showTvCast) {
            setViewShowState(tvCastImage, VISIBLE);
        }
        if (!uiToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);

            setViewShowState(smallIcon, INVISIBLE);
            setViewShowState(tvCastImage, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(smallIcon, View.GONE);
        setViewShowState(tvCastImage, View.GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (showSmall) {
            setViewShowState(smallIcon, VISIBLE);
        }
        if (showTvCast) {
            setViewShowState(tvCastImage, VISIBLE);
        }
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Unlike the buffering case, untoggled icons become GONE here rather than INVISIBLE.
        if (!uiToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);


            setViewShowState(smallIcon, GONE);
            setViewShowState(tvCastImage, GONE);
        }
        // In audio mode the thumb layout is forced visible again, because there is no picture to
        // replace it.
        if (audioMode) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(smallIcon, View.GONE);
        setViewShowState(tvCastImage, View.GONE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, the bottom bar, start button and both icons are hidden no matter what
        // uiToggled is.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(smallIcon, INVISIBLE);
        setViewShowState(tvCastImage, INVISIBLE);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(smallIcon, View.GONE);
        setViewShowState(tvCastImage, View.GONE);
    }

    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(INVISIBLE);
    }

    public void hideLoopLayout() {
        showLoop = false;
        loopLayout.setVisibility(GONE);
        loopImage.setVisibility(GONE);
    }

    public void hideTitleWidgets() {
        progressBar.setVisibility(INVISIBLE);
        currentText.setVisibility(INVISIBLE);
        totalText.setVisibility(INVISIBLE);
        lineText.setVisibility(INVISIBLE);
        // The colour is fully transparent, which removes the title background.
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void init(Context context) {
        // super.init must run first, because it sets up the layout these lookups search.
        super.init(context);
        // Created before initVoiceButton runs at the end of init, which reads it.
        this.volumeHelper = new LocalDataManager(mContext);
        this.coverImage = findViewById(R.id.thumbImage);
        this.currentText = findViewById(R.id.current);
        this.voiceIcon = findViewById(R.id.iv_voice);
        this.totalText = findViewById(R.id.total);
        this.progressBar = findViewById(R.id.progress);
        this.fullscreenButton = findViewById(R.id.fullscreen);
        this.audioThumbLayout = findViewById(R.id.audio_thumb);
        this.audioThumbImage = findViewById(R.id.audio_thumbImage);
        this.lineText = findViewById(R.id.line);
        this.payLayout = findViewById(R.id.pay_layout);
        this.loopImage = findViewById(R.id.video_loop);
        this.replaceStartImage = findViewById(R.id.replace_start);
        this.loopLayout = findViewById(R.id.loop_layout);
        this.waterIcon = findViewById(R.id.img_wt_icon);
        this.payButton = findViewById(R.id.video_pay_btn);
        this.titleView = findViewById(R.id.title);
        this.surfaceContainer = findViewById(R.id.surface_container);
        this.tvTotalTime = findViewById(R.id.tv_total_time);
        this.netErrorLayout = findViewById(R.id.rl_net_error);
        this.netStateText = findViewById(R.id.tv_net_state);
        this.shareImage = findViewById(R.id.share_bth);
        this.errorBgLayout = findViewById(R.id.rl_error_bg);
        this.errorButton = findViewById(R.id.tv_error_btn);
        this.smallIcon = findViewById(R.id.icon_show_small);
        this.tvCastImage = findViewById(R.id.iv_tv_cast);
        setViewShowState(this.mTopContainer, View.INVISIBLE);
        if (this.mStartButton instanceof ImageView) {
            ((ImageView) this.mStartButton).setImageResource(R.drawable.video_play_normal);
        }
        // The real start button stays hidden, and replaceStartImage stands in for it by forwarding
        // clicks to it.
        this.mStartButton.setVisibility(View.GONE);
        if (this.replaceStartImage != null) {
            this.replaceStartImage.setVisibility(VISIBLE);
            this.replaceStartImage.setOnClickListener(v -> {
                PdmiVideoPlayer.this.mStartButton.performClick();
            });
        }
        // The cover layout is shown only in the listed initial, normal or error states, so a
        // player that is already playing keeps its picture.
        if (this.mThumbImageViewLayout != null && (this.mCurrentState == -1 || this.mCurrentState == CURRENT_STATE_NORMAL || this.mCurrentState == CURRENT_STATE_ERROR)) {
            this.mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        refreshState();
        this.payButton.setOnClickListener((v) -> {
        });
        // The listener added here is paired with the NetworkMonitor reset in onDetachedFromWindow.
        NetworkMonitor.getInstance(mContext).getCallback().addListener(this);
        this.netErrorLayout.setOnClickListener((view) -> {
        });
        this.mThumbImageViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PdmiVideoPlayer.this.audioMode) {
                    PdmiVideoPlayer.this.onClickUiToggle(null);
                }
            }
        });
        // A fast repeat click, as reported by ClickUtils, is treated like a double tap and toggles
        // playback. A single click only toggles the controls in audio mode.
        this.coverImage.setOnClickListener((v) -> {
            if (ClickUtils.isFastClick()) {
                touchDoubleUp(null);
            } else if (audioMode) {
                onClickUiToggle(null);
            }
        });
        rtfDefaultLayout = findViewById(R.id.ll_rtf_default);
        rtfDefaultLayout.setVisibility(GONE);
        rtfNameText = findViewById(R.id.tv_rft_name);
        customButton = findViewById(R.id.btn_rtf_play);
        // Starts playback through the start button, hides the info panel, then tells
        // MediaPlayerManager to play this player.
        customButton.setOnClickListener(v -> {
            getStartButton().performClick();
            rtfDefaultLayout.setVisibility(GONE);
            MediaPlayerManager.getInstance().playVideo(this);
        });
        // Replays from the start and removes the loop overlay that onAutoCompletion showed.
        loopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdmiVideoPlayer.this.startPlayLogic();
                PdmiVideoPlayer.this.loopLayout.setVisibility(View.GONE);
                PdmiVideoPlayer.this.loopImage.setVisibility(View.GONE);
            }
        });
        initVoiceButton();
    }

    @Override
    protected boolean isLockLandByAutoFullSize() {
        // When auto full-with-size is on, the landscape lock follows the video shape: a vertical
        // video gives false and any other gives true. Otherwise the stored mLockLand is used.
        boolean lockLand = mLockLand;
        if (isAutoFullWithSize()) {
            lockLand = !isVerticalVideo();
        }
        return lockLand;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // With looping, the overlay replaces all widgets and the watermark is hidden. Without it,
        // the same end state as onCompletion is built.
        if (showLoop) {
            loopLayout.setVisibility(VISIBLE);
            loopImage.setVisibility(VISIBLE);
            waterIcon.setVisibility(INVISIBLE);
            hideAllWidget();
        } else {
            if (this.replaceStartImage != null) {
                this.replaceStartImage.setVisibility(VISIBLE);
            }
            changeUiToNormal();
            if (this.mStartButton != null) {
                this.mStartButton.setVisibility(View.GONE);
            }
            // The finished duration text is copied into tvTotalTime, which setStateAndUi hides
            // again once preparing or playing starts.
            this.getTvTotalTime().setText(this.getTotal().getText());
            this.getTvTotalTime().setVisibility(VISIBLE);
        }
    }

    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        // Notifies subscribers with state code 2 only for detail-area vertical playback, which
        // entered fullscreen automatically in setStateAndUi.
        if (detailVerticalPlay) {
            EventBus.getDefault().post(new DetailVerticalPlayStateEvent(2));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 顶部，底部，显示和影藏
     */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In a locked fullscreen, a tap only shows the lock button. uiToggled stays unchanged and
        // the controls are not toggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
            return;
        }
        uiToggled = true;
        super.onClickUiToggle(e);
        // The same marquee setup as marqueeTitle is applied after the base toggle, because the
        // toggle can make the title visible.
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setFocusable(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSingleLine(true);
            titleView.setHorizontallyScrolling(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setSelected(true);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Builds the idle end state: the replacement start image is shown, the UI is reset, the
        // real start button is hidden and the final duration is shown. The null check covers the
        // small-window copy, whose start button is cleared.
        if (this.replaceStartImage != null) {
            this.replaceStartImage.setVisibility(VISIBLE);
        }
        changeUiToNormal();
        if (this.mStartButton != null) {
            this.mStartButton.setVisibility(View.GONE);
        }
        this.getTvTotalTime().setText(this.getTotal().getText());
        this.getTvTotalTime().setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the shared network monitor before the base detach runs.
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the UI as toggled, so a playing-state change during or after the seek does not
        // hide the controls the user is using.
        uiToggled = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Audio mode keeps the cover over the surface and skips the hiding below.
        if (this.audioMode) {
            this.mThumbImageViewLayout.setVisibility(VISIBLE);
            return;
        }
        if (this.mThumbImageViewLayout != null && this.mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            // setViewShowState ignores non-visible values for this layout, so hiding it here has
            // to go through setVisibility directly.
            this.mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The lock applies only to the surface container. Touches on any other view always reach
        // the base handler.
        if (v.getId() == R.id.surface_container) {
            if (touchLocked) {
                return true;
            }
            return super.onTouch(v, event);
        }
        return super.onTouch(v, event);
    }

    @Override
    public void startPlayLogic() {
        // The surface container is made visible and any loop image is removed before the base
        // starts preparing.
        getSurface_container().setVisibility(VISIBLE);
        if (loopImage.getVisibility() == VISIBLE) {
            loopImage.setVisibility(GONE);
        }
        super.startPlayLogic();
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The listener receives the manager's playing state before the base restores the normal
        // view.
        if (this.fullscreenListener != null) {
            this.fullscreenListener.onFullscreenChanged(getGSYVideoManager().isPlaying());
        }


        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);

        // gsyVideoPlayer is the fullscreen player being closed. Its pay, lock, content and shared
        // fields are copied back, so changes made in fullscreen survive the return.
        PdmiVideoPlayer fullPlayer = (PdmiVideoPlayer) gsyVideoPlayer;
        if (fullPlayer != null) {
            this.payTipShown = fullPlayer.payTipShown;
            this.payPending = fullPlayer.payPending;
            this.playTag = fullPlayer.playTag;
            this.touchLocked = fullPlayer.touchLocked;
            this.contentType = fullPlayer.contentType;
            this.contentId = fullPlayer.contentId;
            this.payLayout.setVisibility(fullPlayer.payLayout.getVisibility());
            this.sharedTag = fullPlayer.sharedTag;
            this.sharedData = fullPlayer.sharedData;
            this.sharedState = fullPlayer.sharedState;
            refreshState();
        }
        // Called last, after all state has been restored.
        if (this.returnNormalListener != null) {
            this.returnNormalListener.onReturnNormal();
        }
    }

    public void setAudio(boolean audio) {
        this.audioMode = audio;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDetailVerticalVideoPlay(boolean detailVerticalPlay) {
        this.detailVerticalPlay = detailVerticalPlay;
    }

    public void setFullscreenListener(FullscreenStateListener listener) {
        this.fullscreenListener = listener;
    }

    public void setLine(TextView lineText) {
        this.lineText = lineText;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * Only sets the flag that touchDoubleUp checks. setUnPlay also enables or disables the start
     * button.
     */
    public void setPlayDisabled(boolean playDisabled) {
        this.playDisabled = playDisabled;
    }

    /**
     * Loads the image into the audio thumbnail and makes its layout visible.
     */
    public void setPlayerImage(String url) {
        GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getContext(), audioThumbImage, url);
        this.audioThumbLayout.setVisibility(VISIBLE);
    }

    public void setReturnNormalListener(ReturnNormalListener returnNormalListener) {
        this.returnNormalListener = returnNormalListener;
    }

    public void setShowLoop(boolean showLoop) {
        this.showLoop = showLoop;
    }

    public void setShowSmall(boolean showSmall) {
        // With the feature flag off, the call is ignored and showSmall keeps its previous value,
        // which starts as false.
        if (FeatureFlagUtils.isSmallWindowEnabled()) {
            this.showSmall = showSmall;
        }
    }

    public void setShowTVCast(boolean showTvCast) {
        this.showTvCast = showTvCast;
    }

    @Override
    public void setStateAndUi(int state) {
        // The base state change runs first, and then the extra views for the listed states are
        // adjusted. Any other state adds nothing.
        super.setStateAndUi(state);
        Log.e("sss", "setStateAndUi=>" + state);
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                // Preparing closes a showing floating window. In detail-vertical mode it also
                // switches straight to fullscreen and discards the returned player.
                if (FloatWindowManager.isShowing()) FloatWindowManager.setShown(false);
                tvTotalTime.setVisibility(View.INVISIBLE);
                errorBgLayout.setVisibility(View.GONE);
                if (detailVerticalPlay) {
                    startWindowFullscreen(getContext(), false, true);
                }
                break;
            case CURRENT_STATE_PLAYING:
                tvTotalTime.setVisibility(View.INVISIBLE);
                // Reaching the playing state clears the network-error layout.
                netErrorLayout.setVisibility(View.GONE);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                tvTotalTime.setVisibility(View.INVISIBLE);
                break;
            case CURRENT_STATE_ERROR:
                errorBgLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The setSwitch* methods write the inherited fields directly without restarting playback.
     * setSwitchUrl keeps mUrl and mOriginUrl equal.
     */
    public void setSwitchCache(boolean cache) {
        this.mCache = cache;
    }

    public void setSwitchTitle(String title) {
        this.mTitle = title;
    }

    public void setSwitchUrl(String url) {
        this.mUrl = url;
        this.mOriginUrl = url;
    }

    public void setTitle(String title) {
        // The top container is shown even for an empty title. HTML is parsed only when the text
        // contains the red font tag, and all other text is shown literally.
        this.mTopContainer.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        } else {
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        }
    }

    /**
     * 是否禁止点击播放
     */
    public void setUnPlay(boolean unPlay) {
        this.playDisabled = unPlay;
        // The start button's enabled and clickable states always follow the flag.
        if (unPlay) {
            getStartButton().setEnabled(false);
            getStartButton().setClickable(false);
        } else {
            getStartButton().setEnabled(true);
            getStartButton().setClickable(true);
        }

    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    public void setVideoProgressListener(VideoProgressListener listener) {
        this.videoProgressListener = listener;
    }

    /**
     * 封面布局只允许被设为可见，其他显示状态的设置将被忽略
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Because of this rule, onSurfaceUpdated hides the cover with a direct setVisibility call.
        if (view == this.mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public void setWaterIcon(String widgetCfgStr, String watermark, int size) {
        // An empty watermark or config clears the image and returns before either value is stored,
        // so a later fullscreen copy receives the earlier stored values.
        if (TextUtils.isEmpty(watermark)) {
            this.waterIcon.setImageDrawable(null);
            Log.e("PdmiVideoPlayer", "setWaterIcon: watermark is null");
            return;
        }
        if (TextUtils.isEmpty(widgetCfgStr)) {
            this.waterIcon.setImageDrawable(null);
            Log.e("PdmiVideoPlayer", "setWaterIcon: widgetCfgStr is null");
            return;
        }
        Gson gson = new Gson();
        // The config JSON gives a reference frame size (ratioWidth by ratioHeight), plus the logo
        // size, offset and rotation in that frame.
        WidgetCfgDTO widgetCfg = gson.fromJson(widgetCfgStr, WidgetCfgDTO.class);
        this.watermarkUrl = watermark;
        this.widgetCfg = widgetCfgStr;
        float ratioWidth = widgetCfg.getRatioWidth();
        float ratioHeight = widgetCfg.getRatioHeight();
        float w = widgetCfg.getLogoWidth();
        float h = widgetCfg.getLogoHeight();
        float top = widgetCfg.getTop();
        float left = widgetCfg.getLeft();
        int screenWidth = DensityUtils2.getScreenWidth(getActivityContext());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_PLAIN, getContext(), waterIcon, watermark, 3.0F, null, R.drawable.trans_bg, R.drawable.trans_bg, null);
        this.waterIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        this.waterIcon.setRotation(widgetCfg.getRotate());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inline case: with size 1080 and ratioWidth 1920, the scale is 0.5625. A logo 200 wide
        // then becomes 112 px, and a left offset of 100 becomes a 56 px margin.
        float scale = size / ratioWidth;  //通过size 换算比例
        // startWindowFullscreen passes the screen width, so this branch handles fullscreen. Any
        // caller passing a size equal to the screen width also takes it.
        if (size == screenWidth) {//size是屏幕长度 （全屏） 换算比例使用屏幕高度
            int hNav = NavigationBarUtils.getNavigationBarHeightCompat(getActivityContext());
            int screenHeight = DensityUtils2.getScreenHeight(getActivityContext());
            scale = screenHeight / ratioHeight;
            float ww = ratioWidth * scale;
            // The scaled frame is centred across the screen width plus the navigation bar. For
            // example, with screenHeight 1080 and ratioHeight 1080, the scale is 1 and ww is 1920.
            // With screenWidth 2200 and hNav 120, the margin is (2320-1920)/2 = 200, so a left
            // offset of 100 becomes 300.
            float marginLeft = (screenWidth + hNav - ww) / 2f;
            layoutParams.setMargins((int) (left * scale + marginLeft), (int) (top * scale), 0, 0);
        } else {
            layoutParams.setMargins((int) (left * scale), (int) (top * scale), 0, 0);
        }

        // Logo size uses the same scale as the margins, so the logo keeps its place in the frame.
        layoutParams.width = (int) (w * scale);
        layoutParams.height = (int) (h * scale);
        waterIcon.setLayoutParams(layoutParams);
    }

    /**
     * 显示全屏按钮
     */
    public void showFullscreenButton() {
        fullscreenButton.setVisibility(VISIBLE);
    }

    public void showTitleWidgets() {
        progressBar.setVisibility(VISIBLE);
        currentText.setVisibility(VISIBLE);
        totalText.setVisibility(VISIBLE);
        lineText.setVisibility(VISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // On the small-window copy the start button is hidden and then set to null, so the null
        // checks in onCompletion and onAutoCompletion skip it.
        PdmiVideoPlayer smallPlayer = (PdmiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        smallPlayer.mStartButton.setVisibility(View.GONE);
        smallPlayer.mStartButton = null;

        return smallPlayer;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once prepared, playback starts with the controls and icons hidden and only the bottom
        // progress bar showing.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

        setViewShowState(smallIcon, GONE);
        setViewShowState(tvCastImage, GONE);
    }

    @Override
    protected void startPrepare() {
        super.startPrepare();
        // A new prepare removes the loop overlay and the replacement start image shown at the
        // previous completion.
        loopLayout.setVisibility(GONE);
        loopImage.setVisibility(GONE);
        if (this.replaceStartImage != null) {
            this.replaceStartImage.setVisibility(GONE);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            // The base creates the fullscreen player, and the fields below carry this player's
            // pay, lock, content and shared state into it.
            PdmiVideoPlayer videoPlayer = (PdmiVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            // The cover always loads again in default mode here, whichever loadCoverType variant
            // set it.
            videoPlayer.loadCoverType0(this.coverUrl, this.coverPlaceholderResId);
            videoPlayer.payTipShown = payTipShown;
            videoPlayer.payPending = payPending;
            videoPlayer.touchLocked = touchLocked;
            videoPlayer.contentType = contentType;
            videoPlayer.contentId = contentId;
            videoPlayer.playTag = playTag;
            videoPlayer.payLayout.setVisibility(payLayout.getVisibility());
            videoPlayer.sharedState = sharedState;
            videoPlayer.sharedTag = sharedTag;
            videoPlayer.sharedData = sharedData;
            videoPlayer.refreshState();

            // Live streams have no seekable timeline, so the fullscreen copy hides the progress
            // bar and time texts.
            if (live) {
                videoPlayer.getProgress().setVisibility(INVISIBLE);
                videoPlayer.getCurrent().setVisibility(INVISIBLE);
                videoPlayer.getTotal().setVisibility(INVISIBLE);
            } else {
                videoPlayer.getProgress().setVisibility(VISIBLE);
                videoPlayer.getCurrent().setVisibility(VISIBLE);
                videoPlayer.getTotal().setVisibility(VISIBLE);
            }
            final int screenWidth = DensityUtils2.getScreenWidth(getActivityContext());
            DensityUtils2.getScreenHeight(getActivityContext());
            // Passing the screen width makes setWaterIcon choose its height-based fullscreen
            // branch.
            videoPlayer.setWaterIcon(widgetCfg, watermarkUrl, screenWidth);
            return videoPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // While play is disabled, double taps do nothing.
        if (playDisabled) {
            return;
        }
        // While playing, the start button pauses. Otherwise a network confirmation dialog comes
        // first when one is required, and the start button is clicked only without it.
        if (getGSYVideoManager().isPlaying()) {
            getStartButton().performClick();
        } else {
            if (isShowNetConfirm()) {
                showWifiDialog();
            } else {
                getStartButton().performClick();
            }
        }

    }

    @Override
    public void onVideoProgress(int currentPosition) {
    }

    @Override
    public void updateStartImage() {
        // The animated view gets a 500 ms transition. It shows play only in the playing state and
        // pause in every other state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView playView = (ENPlayView) mStartButton;
            playView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                playView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                playView.pause();
            } else {
                playView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // For an ImageView, the error state keeps whatever image is already set.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * getCurrent, getProgress and getTotal return the inherited time views and seek bar, which
     * startWindowFullscreen and onCompletion use.
     */
    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public Button getCustomBtn() {
        return customButton;
    }

    public FullscreenStateListener getFullscreenListener() {
        return fullscreenListener;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // init runs with the application context on every access, before the singleton is returned
        // for any manager call.
        MediaPlayerManager.getInstance().init(getContext().getApplicationContext());
        return MediaPlayerManager.getInstance();
    }

    public ImageView getIvTVCast() {
        return tvCastImage;
    }

    public ImageView getIvVoice() {
        return voiceIcon;
    }

    public TextView getLine() {
        return lineText;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public ImageView getShareImg() {
        return shareImage;
    }

    public RelativeLayout getSurface_container() {
        return surfaceContainer;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public TextView getTvTotalTime() {
        return tvTotalTime;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    public void setmCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    public ImageView getmIvShowSmall() {
        return smallIcon;
    }

    /**
     * The only shown call, in resolveNormalVideoShow, passes whether the manager is playing as the
     * argument.
     */
    public interface FullscreenStateListener {
        void onFullscreenChanged(boolean isFullScreen);
    }

    /**
     * Called at the end of resolveNormalVideoShow, after the fullscreen state has been copied
     * back.
     */
    public interface ReturnNormalListener {
        void onReturnNormal();
    }
}
