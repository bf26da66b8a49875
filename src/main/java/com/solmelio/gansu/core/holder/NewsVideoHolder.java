/*
 * Fills one news-list video row and wires its inline player, then hands that player to other
 * screens when asked. bindData reads the item as either an article or a subscribed-media bean,
 * sets cover, title, paywall, duration and tags, and installs listeners for fullscreen, floating
 * window, TV cast and VR. Row taps go through setClick, which pauses the inline player, saves it
 * in VideoPlayerManager and opens VideoSwitchActivity with the container's on-screen bounds.
 * setVideoNetStatus and setSurfaceToPlay do nothing before the first bindData, because both read
 * the player and id that it leaves behind.
 */
package com.solmelio.gansu.core.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.activity.VideoSwitchActivity;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.FloatPermissionUtils;
import com.solmelio.gansu.core.utils.ViewAttr;
import com.solmelio.gansu.core.utils.VideoPlayerManager;
import com.solmelio.gansu.core.utils.TrackUtil;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

/**
 * Binds one news-list row whose video plays inline in a PdmiVideoPlayer. The row's data comes
 * either from an article bean or from a subscribed-media bean. The fields below are overwritten on
 * every bindData call. setSurfaceToPlay and setVideoNetStatus therefore act on the
 * player, container, id and URL of the most recently bound row.
 */
public class NewsVideoHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Cover laid over the row while this row's content is playing in the floating window.
     */
    RelativeLayout rl_small_cover;
    PdmiVideoPlayer videoPlayer;

    public NewsVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    FrameLayout container;

    /**
     * Id of the last bound item; setVideoNetStatus acts only when its id argument equals this.
     */
    private String mPositionId;
    /**
     * Read in onPrepared to apply the saved video mute setting.
     */
    private LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
    /**
     * Video path of the last bound item, copied into rowUrl so the listeners keep this row's path.
     */
    String playUrl;

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {

        rl_small_cover = holder.getView(R.id.rl_small_cover);
        setViewRatio(holder, rl_small_cover, 10);
        // The cover shows only when the floating window is up and this item's id matches the
        // content id the application is playing there.
        if (FloatWindowManager.isShowing() && bean.getId().equals(CoreApplication.instance().getContentId())) {
            rl_small_cover.setVisibility(View.VISIBLE);
            // An empty listener still makes the cover clickable, so taps on it are consumed
            // instead of reaching the player underneath.
            rl_small_cover.setOnClickListener(v -> {
            });
        } else {
            rl_small_cover.setOnClickListener(v -> {

            });
            rl_small_cover.setVisibility(View.GONE);
        }
        videoPlayer = holder.getView(R.id.video_view);
        setViewRatio(holder, videoPlayer, 10);
        setViewRatio(holder, videoPlayer.getmCoverImage(), 10);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.color_bg_ff_262628);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(bean.getContentId());
        videoPlayer.setContentType(bean.getContentType());
        videoPlayer.setShowSmall(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isUnPlay());
        videoPlayer.setNetworkBgStatus(View.GONE);
        videoPlayer.setUnPlay(getAdapter().isUnPlay());
        // Reset for recycled rows; the branches below show the tag again only for unpinned items
        // that have a tally.
        holder.setVisibility(R.id.tv_news_special, View.GONE);
        // The close button appears only in list mode 107, and pinned items hide it again further
        // down.
        holder.setVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null)
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
        });
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        // The player handles its own start-button and surface taps. Only the VR branch below takes
        // them over, so a recycled row gets them back here.
        videoPlayer.getStartButton().setOnClickListener(videoPlayer);
        videoPlayer.getSurface_container().setOnClickListener(videoPlayer);
        container = holder.getView(R.id.container);
        // Whole-row taps open the detail screen through setClick only when the adapter allows item
        // clicks.
        if (getAdapter().isItemClickable()) {
            holder.getView(R.id.base_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setClick(holder, bean);
                }
            });
        }

        // Article items: the article id becomes mPositionId and the article supplies cover, title,
        // time, source and video path.
        if (bean.isArticle()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            mPositionId = articleBean.getId();
            videoPlayer.setPlayPosition(position);
            videoPlayer.loadCoverImage(articleBean.getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
            holder.setTitleText(R.id.tv_news_title, bean.getTitle());
            ReadTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), articleBean.getId());
            holder.setText(R.id.tv_news_time, DateUtils2.formatTime(articleBean.getPublishTime(), false));
            holder.setText(R.id.tv_news_source, articleBean.getSourceName());
            // A positive pay amount shows the paywall icon and disables the start button;
            // setClickable has to run after setOnClickListener, since setting a listener turns
            // clicking back on.
            if (articleBean.getPayAmount() > 0) {
                holder.setVisibility(R.id.iv_paywall, View.VISIBLE);
                videoPlayer.getStartButton().setClickable(false);
            } else {
                holder.setVisibility(R.id.iv_paywall, View.GONE);
                videoPlayer.getStartButton().setClickable(true);
            }

            // Items whose tally contains "VR" send both surface and start-button taps to the VR
            // activity with the article bean instead of playing inline. The surface tap copies the
            // item's praise count into the article bean first.
            if (!TextUtils.isEmpty(articleBean.getTally()) && articleBean.getTally().contains("VR")) {
                videoPlayer.getSurface_container().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        articleBean.setPraiseCount(bean.getPraiseCount());
                        ARouter.getInstance()
                                .build("/news/VRVideoActivity")
                                .withParcelable("data", articleBean)
                                .navigation();
                    }
                });

                videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/news/VRVideoActivity")
                                .withParcelable("data", articleBean)
                                .navigation();
                    }
                });
            }
            playUrl = articleBean.getMoVideoPath();
            videoPlayer.setUpLazy(articleBean.getMoVideoPath(), true, null, null, null);
            videoPlayer.setPlayTag(articleBean.getId());
            // The duration label shows only for a nonzero duration with link type 0; a duration of
            // 0 hides it.
            if (articleBean.getDuration() != 0 && articleBean.getLinkType() == 0) {
                videoPlayer.getTvTotalTime().setText(String.valueOf(DateUtils2.formatDuration(articleBean.getDuration())));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);

            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
            // Unpinned items (isTop 0) hide the top badge and show the tally text if any; pinned
            // items show the badge and hide both the tally tag and the close button.
            if (bean.getIsTop() == 0) {
                holder.setVisibility(R.id.tv_top, View.GONE);
                if (!TextUtils.isEmpty(articleBean.getTally())) {
                    holder.setText(R.id.tv_news_special, articleBean.getTally());
                    holder.setVisibility(R.id.tv_news_special, View.VISIBLE);
                }
            } else {
                holder.setVisibility(R.id.tv_top, View.VISIBLE);
                holder.setVisibility(R.id.tv_news_special, View.GONE);
                holder.setVisibility(R.id.iv_news_close, View.GONE);
            }
        } else if (bean.isSubscribe()) {
            // Subscribed-media items show the media header unless the adapter hides it.
            if (getAdapter().isHideSubscribeInfo()) {
                holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            MediaBean mediaBean = bean.getMediaBean();
            mPositionId = mediaBean.getId();
            // The short title is preferred; a null or empty short title falls back to the full
            // title.
            holder.setTitleText(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ?
                    mediaBean.getTitle() : mediaBean.getShorttitle());
            ReadTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), mediaBean.getId());
            holder.setText(R.id.tv_news_time, DateUtils2.formatTime(mediaBean.getPublishTime(), false));
            holder.setText(R.id.tv_news_source, mediaBean.getSourceName());
            if (mediaBean.getPrice() > 0) {
                holder.setVisibility(R.id.iv_paywall, View.VISIBLE);
                videoPlayer.getStartButton().setClickable(false);
            } else {
                holder.setVisibility(R.id.iv_paywall, View.GONE);
                videoPlayer.getStartButton().setClickable(true);
            }
            videoPlayer.loadCoverImage(mediaBean.getCoverImg(), R.drawable.vc_image_loading_16_9);
            playUrl = mediaBean.getMoVideoPath();
            VideoPlayerManager.setupSmallPlayer(videoPlayer, mediaBean.getMoVideoPath(), true, null);
            videoPlayer.setUpLazy(mediaBean.getMoVideoPath(), true, null, null, null);
            videoPlayer.setPlayTag(mediaBean.getId());
            if (mediaBean.getDuration() != 0 && mediaBean.getLinkType() == 0) {
                videoPlayer.getTvTotalTime().setText(String.valueOf(DateUtils2.formatDuration(mediaBean.getDuration())));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);

            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }

            // An empty head-image URL sets the placeholder explicitly, so a recycled row does not
            // keep the previous media's avatar.
            if (!TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                holder.loadImage(GlideImageLoader.MODE_CIRCLE, R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            } else {
                holder.setImageResource(R.id.iv_subscribe_logo, R.drawable.ic_circle_replace);
            }
            holder.getView(R.id.iv_subscribe_logo).setOnClickListener(view -> AppRouter.openMedia(mediaBean));
            // The verification badge shows only when isVipAuthentication is 1.
            holder.getView(R.id.iv_v).setVisibility(mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            TextView tvName = holder.getTextView(R.id.tv_subscribe_name);
            tvName.setText(mediaBean.getMediaName());
            tvName.setTextSize(16F);
            holder.getView(R.id.tv_subscribe_sign).setVisibility(View.GONE);
            FollowButton followBtn = holder.getView(R.id.follow_btn);
            // The follow button is visible only when fromSamePublishSite returns true; its
            // followed state comes from isSubScribe == 1.
            if (!bean.fromSamePublishSite()) {
                followBtn.setVisibility(View.GONE);
            } else {
                followBtn.setVisibility(View.VISIBLE);
            }
            followBtn.setFollowed(mediaBean.getIsSubScribe() == 1);
            // Follow and header taps are wired only when the adapter has a view click listener,
            // and header taps also need item clicks to be enabled.
            if (getAdapter().getViewClickListener() != null) {
                holder.getView(R.id.follow_btn).setOnClickListener(v -> getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position));
                if (getAdapter().isItemClickable()) {
                    holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> {
                        if (bean != null) {
                            setClick(holder, bean);
                        }
                    });
                }
            }
            if (bean.getIsTop() == 0) {
                holder.setVisibility(R.id.tv_top, View.GONE);
                if (!TextUtils.isEmpty(mediaBean.getTally())) {
                    holder.setText(R.id.tv_news_special, mediaBean.getTally());
                    holder.setVisibility(R.id.tv_news_special, View.VISIBLE);
                }
            } else {
                holder.setVisibility(R.id.tv_top, View.VISIBLE);
                holder.setVisibility(R.id.tv_news_special, View.GONE);
                holder.setVisibility(R.id.iv_news_close, View.GONE);
            }

        }
        // The calendar icon forwards its tap with the row position to the adapter's view click
        // listener, if one is set.
        holder.getImageView(R.id.iv_calendar).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null)
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
        });

        // Captured per bind because the fields are overwritten when another row is bound;
        // listeners that use these finals stay on this row's player and URL.
        final PdmiVideoPlayer rowPlayer = videoPlayer;
        final String rowUrl = playUrl;
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });

        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setShowTVCast(getAdapter().needRefresh);
        // When the shared video manager is playing and the item view is not focusable, playback is
        // paused during binding.
        if (videoPlayer.getGSYVideoManager() != null && !holder.itemView.isFocusable()) {
            if (videoPlayer.getGSYVideoManager().isPlaying()) {
                MediaPlayerManager.onPause();
            }
        }
        setTheme(holder);
        // List mode 111 shows visit and praise counts; every other mode hides them.
        if (getAdapter().listMode == 111) {
            TextView tvViewCount = holder.getTextView(R.id.tv_visit_count);
            tvViewCount.setVisibility(View.VISIBLE);
            tvViewCount.setText(NumberFormatUtils.formatCount(bean.getMediaNewsVisitCount()));
            Drawable drawable1 = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set
            // from its minimum size first.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvViewCount.setCompoundDrawables(drawable1, null, null, null);

            TextView tvPraiseCount = holder.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(NumberFormatUtils.formatCount(bean.getMediaDetailPraiseCount()));
            Drawable drawable;
            // The praise icon is filled or empty depending on whether the media news item is
            // already praised.
            if (bean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setVisibility(R.id.tv_visit_count, View.GONE);
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }

        // With overlay permission, the small-window button pauses inline playback and reopens the
        // same video in a floating player.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatPermissionUtils.hasPermission(videoPlayer.getContext())) {
                    //暂停当前播放
                    MediaPlayerManager.onPause();

                    // The floating player gets the URL, ids, title and the current playback
                    // position, so it can continue where the inline player stopped.
                    FloatPlayerView playerView = new FloatPlayerView(AppContext.getContext());
                    playerView.setData(rowUrl, bean.getId(),
                            bean.getContentType(), bean.getTitle(),
                            videoPlayer.getGSYVideoManager().getCurrentPosition());
                    // The window is 224 by 126 dp, placed flush with the right edge and with its
                    // bottom 100 dp (226 − 126) above the screen bottom. For example, if
                    // dp2px(224) is 672 on a 1080 px wide screen, X is 408.
                    FloatWindowManager
                            .with(AppContext.getContext())
                            .setView(playerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowManager.get().show();
                }
            }
        });

        // TV cast sends the row's URL and the current position from this row's player manager.
        videoPlayer.getIvTVCast().setOnClickListener(v -> {
            AppRouter.openLeCastDevice(rowUrl, rowPlayer.getGSYVideoManager().getCurrentPosition());
        });

        // Only onPrepared acts; every other callback is left empty.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Once the video is prepared, the saved mute preference is applied to the shared
                // player manager and mirrored on the voice icon. The click is tracked at the same
                // moment.
                MediaPlayerManager.instance().setNeedMute(localDataManager.isVideoMute());
                rowPlayer.getIvVoice().setBackgroundResource(localDataManager.isVideoMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
                TrackUtil.trackNewsClick(holder.getContext(), bean, true);

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }
        });
    }

    /**
     * Opens VideoSwitchActivity for the item and passes the inline player on to it. The player is
     * paused and saved through VideoPlayerManager first, so the next screen can take it over. The
     * container's window position and measured size travel in a ViewAttr for the transition.
     * Measured sizes are 0 if the row has not been laid out yet.
     */
    void setClick(CommonViewHolder holder, NewsItemBean bean) {
        PdmiVideoPlayer videoPlayer = holder.getView(R.id.video_view);
        FrameLayout container = holder.getView(R.id.container);
        if (videoPlayer.isInPlayingState()) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        VideoPlayerManager.saveCurrentPlayer(videoPlayer);
        videoPlayer.setAsLastListener();

        ViewAttr attr = new ViewAttr();
        int[] location = new int[2];
        container.getLocationInWindow(location);
        attr.setX(location[0]);
        attr.setY(location[1]);
        attr.setWidth(container.getMeasuredWidth());
        attr.setHeight(container.getMeasuredHeight());

        // The player is set up again with the item's video path. An item that is neither article
        // nor subscribe skips this step but still opens the activity.
        if (bean.isArticle()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            VideoPlayerManager.setupSmallPlayer(videoPlayer, articleBean.getMoVideoPath(), true, "");
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            VideoPlayerManager.setupSmallPlayer(videoPlayer, mediaBean.getMoVideoPath(), true, "");
        }
        // The adapter's channel name is stamped onto the bean before it is put in the intent, so
        // the next screen receives it.
        bean.setChannelCode(getAdapter().getChannelName());
        Intent intent = new Intent(holder.getActivity(), VideoSwitchActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("attr", attr);
        // isHome is sent as the string "1" when the adapter shows a banner, "0" otherwise.
        intent.putExtra("isHome", getAdapter().getShowBanner() ? "1" : "0");
        holder.getActivity().startActivity(intent);
        holder.getActivity().overridePendingTransition(R.anim.fade_in_disappear, 0);
        // The item is added to the read-history cache after navigation starts.
        ReadHistoryCache.getInstance().addRecord(bean);
    }

    /**
     * Resets the last bound player's UI to its normal state; does nothing before any bind.
     */
    public void setSurfaceToPlay() {
        if (videoPlayer != null) {
            videoPlayer.changeUiToNormal();
        }
    }

    /**
     * Applies the theme colour to the tally tag and the top badge and sets the voice-broadcast
     * vector; each view is null-checked because the layout may lack it.
     */
    private void setTheme(CommonViewHolder holder) {
        TextView tvTop = holder.getTextView(R.id.tv_top);
        holder.setVectorDrawable(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
        if (holder.getView(R.id.tv_news_special) != null) {
            holder.setTextColor(R.id.tv_news_special, holder.getContext().getResources().getColor(ThemeUtils.getThemeColorResId()));
        }
        if (tvTop != null) {
            tvTop.setTextColor(holder.getContext().getResources().getColor(ThemeUtils.getThemeColorResId()));
        }
        Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (tvTop != null) {
            tvTop.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Reacts to a network change for the item with the given id. It only acts when that id matches
     * the last bound row; an empty id or no bound player returns at once.
     */
    public void setVideoNetStatus(String id, String netType) {
        // 暂停当前视频
        if (videoPlayer == null || TextUtils.isEmpty(id)) {
            return;
        }

        if (TextUtils.equals(id, mPositionId)) {
            // On WIFI the network notice is hidden. On MOBILE a playing video is paused by
            // clicking its start button (the fullscreen player's button when fullscreen), and the
            // notice is shown. Any other netType changes nothing.
            if (TextUtils.equals(netType, "WIFI")) {
                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(netType, "MOBILE")) {
                if (MediaPlayerManager.instance().isPlaying()) {
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        GSYVideoControlView pdmiPlayer = videoPlayer.getFullWindowPlayer();
                        if (pdmiPlayer != null) {
                            pdmiPlayer.getStartButton().performClick();
                        }
                    } else {
                        videoPlayer.getStartButton().performClick();
                    }
                }
                videoPlayer.setNetworkBgStatus(View.VISIBLE);
            }
        }
    }

}
