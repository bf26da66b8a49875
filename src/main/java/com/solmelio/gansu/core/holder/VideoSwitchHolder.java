/*
 * Binds one row of a video feed. The embedded player gets the item's video URL and cover from
 * either the article bean or the media bean. The player's callbacks report to the adapter's
 * listener on preparation, on nearing the end, on completion, on start clicks and on leaving
 * fullscreen. The holder then fills the title, comment, share, praise and follow controls. The
 * holder reads and writes state kept on the adapter: a prepared row becomes the selected position,
 * and the auto-play flag is used up by the first row that draws while it is set. An overlay covers
 * every row except the selected one, and tapping it asks the listener to move playback to that
 * row.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VideoNewsAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.utils.VideoPlayerManager;
import com.solmelio.gansu.core.widget.FollowButtonNight;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class VideoSwitchHolder extends BaseItemHolder<VideoNewsAdapter, CommonViewHolder, NewsItemBean> {

    public final long DURATION = 500;
    private NewsItemBean data;
    /**
     * Set to the player bound most recently by this holder. release() acts on this player.
     */
    private PdmiVideoPlayer videoPlayer;
    /**
     * Read in onPrepared to apply the saved mute setting.
     */
    private LocalDataManager localDataManager;

    public VideoSwitchHolder(VideoNewsAdapter adapter) {
        super(adapter);

        localDataManager = new LocalDataManager(AppContext.getContext());
    }

    /**
     * Picks the text color and left icon from the isPraise flag of the article bean for articles,
     * or of the media bean for subscribe items. When the flag is 1, the theme color and the filled
     * praise icon are used. Any other value gives color_66 and the outline icon.
     */
    private void setPraiseStatus(Context context, TextView textView, NewsItemBean newsBean) {

        Drawable drawable = null;
        if (newsBean.isArticle()) {
            if (newsBean.getArticleBean().getIsPraise() == 1) {
                textView.setTextColor(context.getResources().getColor(ThemeUtils.getThemeColorResId()));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_66));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
        } else if (newsBean.isSubscribe()) {
            if (newsBean.getMediaBean().getIsPraise() == 1) {
                textView.setTextColor(context.getResources().getColor(ThemeUtils.getThemeColorResId()));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_66));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
        }

        // setCompoundDrawables uses the drawable's current bounds, so without this step the icon
        // would draw at zero size. The minimum width and height serve as its size here.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Does nothing until a player has been bound. It pauses the current player, puts back the
     * manager's previous listener, then releases every video in both player managers and the saved
     * player.
     */
    public void release() {
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            videoPlayer.getGSYVideoManager().setListener(videoPlayer.getGSYVideoManager().lastListener());
            videoPlayer.getGSYVideoManager().setLastListener(null);
            MediaPlayerManager.releaseAllVideos();
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            VideoPlayerManager.releaseSavedPlayer();
        }

    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean newsItemBean, final int position) {
        this.data = newsItemBean;
        LinearLayout itemLayout = holder.getView(R.id.base_item_layout);
        FrameLayout container = holder.getView(R.id.container);

        // Tapping the overlay of an unselected row asks the listener to move playback to this
        // position.
        View unSelectBg = holder.getView(R.id.un_select_bg);
        unSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onSwitchPlay(position, true);
                }
            }
        });
        // Sizes the overlay to the item layout's measured height, which exists only after layout.
        // The listener removes itself first so it runs once per bind. Returning true lets the
        // frame draw.
        itemLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                itemLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params2 = unSelectBg.getLayoutParams();
                params2.height = itemLayout.getMeasuredHeight();
                unSelectBg.setLayoutParams(params2);
                return true;
            }
        });

        videoPlayer = holder.getView(R.id.video_view);
        // The callbacks below capture this final copy, so they keep acting on this row's player
        // even after a later bind reassigns the field.
        final PdmiVideoPlayer rowPlayer = videoPlayer;
        // Article items read the video path and the small cover from the article bean. All other
        // items read them from the media bean.
        if (newsItemBean.isArticle()) {
            videoPlayer.setUp(newsItemBean.getArticleBean().getMoVideoPath(), true, "");
            videoPlayer.loadCoverType2(newsItemBean.getArticleBean().getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
        } else {
            videoPlayer.setUp(newsItemBean.getMediaBean().getMoVideoPath(), true, "");
            videoPlayer.loadCoverType2(newsItemBean.getMediaBean().getCoverImg(), R.drawable.vc_image_loading_16_9);
        }
        // In auto-play mode, the saved player is attached to this view and its state is restored,
        // so the pre-draw check below can resume playback instead of starting over.
        if (getAdapter().isAutoPlay()) {
            VideoPlayerManager.attachSavedPlayer(videoPlayer);
            videoPlayer.resumeSavedState();
        }
        // The item id serves as both the play tag and the view tag. The play position is the
        // adapter position.
        videoPlayer.setPlayTag(newsItemBean.getId());
        videoPlayer.setTag(newsItemBean.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);  //打开动画
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setShowSmall(false);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Replaces the library's default fullscreen click handler with a direct window-fullscreen
        // call on this row's player.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Fires when 5000 ms or less remain, for example duration 60000 and position 55500
                // give 4500. It fires on every progress tick in that window, and also while
                // duration and position are both 0. Listeners may therefore receive it many times.
                if ((duration - currentPosition) <= (5 * 1000)) { //小于5s
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onPlayNearEnd(position, true);
                    }
                }
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                // The saved mute setting is applied on every prepare, and the voice icon is
                // updated to match it. The row is then marked as the adapter's selected position
                // before the listener is told.
                MediaPlayerManager.getInstance().setMute(localDataManager.isVideoMute());
                rowPlayer.getIvVoice().setBackgroundResource(localDataManager.isVideoMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);

                getAdapter().setSelectedPosition(position);
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoPrepared(position);
                }
            }

            @Override
            public void onStartPrepared(String s, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {
                // Pressing the start icon goes through the same switch request as tapping the
                // overlay.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onSwitchPlay(position, true);
                }
            }

            @Override
            public void onClickStartError(String s, Object... objects) {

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
                // When playback finishes on its own, the next row is requested. Row 3 finishing
                // asks for row 4, and position + 1 is passed without any bound check here.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onSwitchPlay(position + 1, true);
                }
            }

            @Override
            public void onComplete(String s, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onQuitFullscreen();
                }
            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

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
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }
        });

        if (getAdapter().isAutoPlay()) {
            // Auto-play is used up once. Each row that binds while the flag is set adds a
            // listener. The flag is checked again at draw time and cleared before playback starts,
            // so only the first row to draw starts playing. A player that is neither paused nor
            // playing starts fresh; otherwise the restored player is resumed.
            container.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            container.getViewTreeObserver().removeOnPreDrawListener(this);

                            if (rowPlayer != null && getAdapter().isAutoPlay()) {
                                getAdapter().setAutoPlay(false);

                                if (rowPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE
                                        && rowPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                                    rowPlayer.startPlayLogic();
                                } else {
                                    rowPlayer.getCurrentPlayer().onVideoResume(false);
                                }

                                if (getAdapter().getListener() != null) {
                                    getAdapter().getListener().onAutoPlayStarted();
                                }
                            }

                            return true;
                        }
                    });
        }

        final TextView commentView = holder.getView(R.id.video_comment);
        // A count of zero shows the comment label instead of a number. Other counts go through
        // formatCount.
        commentView.setText(newsItemBean.getCommentCount() == 0 ? holder.getActivity().getResources().getString(R.string.audio_detail_comment) :
                NumberFormatUtils.formatCount(newsItemBean.getCommentCount())
        );
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            }
        });

        // Content type 4 uses the video layout, which shows the publish time and, when the tally
        // is not empty, the tally. Every other type uses the media layout, which shows the follow
        // button, the time view and a circular avatar. Both branches set every shared view, so
        // recycled rows are reset.
        if (newsItemBean.getContentType() == 4) {
            holder.getView(R.id.news_video_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.news_media_layout).setVisibility(View.GONE);
            holder.getView(R.id.news_public_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.time).setVisibility(View.GONE);
            holder.setTextOrHide(R.id.news_public_time, DateUtils2.formatTime(newsItemBean.getPublishTime(), false));
            if (!TextUtils.isEmpty(newsItemBean.getTally())) {
                holder.getView(R.id.news_tally).setVisibility(View.VISIBLE);
                holder.setTextOrHide(R.id.news_tally, newsItemBean.getTally());
            } else {
                holder.getView(R.id.news_tally).setVisibility(View.GONE);
            }

        } else {
            holder.getView(R.id.news_video_layout).setVisibility(View.GONE);
            holder.getView(R.id.news_media_layout).setVisibility(View.VISIBLE);
            final FollowButtonNight followButton = holder.getView(R.id.follow_btn);
            // The button state mirrors the media bean's subscribe flag, where 1 means followed.
            followButton.setFollowed(newsItemBean.getMediaBean().getIsSubScribe() == 1);

            // The click goes to the listener first. If a user id exists, the local flag is then
            // flipped, 1 to 0 or anything else to 1, and the button is redrawn. Without a user id,
            // the flag and the button stay unchanged.
            followButton.setOnClickListener(clicked -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), clicked, position);

                if (UserManager.getInstance().hasUserId()) {
                    if (newsItemBean.getMediaBean().getIsSubScribe() == 1) {
                        newsItemBean.getMediaBean().setIsSubScribe(0);
                    } else {
                        newsItemBean.getMediaBean().setIsSubScribe(1);
                    }

                    followButton.setFollowed(newsItemBean.getMediaBean().getIsSubScribe() == 1);
                }
            });

            holder.getView(R.id.news_public_time).setVisibility(View.GONE);
            holder.getView(R.id.time).setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.time, DateUtils2.formatTime(newsItemBean.getPublishTime(), false));

            holder.loadImageTyped(GlideImageLoader.MODE_CIRCLE, R.id.head_img, newsItemBean.getMediaBean().getMediaHeadImg(), R.drawable.ic_circle_replace);
        }

        ImageView shareView = holder.getView(R.id.video_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            }
        });


        final TextView titleView = holder.getView(R.id.news_title);
        titleView.setText(newsItemBean.getTitle());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            }
        });

        final TextView praiseBt = holder.getView(R.id.video_praise);
        // A praise count of zero shows the praise label. Otherwise the formatted count is shown.
        praiseBt.setText(newsItemBean.getPraiseCount() == 0 ? holder.getActivity().getResources().getString(R.string.praise) +
                "" : NumberFormatUtils.formatCount(newsItemBean.getPraiseCount()));
        setPraiseStatus(holder.getContext(), praiseBt, newsItemBean);
        praiseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            }
        });


        // For articles, praise shows only when openPraise is 1. For other items, praise always
        // shows. In both cases comments show only when isComment is 1.
        if (newsItemBean.isArticle()) {
            praiseBt.setVisibility(newsItemBean.getArticleBean().getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
            commentView.setVisibility(newsItemBean.getArticleBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
        } else {
            praiseBt.setVisibility(View.VISIBLE);
            commentView.setVisibility(newsItemBean.getMediaBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
        }

        // The overlay is hidden only on the selected row. Every other row keeps it, so a tap on
        // any of them goes to the switch-play request.
        if (getAdapter().getSelectedPosition() == position) {
            unSelectBg.setVisibility(View.GONE);
        } else {
            unSelectBg.setVisibility(View.VISIBLE);
        }
    }
}
