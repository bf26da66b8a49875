/*
 * Binds one news video item to a list row. It configures the row's player from the item's article
 * or media data, fills the comment, share, like, follow, title and time views, and forwards taps
 * to the adapter's listener or view-click listener with the row position. The videoPlayer field is
 * overwritten by each bind and is read by PreDrawListener and PlayStartTask, so auto-play of row 0
 * uses whatever player the field holds when the pre-draw callback fires. setVideoPlayerInfo
 * attaches the progress, fullscreen and playback callbacks; it is called from bindData and again
 * when auto-play starts. release pauses the current player and releases the shared players.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VideoNewsAdapter;
import com.solmelio.gansu.core.utils.VideoPlayerManager;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.FollowButtonNight;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * @描述 切换播放list事件处理类
 */
public class VideoSwitchListHolder extends BaseItemHolder<VideoNewsAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Read in onPrepared to sync the global mute state and the mute icon each time a video becomes
     * ready.
     */
    private LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
    /**
     * Package-visible so PreDrawListener and PlayStartTask can reach it. It holds the player of
     * the most recently bound row, not necessarily row 0.
     */
    PdmiVideoPlayer videoPlayer;

    public VideoSwitchListHolder(VideoNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, NewsItemBean bean, int position) {
        // Overlay shown over rows that are not selected; tapping it asks the listener to switch
        // playback to this row.
        View unSelectBg = viewHolder.getView(R.id.un_select_bg);
        FrameLayout container = viewHolder.getView(R.id.container);
        // 点击当前视图进行播放
        unSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onSwitchPlay(position, true);
                }
            }
        });
        // 初始化视图播放器
        videoPlayer = viewHolder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.color_bg_ff_262628);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(bean.getContentId());
        videoPlayer.setContentType(bean.getContentType());
        videoPlayer.setShowSmall(false);
        videoPlayer.setDetailed(false);
        videoPlayer.setNetworkBgStatus(View.GONE);
        videoPlayer.setPlayTag(bean.getId());
        videoPlayer.setTag(bean.getId());
        // Only row 0 is auto-started, and only while the adapter's auto-play flag is set.
        // PreDrawListener clears that flag, so later binds of row 0 add no new hook.
        if (getAdapter().isAutoPlay() && position == 0) {
            // 首个条目绘制前自动开始播放
            container.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, container, position));
        }
        // Articles and media items keep the cover, video path and duration in different beans, so
        // the two branches mirror each other. A duration of 0 hides the total-time label rather
        // than showing a formatted zero.
        if (bean.isArticle()) {
            videoPlayer.loadCoverType2(bean.getArticleBean().getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
            videoPlayer.setUpLazy(bean.getArticleBean().getMoVideoPath(), true, null, null, null);
            // 时长显示
            if (bean.getArticleBean().getDuration() != 0) {
                videoPlayer.getTvTotalTime().setText(DateUtils2.formatDuration(bean.getArticleBean().getDuration()));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
        } else {
            videoPlayer.loadCoverType2(bean.getMediaBean().getCoverImg(), R.drawable.vc_image_loading_16_9);
            videoPlayer.setUpLazy(bean.getMediaBean().getMoVideoPath(), true, null, null, null);
            // 时长显示
            if (bean.getMediaBean().getDuration() != 0) {
                videoPlayer.getTvTotalTime().setText(DateUtils2.formatDuration(bean.getMediaBean().getDuration()));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
        }

        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键
        final PdmiVideoPlayer boundPlayer = videoPlayer;
        // Uses the local copy rather than the field, because the field is reassigned when another
        // row binds and this button must open this row's player.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boundPlayer.startWindowFullscreen(viewHolder.getContext(), false, true);
            }
        });
        //设置播放位置
        videoPlayer.setPlayPosition(position);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);//失去音频焦点是否主动释放视频
        videoPlayer.setShowFullAnimation(false);//播放全屏时是否使用动画效果
        //配置是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        // Attaches the progress, fullscreen and playback callbacks for this position;
        // PlayStartTask calls it again when auto-play starts.
        setVideoPlayerInfo(position);

        // 评论
        TextView commentView = viewHolder.getView(R.id.video_comment);
        // 设置评论数
        commentView.setText(bean.getCommentCount() == 0 ? viewHolder.getActivity().getResources().getString(R.string.audio_detail_comment) : NumberFormatUtils.formatCount(bean.getCommentCount()));
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        // 分享
        ImageView shareView = viewHolder.getView(R.id.video_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        // Content type 4 shows the plain news layout with publish time and an optional tag. Every
        // other type shows the media layout with avatar, follow button and time.
        if (bean.getContentType() == 4) {
            viewHolder.getView(R.id.news_video_layout).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.news_media_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.news_public_time).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.time).setVisibility(View.GONE);
            viewHolder.setTextOrHide(R.id.news_public_time, DateUtils2.formatPublishTime(bean.getPublishTime(), false));
            if (!TextUtils.isEmpty(bean.getTally())) {
                viewHolder.getView(R.id.news_tally).setVisibility(View.VISIBLE);
                viewHolder.setTextOrHide(R.id.news_tally, bean.getTally());
                viewHolder.setTextColor(R.id.news_tally, ThemeUtils.getThemeColor());
            } else {
                viewHolder.getView(R.id.news_tally).setVisibility(View.GONE);
            }
        } else {
            viewHolder.getView(R.id.news_video_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.news_media_layout).setVisibility(View.VISIBLE);
            FollowButtonNight followBtn = viewHolder.getView(R.id.follow_btn);
            // Follow state comes from the media bean's subscribe flag, where 1 means followed.
            followBtn.setFollowed(bean.getMediaBean().getIsSubScribe() == 1);

            // The click is forwarded first. The local flag is flipped and the button redrawn only
            // when a user id exists, without waiting for the listener's result; for example 1
            // becomes 0 and the button shows unfollowed.
            followBtn.setOnClickListener(v -> {
                ((VideoNewsAdapter) getAdapter()).getViewClickListener().itemViewClick(getAdapter(), v, position);
                // 如果已经登录
                if (UserManager.getInstance().hasUserId()) {
                    // 设置点击状态
                    if (bean.getMediaBean().getIsSubScribe() == 1) {
                        bean.getMediaBean().setIsSubScribe(0);
                    } else {
                        bean.getMediaBean().setIsSubScribe(1);
                    }
                    followBtn.setFollowed(bean.getMediaBean().getIsSubScribe() == 1);
                }
            });

            viewHolder.getView(R.id.news_public_time).setVisibility(View.GONE);
            viewHolder.getView(R.id.time).setVisibility(View.VISIBLE);
            viewHolder.setTextOrHide(R.id.time, DateUtils2.formatPublishTime(bean.getPublishTime(), false));
            viewHolder.loadImageTyped(GlideImageLoader.MODE_CIRCLE, R.id.head_img, bean.getMediaBean().getMediaHeadImg(), R.drawable.ic_circle_replace);
        }

        // 标题
        TextView titleView = viewHolder.getView(R.id.news_title);
        titleView.setText(bean.getTitle());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        // 点赞
        TextView praiseView = viewHolder.getView(R.id.video_praise);
        // A count of 0 shows the label text instead of a number; any other count is formatted by
        // NumberFormatUtils.
        praiseView.setText(bean.getPraiseCount() == 0 ? viewHolder.getActivity().getResources().getString(R.string.praise) : NumberFormatUtils.formatCount(bean.getPraiseCount()));
        // 设置点赞状态
        setPraiseStatus(viewHolder.getContext(), praiseView, bean);
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        // 展开、折叠非当前播放
        if (getAdapter().getSelectedPosition() == position) {
            // Only the adapter's selected row hides the overlay, so taps on any other row hit the
            // overlay and trigger a switch.
            unSelectBg.setVisibility(View.GONE);
        } else {
            unSelectBg.setVisibility(View.VISIBLE);
        }

        // 判断是否显示评论与点赞
        if (bean.isArticle()) {
            // Articles show like and comment only when their flags are 1. Media items always show
            // like and gate only the comment view.
            praiseView.setVisibility(bean.getArticleBean().getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
            commentView.setVisibility(bean.getArticleBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
        } else {
            praiseView.setVisibility(View.VISIBLE);
            commentView.setVisibility(bean.getMediaBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置播放器信息以及监听
     */
    final void setVideoPlayerInfo(final int position) {
        // Local copy so that onPrepared updates the icon of the player these callbacks were
        // registered on, even after the field points to another row.
        final PdmiVideoPlayer boundPlayer = videoPlayer;
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // 判断视频播放进度
                if (duration - currentPosition <= 5000 && getAdapter().getListener() != null) {
                    // Fires on every progress tick within the last 5000 ms. For example, duration
                    // 60000 and position 55500 leave 4500, so the listener is called repeatedly
                    // until the end.
                    getAdapter().getListener().onPlayNearEnd(position, true);
                }
            }
        });

        // 全屏回调
        videoPlayer.setFullscreenListener(new PdmiVideoPlayer.FullscreenStateListener() {
            @Override
            public void onFullscreenChanged(boolean fullscreen) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFullscreenChanged(fullscreen);
                }
            }
        });

        // 播放后事件回调
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            // The stored mute preference is read twice, once for the global player mute and once
            // for the icon, so both match the setting at prepare time.
            @Override
            public void onPrepared(String url, Object... objects) {
                // 同步全局播放器静音状态
                MediaPlayerManager.getInstance().setNeedMute(localDataManager.isVideoMute());
                // 同步静音小图标状态
                boundPlayer.getIvVoice().setBackgroundResource(localDataManager.isVideoMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);

                // 更新
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoPrepared(position);
                }

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                // 点击封面事件
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                // 点击空白处事件
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                // 全屏状态下点击空白处事件
            }

            // Tapping the start icon goes through the listener's switch logic rather than starting
            // this player directly.
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onSwitchPlay(position, true);
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                // 点击开始出错事件
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // 点击播放中暂停事件
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                // 点击全屏状态下暂停事件
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                // 点击恢复播放事件
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                // 点击全屏状态下恢复播放事件
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                // 点击播放中视频进度事件
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                // 点击全屏状态下视频进度事件
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // 播放结束后切换到下一条
                if (getAdapter().getListener() != null) {
                    // On natural completion, asks the listener to switch to the next index; for
                    // example row 2 passes 3. No bound is checked here.
                    getAdapter().getListener().onSwitchPlay(position + 1, true);
                }
            }

            @Override
            public void onComplete(String url, Object... objects) {
                // 完成播放事件
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // 进入全屏事件
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // 退出全屏状态事件
                if (getAdapter().getListener() != null) {
                    // Leaving fullscreen is reported here, while fullscreen changes also reach the
                    // listener through the FullscreenStateListener above.
                    getAdapter().getListener().onQuitFullscreen();
                }
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
                // 进入小屏模式事件
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                // 退出小屏模式事件
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
                // 触摸屏幕滑动音量调节时事件
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                // 触摸屏幕滑动进度调节时事件
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
                // 触摸屏幕滑动亮度调节时事件
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // 播放失败事件
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                // 开始准备播放事件
            }
        });
    }

    // 设置点赞状态
    private void setPraiseStatus(Context context, TextView view, NewsItemBean dataBean) {

        // Stays null for a non-article item that is not a subscription. In that case the text
        // color is left as it was, and setCompoundDrawables clears any left icon from an earlier
        // bind.
        Drawable drawable = null;
        if (dataBean.isArticle()) {
            if (dataBean.getArticleBean().getIsPraise() == 1) {
                // 已点赞
                view.setTextColor(context.getResources().getColor(R.color.color_f36b49));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                view.setTextColor(context.getResources().getColor(R.color.color_66));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
        } else {
            if (dataBean.isSubscribe()) {
                if (dataBean.getMediaBean().getIsPraise() == 1) {
                    // 已点赞
                    view.setTextColor(context.getResources().getColor(R.color.color_f36b49));
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_praise);
                } else {
                    view.setTextColor(context.getResources().getColor(R.color.color_66));
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
                }
            }
        }

        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size here; without bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 释放资源
     */
    public void release() {
        // The guard covers release before any bind. Order: pause this player, restore the
        // manager's previous listener and clear the last one, then release both global players and
        // the saved player.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            videoPlayer.getGSYVideoManager().setListener(videoPlayer.getGSYVideoManager().lastListener());
            videoPlayer.getGSYVideoManager().setLastListener(null);
            MediaPlayerManager.releaseAllVideos();
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            VideoPlayerManager.releaseSavedPlayer();
        }
    }
}
