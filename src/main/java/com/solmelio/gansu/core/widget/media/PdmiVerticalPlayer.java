/*
 * Portrait video player that shows one article or media item with a right-hand column (like,
 * comment, share, collect, follow) and a bottom caption, and forwards each user action to a
 * ViewClickActionInterface. Data enters through bindNewsItem, bindArticle, bindArticleDetail or
 * setMediaData; these store mediaBean, openPraise, praiseState, nickName and contentDetail, which
 * the click, tap and progress code read later. Touches on the surface container are counted: a
 * lone tap becomes oneClick after a short delay, and repeated taps spawn flying hearts and like
 * the item once. A drag on the float overlay is mapped to a seek position across the screen width.
 * The videoDuration value cached by getDuration feeds the drag text and the release callback.
 */
package com.solmelio.gansu.core.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CircleFollowButton;
import com.solmelio.gansu.common.widget.zoom_praise.LikeButton;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.listener.StateListener;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NetworkMonitor;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

import moe.codeest.enviews.ENPlayView;

/**
 * @Description 垂直播放器
 */
public class PdmiVerticalPlayer extends BasePdmiVideoPlayer implements StateListener,
        PlayerCallbacks.ProgressListener {
    /**
     * 右侧交互部分
     */
    private CircleFollowButton followButton;
    private TextView commentCountView;
    private ImageView shareView;
    private TextView shareCountView;

    private TextView nameView;
    private FolderTextView contentView;
    private LikeButton likeButton;
    private String contentDetail;
    private String itemId;

    /**
     * Read by updatePraiseState, which hides the like button when this is 0; the like listener
     * forwards to praiseClick only when it is 1. Every bind method sets it before calling
     * updatePraiseState.
     */
    private int openPraise;//是否开启点赞功能
    /**
     * Mirrors isPraised from the last updatePraiseState call; the surface double-tap reads it to
     * decide whether to press likeButton.
     */
    private int praiseState;//点赞状态
    private LinearLayout rightContent;//右侧view
    private LinearLayout bottomContent;//底部view
    private Group bottomGroup;//底部进度条信息
    private Group seekProgressGroup;//底部进度条信息
    /**
     * coverUrl and coverSize are kept so startWindowFullscreen can load the same cover into the
     * fullscreen copy.
     */
    private String coverUrl;
    private int coverSize;
    /**
     * Read only by startWindowFullscreen, where true hides the fullscreen seek bar.
     */
    private boolean isLive;
    /**
     * Set when the user taps to toggle the controls or starts a seek drag. While it is true, the
     * playing and buffering UI changes leave the bottom container and start button as they are;
     * changeUiToNormal clears it.
     */
    protected boolean controlsToggledByUser;

    /**
     * 云媒体
     */
    private ImageView mediaHeadView;
    private FrameLayout mediaFrame;

    /**
     * -1 until getDuration first reads a positive value. The seek strip stays inactive until this is above
     * 0.
     */
    private int videoDuration = -1;

    /**
     * Null until setViewClickActionInterface is called; every handler checks for null, so actions
     * taken before then do nothing.
     */
    private ViewClickActionInterface clickActionListener;
    /**
     * Set only by setMediaData and not cleared by bindArticle or bindArticleDetail. While it is
     * null, the content-type checks in the like, tap and progress-bar code take their default
     * branch.
     */
    private MediaBean mediaBean;//暂存对应的媒体数据
    /**
     * Captured at bind time and copied into the VerticalBottomEvent when the folded caption is
     * opened. nickName is "@" plus the media name, or empty for articles.
     */
    private String nickName, publishTime;
    private ImageView thumbImage;

    private RelativeLayout netErrorLayout;

    public PdmiVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiVerticalPlayer(Context context) {
        super(context);
    }

    public PdmiVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs during construction. super.init inflates getLayoutId(), so every findViewById below
     * must come after it.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);

        //网络状态错误提示
        netErrorLayout = findViewById(R.id.rl_net_error);

        rightContent = findViewById(R.id.ll_right_content);
        bottomContent = findViewById(R.id.ll_bottom_content);
        seekProgressGroup = findViewById(R.id.group_seek_progress);

        // Touches on the float overlay go to onTouch, which turns a horizontal drag into a seek.
        findViewById(R.id.view_float).setOnTouchListener(this);
        initViews();
        // Goes through the overridden setViewShowState. setTitle is what makes the top container
        // visible again.
        setViewShowState(mTopContainer, INVISIBLE);
        // The cover layout stays visible when no state is set yet (-1) or the player is idle or in
        // error. onSurfaceUpdated hides it once the surface updates.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Registers this player as a StateListener on the shared monitor; onDetachedFromWindow
        // resets the monitor.
        NetworkMonitor.getInstance(mContext).getCallback().addListener(this);

        // The listener makes the error banner clickable, so taps on it are consumed and do not
        // reach the views beneath.
        netErrorLayout.setOnClickListener(v -> {
        });
    }

    @Override
    public void onLoaded(int type) {
    }

    @Override
    public void pausePlay() {
        // Pauses only while playing, so a call in any other state leaves the state unchanged.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void resumePlay() {
        onVideoResume();
    }

    @Override
    protected boolean isVerticalVideo() {
        return true;
    }

    /**
     * 展示收藏
     *
     * @param isCollect 是否已收藏 1:已收藏, 0:未收藏
     */
    public void setCollect(int isCollect){
        TextView collectTv = findViewById(R.id.tv_collect_num);
        if(null!=collectTv){
            collectTv.setVisibility(VISIBLE);
            collectTv.setSelected(isCollect==1);
            if(null!=mediaBean){
                collectTv.setText(mediaBean.getCollectCount()!=0?String.valueOf(mediaBean.getCollectCount()):"收藏");
            }
        }
    }

    /**
     * This id is sent in the VerticalBottomEvent when the caption is opened.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * 是否为直播
     *
     * @param isLive True, 直播
     */
    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * Called once from init after inflation. It caches the interaction views and wires their
     * listeners, so these fields are non-null for the rest of the player's life.
     */
    private void initViews() {
        mBottomProgressBar.setVisibility(VISIBLE);
        followButton = findViewById(R.id.iv_follow_add);
        // The follow button uses the current theme color in both its add and success states.
        followButton.setAddBackgroundColor(ThemeUtils.getThemeColor());
        followButton.setSuccessBackgroundColor(ThemeUtils.getThemeColor());

        mediaFrame = findViewById(R.id.fl_media);
        commentCountView = findViewById(R.id.tv_comment_num);
        shareCountView = findViewById(R.id.tv_share_num);
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.content_tv);
        shareView = findViewById(R.id.share);
        mediaHeadView = findViewById(R.id.iv_media_head);
        likeButton = findViewById(R.id.likeBtn);

        // The base title view is hidden here; setTitle later fills in its text but does not change
        // this visibility.
        mTitleTextView.setVisibility(View.INVISIBLE);

        // Opening the folded caption hides the right and bottom columns and the seek UI. It then
        // posts a VerticalBottomEvent carrying the bound text, author, time, item id and this
        // view's hashCode, which marks which player posted it.
        contentView.setOnClickOpen(() -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            setBottomProgressVisibility(GONE, GONE);
            VerticalBottomEvent event = new VerticalBottomEvent();
            event.setNickName(nickName);
            event.setMediaBean(mediaBean);
            event.setContentDetail(contentDetail);
            event.setTime(publishTime);
            event.setItemId(getItemId());
            event.setViewTag(hashCode());
            // Articles bound without media report 0 for the verification flag.
            event.setIsVipAuthentication(mediaBean != null ? mediaBean.getIsVipAuthentication() : 0);
            EventBus.getDefault().post(event);
        });

        bindClickListeners();
    }

    /**
     * Resolves single versus double taps on the surface. MSG_SHOW_PRAISE_ANIM arrives only when no
     * second touch-down cancelled it within MULTI_TAP_DELAY, and it is handled as a single tap by
     * forwarding oneClick. MSG_STOP_PRAISE_ANIM ends a multi-tap burst. Both messages reset
     * tapCount.
     */
    private Handler tapHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_PRAISE_ANIM:
                    if (clickActionListener != null) {
                        clickActionListener.oneClick();
                        // For content type 18 with cast state 0 or 3, both progress bars are kept
                        // hidden after a single tap, matching startAfterPrepared.
                        if (mediaBean != null && mediaBean.getContentType() == 18 && (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
                            mBottomProgressBar.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                    tapCount = 0;
                    break;
                case MSG_STOP_PRAISE_ANIM:
                    tapCount = 0;
                    // Also drops any pending single-tap message, so a burst of taps never ends in
                    // oneClick.
                    tapHandler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
        }
    };

    private static final int MSG_SHOW_PRAISE_ANIM = 0;
    private static final int MSG_STOP_PRAISE_ANIM = 1;
    /**
     * Window in milliseconds: a second touch-down inside it counts as a multi-tap, and a lone tap
     * is handled once it expires.
     */
    private static int MULTI_TAP_DELAY = 300;//双击间隔，单击触发延时
    /**
     * Number of touch-downs on the surface since the last reset; any value above 1 means a
     * multi-tap.
     */
    private int tapCount = 0;

    /**
     * Routes each interaction view to clickActionListener. All handlers except the like and
     * media-head ones first return early when ClickUtils.isFastClick reports true.
     */
    private void bindClickListeners() {
        followButton.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Following requires a logged-in user. Otherwise the one-key login flow starts and the
            // listener is not called.
            if (UserManager.getInstance().isLoggedIn()) {
                if (clickActionListener != null) {
                    clickActionListener.followClick(followButton);
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        });

        // LikeButton reports liked or unliked. Both callbacks forward to praiseClick, but only
        // when openPraise is 1.
        likeButton.setOnLikeListener(new LikeButton.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A like on content type 13 that is not in state 3 and belongs to one of the
                // user's own media shows a not-supported toast instead of being forwarded.
                if (mediaBean != null && mediaBean.getContentType() == 13 && mediaBean.getState() != 3 &&
                        UserManager.getInstance().hasMedia(mediaBean.getMediaId())) {
                    ToastUtils2.showToast(mContext.getResources().getString(R.string.not_support_praise));
                } else {
                    if (clickActionListener != null && openPraise == 1) {
                        clickActionListener.praiseClick(likeButton);
                    }
                }
            }

            @Override
            public void unliked(LikeButton likeButton) {
                if (clickActionListener != null && openPraise == 1) {
                    clickActionListener.praiseClick(likeButton);
                }
            }
        });

        // The share icon and the share count (below) both call shareClick, each passing its own
        // view.
        shareView.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (clickActionListener != null) {
                clickActionListener.shareClick(shareView);
            }
        });

        commentCountView.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (clickActionListener != null) {
                clickActionListener.commentClick(commentCountView);
            }
        });

        // The collect label may be absent from the layout, hence the null check; setCollect looks
        // it up the same way.
        TextView collect = findViewById(R.id.tv_collect_num);
        if(null!=collect){
            collect.setOnClickListener(view -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (clickActionListener != null) {
                    clickActionListener.collectClick(collect);
                }
            });
        }

        shareCountView.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (clickActionListener != null) {
                clickActionListener.shareClick(shareCountView);
            }
        });

        getBackButton().setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (clickActionListener != null) {
                clickActionListener.backClick(getBackButton());
            }
        });

        // Unlike the other buttons, this one has no fast-click guard.
        mediaHeadView.setOnClickListener(view -> {
            if (clickActionListener != null) {
                clickActionListener.mediaClick(mediaHeadView);
            }
        });
    }

    /**
     * The first argument drives the right and bottom info columns, the second drives the seek bar
     * and the layout_bottom_progress strip. Dragging calls it with (GONE, VISIBLE) and release
     * calls it with (VISIBLE, GONE), so the info and the seek UI swap places.
     */
    private void setBottomProgressVisibility(int rightVisible, int bottomGroupVisible) {
        mProgressBar.setVisibility(bottomGroupVisible);
        findViewById(R.id.layout_bottom_progress).setVisibility(bottomGroupVisible);
        setRightAndBottomVisibility(rightVisible);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample " + "changeUiToPlayingBufferingShow");
        // Hides the bottom controls and start button the base just showed, unless the user toggled
        // them; changeUiToPlayingShow below does the same.
        if (!controlsToggledByUser) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample " + "changeUiToPlayingShow");
        if (!controlsToggledByUser) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample " + "changeUiToPreparingShow");
        // Preparing always hides these two, whatever controlsToggledByUser holds.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to the normal state clears the user toggle, so the next playback hides the
        // controls again.
        controlsToggledByUser = false;
    }

    /**
     * Stores the URL and size for the fullscreen copy, then loads the cover into thumbImage at
     * coverSize by coverSize. setCoverImageCircle does the same in rounded mode.
     */
    public void setCoverImage(String coverPath, int coverSize) {
        this.coverUrl = coverPath;
        this.coverSize = coverSize;
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(),
                thumbImage, coverPath, this.coverSize, this.coverSize);
    }

    public void setCoverImageCircle(String coverPath, int coverSize) {
        this.coverUrl = coverPath;
        this.coverSize = coverSize;
        GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, getContext(),
                thumbImage, coverPath, this.coverSize, this.coverSize);
    }

    public ImageView getmCoverImage() {
        return thumbImage;
    }

    /**
     * 处理底部交互数据
     */
    public void bindNewsItem(NewsItemBean item) {
        if (item.isSubscribe()) {
            setMediaData(item.getMediaBean());
        } else {
            bindArticle(item.getArticleBean());
        }
    }

    /**
     * Writes the formatted description and title back onto the bean, so the caller's object is
     * changed. It then fills the share, praise, comment and caption views from it. The media frame
     * is hidden and nickName is cleared, so no author line shows.
     */
    public void bindArticle(NewsArticleBean bean) {
        bean.setDescription(NumberFormatUtils.formatText(bean.getDescription()));
        bean.setTitle(NumberFormatUtils.formatText(bean.getLongTitle()));
        if (bean.getPayAmount() > 0) {
            //付费文章禁止播放器端调用分享功能
            shareCountView.setVisibility(GONE);
            shareView.setVisibility(GONE);
        } else {
            shareCountView.setVisibility(VISIBLE);
            shareView.setVisibility(VISIBLE);
        }
        mediaFrame.setVisibility(GONE);
        nickName = "";
        // The long title and description on two lines, carried by the VerticalBottomEvent; a null
        // part is concatenated as the text "null".
        contentDetail = bean.getLongTitle() + "\n" + bean.getDescription();
        // Falls back to the creation time when the publish time is null or empty.
        publishTime = TextUtils.isEmpty(bean.getPublishTime()) ? bean.getCreatetime() : bean.getPublishTime();
        // Must be set before updatePraiseState, which reads it to show or hide the like button.
        openPraise = bean.getOpenPraise();
        updatePraiseState(bean.getPraiseCount(), bean.getIsPraise());
        updateCommentState(bean.getCommentCount(), bean.getIsShield());
        updateShareState(bean.getShareCount());
        updateTitleAndContent(bean.getLongTitle(), bean.getDescription());
    }

    /**
     * Same steps as bindArticle for a detail result, except that the share views' visibility is
     * left as it was.
     */
    public void bindArticleDetail(ArticleDetailResult bean) {
        bean.setDescription(NumberFormatUtils.formatText(bean.getDescription()));
        bean.setTitle(NumberFormatUtils.formatText(bean.getLongTitle()));
        mediaFrame.setVisibility(GONE);
        nickName = "";
        contentDetail = bean.getLongTitle() + "\n" + bean.getDescription();
        publishTime = TextUtils.isEmpty(bean.getPublishTime()) ? bean.getCreatetime() : bean.getPublishTime();
        openPraise = bean.getOpenPraise();
        updatePraiseState(bean.getPraiseCount(), bean.getIsPraise());
        updateCommentState(bean.getCommentCount(), bean.getIsShield());
        updateShareState(bean.getShareCount());
        updateTitleAndContent(bean.getLongTitle(), bean.getDescription());
    }

    /**
     * The bean is stored first because updateMediaHead, updatePraiseState and
     * updateTitleAndContent read mediaBean. bean must be non-null.
     */
    public void setMediaData(MediaBean bean) {
        mediaBean = bean;
        bean.setDescription(NumberFormatUtils.formatText(bean.getDescription()));
        bean.setTitle(NumberFormatUtils.formatText(bean.getLongTitle()));
        bean.setMediaName(NumberFormatUtils.formatText(bean.getMediaName()));
        mediaFrame.setVisibility(VISIBLE);
        // Content type 18 with cast state 0 or 3 hides the seek group; any other combination shows
        // it.
        if ((bean.getCastState() == 0 || bean.getCastState() == 3) && mediaBean.getContentType() == 18) {
            seekProgressGroup.setVisibility(GONE);
        } else {
            seekProgressGroup.setVisibility(VISIBLE);
        }
        // True when the logged-in user's id equals the bean's user id. Either this or an existing
        // subscription hides the follow button.
        boolean isSelf = UserManager.getInstance().isLoggedIn() && TextUtils.equals(UserManager.getInstance().getUserId(), bean.getUserId());
        updateMediaHead(bean.getMediaHeadImg(), bean.getIsSubScribe() == 1 || isSelf);
        // Example: media name "News" becomes "@News". An empty name leaves nickName empty, and
        // updateTitleAndContent then makes nameView invisible.
        nickName = TextUtils.isEmpty(bean.getMediaName()) ? "" : String.format("%s%s", "@", bean.getMediaName());
        contentDetail = bean.getLongTitle() + "\n" + bean.getDescription();
        publishTime = TextUtils.isEmpty(bean.getPublishTime()) ? bean.getCreatetime() : bean.getPublishTime();
        openPraise = bean.getOpenPraise();
        updatePraiseState(bean.getPraiseCount(), bean.getIsPraise());
        updateCommentState(bean.getCommentCount(), bean.getIsShield());
        updateShareState(bean.getShareCount());
        updateTitleAndContent(bean.getLongTitle(), bean.getDescription());
        // Runs after updateCommentState, so for content type 18 it overrides whatever visibility
        // that method set.
        if (mediaBean.getContentType() == 18) {
            commentCountView.setVisibility(GONE);
        }
        // Content type 13 in state 2, 4 or 5 hides the whole right column.
        if ((mediaBean.getState() == 5 || mediaBean.getState() == 2 || mediaBean.getState() == 4) && mediaBean.getContentType() == 13) {
            rightContent.setVisibility(GONE);

        }
    }

    /**
     * For content type 18 it hides the like button and returns before changing anything else, so
     * praiseState keeps its old value. Otherwise it sets the liked flag and drawable, stores
     * praiseState, sets the count label, and shows the button only when openPraise is not 0.
     */
    public void updatePraiseState(int count, int isPraised) {
        if (mediaBean != null && mediaBean.getContentType() == 18) {
            likeButton.setVisibility(GONE);
            return;
        }
        likeButton.setLiked(isPraised == 1);
        // Each call sets only one drawable: the liked one for 1, the unliked one for any other
        // value.
        if (isPraised == 1) {
            likeButton.setLikeDrawableRes(R.drawable.ic_praise_red_30);
        } else {
            likeButton.setUnlikeDrawableRes(R.drawable.ic_unpraise_white_30);
        }
        praiseState = isPraised;
        likeButton.setText(NumberFormatUtils.formatCount(count, mContext.getResources().getString(R.string.praise)));
        if (openPraise == 0) {
            likeButton.setVisibility(GONE);
        } else likeButton.setVisibility(VISIBLE);
    }

    public void updateShareState(int count) {
        shareCountView.setText(mContext.getString(R.string.audio_detail_share));
    }

    /**
     * An empty logo shows a placeholder; otherwise the logo is loaded circle-cropped. The follow
     * button is hidden for the user's own media or when already subscribed; otherwise it is reset
     * with resetState and shown.
     */
    public void updateMediaHead(String logo, boolean isSubScribed) {
        if (TextUtils.isEmpty(logo)) {
            mediaHeadView.setImageResource(R.drawable.ic_circle_replace);
        } else {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE_CROP, mContext, mediaHeadView, logo);
        }

        //自己的媒体不显示可关注按钮
        if ((mediaBean != null && UserManager.getInstance().hasMedia(mediaBean.getMediaId())) || isSubScribed) {
            followButton.setVisibility(GONE);
        } else {
            followButton.resetState();
            followButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the title alone when the content is empty, otherwise the title and content on two
     * lines. It reads nickName and mediaBean, so callers set those first. nameView becomes
     * INVISIBLE rather than GONE, which keeps its layout space.
     */
    public void updateTitleAndContent(String title, String content) {
        if (TextUtils.isEmpty(content)) {
            contentView.setText(title);
        } else {
            contentView.setText(title + "\n" + content);
        }

        if (!TextUtils.isEmpty(nickName)) {
            nameView.setText(nickName);
            nameView.setVisibility(VISIBLE);
        } else {
            nameView.setVisibility(View.INVISIBLE);
        }

        // Verified media (isVipAuthentication 1) get the ic_v badge to the right of the name, with
        // 5 px of padding. setBounds is needed because setCompoundDrawables draws with the bounds
        // as given.
        if (mediaBean != null && mediaBean.getIsVipAuthentication() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_v);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameView.setCompoundDrawablePadding(5);
            nameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * true switches the button to its followed state; false only makes it visible and does not
     * reset it.
     */
    public void updateFollowState(boolean isSubscribed) {
        if (isSubscribed) {
            followButton.showFollowed();
        } else {
            followButton.setVisibility(VISIBLE);
        }
    }

    /**
     * isShield 0 shows the comment view with its formatted count; any other value hides it.
     */
    public void updateCommentState(int count, int isShield) {
        if (isShield == 0) {
            commentCountView.setVisibility(VISIBLE);
            updateCommentCount(count);
        } else {
            commentCountView.setVisibility(GONE);
        }
    }

    public void updateCommentCount(int count) {
        commentCountView.setText(NumberFormatUtils.formatCount(count, mContext.getString(R.string.string_comment)));
    }

    public void setViewClickActionInterface(ViewClickActionInterface clickActionInterface) {
        this.clickActionListener = clickActionInterface;
    }

    /**
     * Filters visibility changes from the base. The thumbnail layout can only be made visible
     * through this path, never hidden; onSurfaceUpdated hides it directly instead. The top layout
     * and bottom_progressbar are left untouched by this path.
     */
    @Override
    protected void setViewShowState(View view, int state) {
        if (view == mThumbImageViewLayout && state != VISIBLE) {
            return;
        }
        if (R.id.layout_top == view.getId() || R.id.bottom_progressbar == view.getId()) {

        } else {
            super.setViewShowState(view, state);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vertical_video;
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    /**
     * These three values are carried across the fullscreen switch: copied into the fullscreen
     * player in startWindowFullscreen and back in resolveNormalVideoShow.
     */
    private boolean savedFlagI;
    private int savedFlagJ;
    private String savedFlagK;

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            // The fullscreen player must be a PdmiVerticalPlayer, or this cast throws
            // ClassCastException.
            PdmiVerticalPlayer video = (PdmiVerticalPlayer) gsyVideoPlayer;
            savedFlagI = video.savedFlagI;
            savedFlagJ = video.savedFlagJ;
            savedFlagK = video.savedFlagK;
        }
    }

    public void setRightAndBottomVisibility(int visibility) {
        rightContent.setVisibility(visibility);
        bottomContent.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the shared monitor that init registered this player with, before the view
        // detaches.
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    /**
     * Shows the time at the dragged position, with progress as a percentage of the duration.
     * Example: progress 25 with a 200000 ms duration shows 50000 ms. This is int arithmetic, so it
     * stays in range while the duration is below about 21474836 ms. Calling getDuration here also
     * refreshes the videoDuration cache.
     */
    @Override
    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && isShowDragProgressTextOnSeekBar) {
            int duration = getDuration();
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(CommonUtil.stringForTime((progress * duration / 100)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e1) {
        // When fullscreen, locked and a lock is required, a tap only reveals the lock icon.
        // Otherwise the controls are marked as user-toggled before the base toggles them.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        controlsToggledByUser = true;
        super.onClickUiToggle(e1);
    }

    /**
     * After prepare, hides the bottom container and start button regardless of
     * controlsToggledByUser. The thin bottom bar is shown, except for content type 18 with cast
     * state 0 or 3.
     */
    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample " + "startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);

        if (mediaBean != null && mediaBean.getContentType() == 18 && (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
            mBottomProgressBar.setVisibility(GONE);
        } else {
            mBottomProgressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置播放tag
     *
     * @param type 标注类型
     * @param tag  tag
     */
    public void setPlayTagWith(MediaType2 type, String tag) {
        super.setPlayTag(type.name() + tag);
    }

    public void setLikeVisible(int visible) {
        // 1 shows the like button; any other value hides it with GONE.
        likeButton.setVisibility(visible == 1 ? VISIBLE : GONE);
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    /**
     * 设置播放显示状态
     *
     * @param state 状态{@link #CURRENT_STATE_NORMAL} 、
     *              {@link #CURRENT_STATE_PREPAREING} 、
     *              {@link #CURRENT_STATE_PLAYING} 、
     *              {@link #CURRENT_STATE_PLAYING_BUFFERING_START} 、
     *              {@link #CURRENT_STATE_PAUSE} 、
     *              {@link #CURRENT_STATE_AUTO_COMPLETE} 、
     *              {@link #CURRENT_STATE_ERROR}
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    /**
     * Always reveals the top container. Titles containing the exact red font tag are parsed as
     * HTML; all others, including empty or null, are set as plain text.
     */
    public void setTitle(String title) {
        mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            //带高亮标记的标题按 html 显示
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        } else {
            mTitleTextView.setText(title);
        }
    }

    /**
     * Replaces the base progress update. Progress goes to the listener only while playing, all bar
     * and text updates are skipped during a seek touch, and the manager's buffered percentage is
     * preferred over secProgress.
     */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        // During a seek touch the UI follows the finger, not playback.
        if (mHadSeekTouch) {
            return;
        }
        // A zero progress is ignored unless forceChange is set, so zero reports leave the bar
        // where it is.
        if (progress != 0 || forceChange) {
            if (!mTouchingProgressBar) {
                mProgressBar.setProgress(progress);
            }
        }

        int secondProgress = secProgress;
        // A positive buffered percentage from the manager replaces secProgress.
        if (getGSYVideoManager().getBufferedPercentage() > 0) {
            secondProgress = getGSYVideoManager().getBufferedPercentage();
        }

        // Buffering above 94 is shown as full: 95 becomes 100, while 94 stays 94.
        if (secondProgress > 94) secondProgress = 100;
        setSecondaryProgress(secondProgress);

        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        // Only positive times update the text, so a report of 0 keeps the last value shown.
        if (mCurrentTimeTextView != null && currentTime > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }

        if (mBottomProgressBar != null) {
            if (progress != 0 || forceChange) {
                // The thin bottom bar advances only while playing.
                if (getCurrentState() == CURRENT_STATE_PLAYING) {
                    mBottomProgressBar.setProgress(progress);
                }
            }
            setSecondaryProgress(secondProgress);
        }
    }

    /**
     * Replaces the base prepare handling. It notifies the callback, then pauses at once when
     * start-after-prepare is off, or runs startAfterPrepared otherwise.
     */
    @Override
    public void onPrepared() {
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }

        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }

        startAfterPrepared();

        // The progress timer and the auto-fullscreen check run only if the state is still
        // CURRENT_STATE_PREPAREING after startAfterPrepared returns.
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        startProgressTimer();
        checkAutoFullSizeWhenFull();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mCurrentTimeTextView != null) {
            // Uses the cached videoDuration, not a fresh read. Example: progress 50 with
            // videoDuration 120000 shows 60000 ms.
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((progress * videoDuration / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Swaps the info columns out for the seek UI and marks the controls user-toggled before
        // the base starts tracking.
        setBottomProgressVisibility(GONE, VISIBLE);
        controlsToggledByUser = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Restores the info columns and hides the seek bar before reporting the seek to the
        // callback.
        setBottomProgressVisibility(VISIBLE, GONE);
        mProgressBar.setVisibility(GONE);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        // Seeks only once playback has started. The target is the progress percentage of the
        // duration, for example 40 of 300000 ms seeks to 120000 ms. Exceptions from the manager
        // are logged and swallowed.
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        // Cleared so that setProgressAndTime resumes updating the bars.
        mHadSeekTouch = false;
        // When playback is not running after the seek, the start-icon callback fires and
        // afterReleaseStopTracking receives the target computed from the cached videoDuration.
        if (!getGSYVideoManager().isPlaying()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            if (clickActionListener != null) {
                clickActionListener.afterReleaseStopTracking(videoDuration * seekBar.getProgress() / 100);
            }
        }
    }

    /**
     * Hides the cover once the surface reports an update. setViewShowState cannot do this because
     * it refuses to hide the thumbnail layout.
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample " + "onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Consumes two touch sources. The float overlay acts as a full-width seek strip once
     * videoDuration is above 0, and the surface container counts taps for single-tap and
     * double-tap handling. All other touches go to the base.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (R.id.view_float == id && videoDuration > 0) {
            // Read straight from the manager, bypassing getDuration, so the cache is not updated
            // here.
            int duration = (int) getGSYVideoManager().getDuration();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onStartTrackingTouch(mProgressBar);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (getParent() != null) {
                        // Stops parent views from intercepting the horizontal drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The finger's raw x as a percentage of the screen width. Example: rawX 540 on
                    // a 1080 px screen gives 50.
                    int progress = (int) (event.getRawX() * 100 / AppInstallUtils.getScreenWidth(mContext));
                    mCurrentTimeTextView.setText(CommonUtil.stringForTime((progress * duration / 100)));
                    mProgressBar.setProgress(progress);
                    // Runs the seek-bar progress hook as if the user had moved the bar.
                    onProgressChanged(mProgressBar, progress, true);
                    mBottomProgressBar.setProgress(progress);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release, the seek target comes from the final finger position, and
                    // onStopTrackingTouch performs the seek.
                    progress = (int) (event.getRawX() * 100 / AppInstallUtils.getScreenWidth(mContext));
                    mProgressBar.setProgress(progress);
                    onStopTrackingTouch(mProgressBar);
                    break;
            }
            return true;
        } else if (id == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each touch-down cancels the pending messages, so a second down within
                // MULTI_TAP_DELAY pushes tapCount above 1.
                tapCount++;
                tapHandler.removeCallbacksAndMessages(null);
                if (tapCount > 1) {
                    // Each extra tap in a burst spawns another heart. The stop message is
                    // rescheduled, so the burst ends MULTI_TAP_DELAY after the last tap.
                    showPraiseAnimation(event);
                    tapHandler.sendEmptyMessageDelayed(MSG_STOP_PRAISE_ANIM, MULTI_TAP_DELAY);
                    // praiseState is set here once the like is sent. Repeated taps therefore
                    // keep showing hearts but never unlike.
                    if (praiseState == 0) {//当前未赞才执行赞操作
                        likeButton.performClick();
                        praiseState = 1;
                    }
                } else {//只有一次点击，延迟处理单击
                    // If no later touch-down cancels this message, the handler forwards oneClick
                    // after the delay.
                    tapHandler.sendEmptyMessageDelayed(MSG_SHOW_PRAISE_ANIM, MULTI_TAP_DELAY);
                }
            }
            return true;
        }
        return super.onTouch(v, event);
    }

    /**
     * Tilt angles in degrees for the heart; showPraiseAnimation picks from indices 0 to 3.
     */
    float[] praiseRotations = new float[]{-30f, -20f, 0f, 20f, 30f};

    /**
     * Adds a 300 by 300 heart at left = x - 150 and top = y - 230; a tap at (500, 800) places it
     * at (350, 570). Over time it scales from 2 to 0.9 and fades in during the first 100 ms, and
     * its tilt is set at once. It settles to scale 1 between 150 and 200 ms. From 400 ms it rises
     * 600 px over 800 ms, fades out over 300 ms and grows to 3x over 700 ms, and it is removed
     * when the set ends.
     */
    private void showPraiseAnimation(MotionEvent event) {
        ImageView heartIv = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
        params.leftMargin = (int) event.getX() - 150;
        params.topMargin = (int) event.getY() - 230;
        heartIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_praise_red_30));
        heartIv.setLayoutParams(params);
        addView(heartIv);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(propertyAnimator(heartIv, "scaleX", 2f, 0.9f, 100L, 0L))
                .with(propertyAnimator(heartIv, "scaleY", 2f, 0.9f, 100L, 0L))
                .with(rotationAnimator(heartIv, 0, 0, praiseRotations[new Random().nextInt(4)]))
                .with(alphaAnimator(heartIv, 0, 1, 100L, 0L))
                .with(propertyAnimator(heartIv, "scaleX", 0.9f, 1f, 50L, 150L))
                .with(propertyAnimator(heartIv, "scaleY", 0.9f, 1f, 50L, 150L))
                .with(translationYAnimator(heartIv, 0f, -600f, 800L, 400L))
                .with(alphaAnimator(heartIv, 1, 0, 300L, 400L))
                .with(propertyAnimator(heartIv, "scaleX", 1f, 3f, 700L, 400L))
                .with(propertyAnimator(heartIv, "scaleY", 1f, 3f, 700L, 400L));
        animatorSet.start();
        // Added after start but still called, because the set ends later on the UI thread.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // removeViewInLayout removes the heart without requesting a new layout pass.
                removeViewInLayout(heartIv);
            }
        });
    }

    /**
     * Each helper builds a linear ObjectAnimator. Because the set plays them all together, every
     * startDelay is measured from the moment the set starts.
     */
    public static ObjectAnimator alphaAnimator(View target, float from, float to, long duration, long startDelay) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", from, to);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setStartDelay(startDelay);
        alphaAnim.setDuration(duration);
        return alphaAnim;
    }

    public static ObjectAnimator propertyAnimator(View target, String propertyName, float from, float to, long duration, long startDelay) {
        ObjectAnimator propertyAnim = ObjectAnimator.ofFloat(target, propertyName, from, to);
        propertyAnim.setInterpolator(new LinearInterpolator());
        propertyAnim.setStartDelay(startDelay);
        propertyAnim.setDuration(duration);
        return propertyAnim;
    }

    /**
     * The identity interpolator is linear. With duration 0, as used above, the rotation jumps
     * straight to its final value.
     */
    public static ObjectAnimator rotationAnimator(View target, long duration, long startDelay, float... values) {
        ObjectAnimator propertyAnim = ObjectAnimator.ofFloat(target, "rotation", values);
        propertyAnim.setDuration(duration);
        propertyAnim.setStartDelay(startDelay);
        propertyAnim.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return propertyAnim;
    }

    public static ObjectAnimator translationYAnimator(View target, float from, float to, long duration, long startDelay) {
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(target, "translationY", from, to);
        translationAnim.setInterpolator(new LinearInterpolator());
        translationAnim.setStartDelay(startDelay);
        translationAnim.setDuration(duration);
        return translationAnim;
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    /**
     * Returns 0 if the manager throws. Each positive value read is cached in videoDuration and
     * used by the drag text and the release callback.
     */
    @Override
    public int getDuration() {
        int duration = 0;
        try {
            duration = (int) getGSYVideoManager().getDuration();
            if (duration > 0) {
                videoDuration = duration;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * getCurrent, getTotal and getProgress expose the time labels and seek bar so
     * startWindowFullscreen can set their visibility on the fullscreen copy.
     */
    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public View getProgress() {
        return mProgressBar;
    }

    /**
     * The base share action goes to the same shareClick as the share icon, passing shareView.
     */
    @Override
    protected void onShareClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (clickActionListener != null) {
            clickActionListener.shareClick(shareView);
        }
    }

    /**
     * 创建全屏
     *
     * @param context        context
     * @param actionBar      是否有actionBar
     * @param statusBar      是否有状态bar
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            PdmiVerticalPlayer verticalPlayer = (PdmiVerticalPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            verticalPlayer.setCoverImage(coverUrl, coverSize);
            verticalPlayer.savedFlagI = savedFlagI;
            verticalPlayer.savedFlagJ = savedFlagJ;
            verticalPlayer.savedFlagK = savedFlagK;
            verticalPlayer.getProgress().setVisibility(VISIBLE);
            // This second call decides the final visibility; the line above is overridden.
            verticalPlayer.getProgress().setVisibility(isLive ? GONE : VISIBLE);
            verticalPlayer.getCurrent().setVisibility(GONE);
            verticalPlayer.getTotal().setVisibility(GONE);
            return verticalPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        MediaPlayerManager.getInstance().init(getContext().getApplicationContext());
        return MediaPlayerManager.getInstance();
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
            }
        }
    }

    @Override
    protected void onBackClick() {
        getBackButton().performClick();
    }


    /**
     * Receives the actions this player forwards. Click methods get the view that was tapped.
     * oneClick fires after an unanswered single tap on the surface. afterReleaseStopTracking gets
     * videoDuration times the final progress over 100 when a drag ends with playback not running.
     */
    public interface ViewClickActionInterface {

        void shareClick(View view);

        void collectClick(View view);

        void followClick(View view);

        void commentClick(View view);

        void backClick(View view);

        void praiseClick(View view);

        void mediaClick(View view);

        void oneClick();

        void afterReleaseStopTracking(long time);

    }

}
