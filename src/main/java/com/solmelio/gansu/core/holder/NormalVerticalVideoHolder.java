/*
 * Binds one vertical video entry. bindData configures a PdmiVerticalPlayer for the item's video
 * and routes back, collect, praise, share, follow, media and play clicks to the adapter's listener
 * with the bound position. A GSY callback set shows the play button when playback stops, fails or
 * completes, and hides it on resume or prepare. The last-bound player, play button and item id are
 * kept in fields, and the public update methods apply changes only when the given id matches that
 * item. Comment clicks open a CommentDialog, whose count changes are pushed back into the player.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VideoListAdapter;
import com.solmelio.gansu.core.widget.comment.CommentDialog;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

/**
 * 垂直列表视频holder
 */
public class NormalVerticalVideoHolder extends BaseItemHolder<VideoListAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Every bindData reassigns these fields, so methods that read them act on the most recently
     * bound item.
     */
    private ImageView videoBtn;
    private PdmiVerticalPlayer videoPlayer;
    /**
     * Id of the last bound item; the update methods below compare their playId against it and
     * ignore any other id.
     */
    private String mPositionId;
    /**
     * Holds the open comment dialog so that a new comment click can dismiss it before showing
     * another.
     */
    private CommentDialog mCommentPop;

    public NormalVerticalVideoHolder(VideoListAdapter adapter) {
        super(adapter);
    }

    @Override
    @RequiresApi(api = 21)
    public void bindData(CommonViewHolder holder, final NewsItemBean data, final int position) {
        // Kept both as final locals, which the listeners created in this bind capture, and as
        // fields for the public methods.
        final ImageView videoBtn = holder.getView(R.id.item_videoBtn);
        this.videoBtn = videoBtn;
        mPositionId = data.getId();
        final PdmiVerticalPlayer videoPlayer = holder.getView(R.id.video_view);
        this.videoPlayer = videoPlayer;
        videoPlayer.setItemId(data.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(data.getId());
        // setUpLazy gets the video path, caching set to true, and null for its remaining
        // arguments.
        videoPlayer.setUpLazy(data.getMoVideoPath(), true, null, null, null);
        videoPlayer.setTag(data);
        videoPlayer.setDetailed(false);
        videoPlayer.bindNewsItem(data);
        // Subscribe items take the cover and collect state from their MediaBean; all others take
        // them from their ArticleBean.
        videoPlayer.setCoverImage(data.isSubscribe() ? data.getMediaBean().getCoverImg_s() : data.getArticleBean().getCoverImg_s(), R.drawable.vc_image_loading_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setCollect(data.isSubscribe() ? data.getMediaBean().getIsCollect() : data.getArticleBean().getIsCollect());
        videoPlayer.setViewClickActionInterface(new PdmiVerticalPlayer.ViewClickActionInterface() {
            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(position);
                }
            }

            @Override
            public void collectClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onCollectClick(position);
                }
            }

            @Override
            public void praiseClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(position);
                }
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(position);
                }
            }

            @Override
            public void commentClick(View view) {
                // Comment clicks bypass the adapter listener and open the dialog from this holder.
                gotoCommentDetail(data.getArticleBean(), holder);
            }

            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(position);
                }
            }

            @Override
            public void afterReleaseStopTracking(long stopTrackingTime) {
                // Only a positive stop time is reported, but the play button is clicked either
                // way.
                if (stopTrackingTime > 0) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onStopTracking(stopTrackingTime, position);
                    }
                }
                videoBtn.performClick();
            }

            @Override
            public void mediaClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void oneClick() {
                // A single tap goes through the play button, so onPlayClick is still reported
                // before the start button is clicked.
                videoBtn.performClick();
            }
        });
        // The listener is told first, with the player, and only then is the player's own start
        // button clicked, so the listener sees the state before the toggle.
        videoBtn.setOnClickListener(view -> {
            if (getAdapter().getListener() != null) {
                getAdapter().getListener().onPlayClick(data.getId(), videoPlayer);
            }
            videoPlayer.getStartButton().performClick();
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // These callbacks keep the play button and progress bar in step with playback: hidden on
        // resume and once prepared, shown on start error, completion and stop.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onClickResume(String url, Object... objects) {
                //点击恢复
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                //开始播放失败
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                //自动播放播放完毕
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            // A play error shows the play button but leaves the progress bar as it was.
            @Override
            public void onPlayError(String url, Object... objects) {
                //播放失败
                videoBtn.setVisibility(View.VISIBLE);
            }


            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // Reads the manager's playing state at the moment of the click to decide whether
                // the button and progress bar are shown or hidden.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setVisibility(View.VISIBLE);
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoBtn.setVisibility(View.GONE);
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                //点击停止
                super.onClickStop(url, objects);
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                //prepare成功
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                //开始加载
                super.onStartPrepared(url, objects);
            }
        });
    }

    /**
     * 进入评论页
     */
    private void gotoCommentDetail(NewsArticleBean articleBean, CommonViewHolder holder) {
        // Only one dialog is held: any previous one is dismissed and dropped before a new one is
        // created.
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = CommentDialog.newInstance(articleBean.getId(), articleBean.getIsComment(), articleBean.getIsShield(), pageInfoBean(articleBean));
        mCommentPop.setCommentCountListener(count -> {
            // count is added to the article's stored comment count; for example, 10 stored plus 2
            // shows 12 on the player, and the stored count itself is not changed here.
            int currentCount = articleBean.getCommentCount() + count;
            videoPlayer.updateCommentCount(currentCount);
        });
        // The dialog is shown with the hosting activity's support fragment manager.
        mCommentPop.show(holder.getActivity().getSupportFragmentManager());

    }

    private PageInfoBean pageInfoBean(NewsArticleBean articleBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        // A null article gives a PageInfoBean with no fields set.
        if (articleBean != null) {
            pageInfoBean.setContentType(articleBean.getContentType());
            pageInfoBean.setContentId(articleBean.getId());
            pageInfoBean.setTitle(articleBean.getTitle());
            pageInfoBean.setUrl(articleBean.getUrl());
            pageInfoBean.setPubTime(articleBean.getPublishTime());
            pageInfoBean.setChannelId(articleBean.getChannelId());
        }
        return pageInfoBean;
    }

    public void setVideoNetStatus(String positionId, String netWorkStatus) {
        // Does nothing until a player has been bound, for an empty positionId, or when the id does
        // not match the bound item; statuses other than WIFI and MOBILE also do nothing.
        if (videoPlayer != null) {
            if (!TextUtils.isEmpty(positionId) && TextUtils.equals(positionId, mPositionId)) {
                if (TextUtils.equals(netWorkStatus, "WIFI")) {
                    videoPlayer.setNetworkBgStatus(View.GONE);
                } else if (TextUtils.equals(netWorkStatus, "MOBILE")) {
                    // On mobile data while the shared manager is playing, playback is toggled
                    // through the fullscreen window's start button when in fullscreen, or through
                    // the play button otherwise, and the progress timer is restarted; the network
                    // notice is then shown and the play button hidden.
                    if (MediaPlayerManager.instance().isPlaying()) {
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoControlView fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                            if (fullWindowPlayer != null) {
                                fullWindowPlayer.getStartButton().performClick();
                                videoPlayer.startProgressTimer();
                            }
                        } else {
                            videoBtn.performClick();
                            videoPlayer.startProgressTimer();
                        }
                    }
                    videoPlayer.setNetworkBgStatus(View.VISIBLE);
                    videoBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    public void changePraise(String playId, int updateMode, int count) {
        // Applies only to the bound item; other ids are ignored, as in the update methods that
        // follow.
        if (TextUtils.equals(playId, mPositionId)) {
            videoPlayer.updatePraiseState(count, updateMode);
        }
    }

    public void initShare(int shareCount, String playId) {
        if (TextUtils.equals(playId, mPositionId)) {
            videoPlayer.updateShareState(shareCount);
        }
    }

    public void initComment(String playId, int checkState, int commentCount) {
        if (TextUtils.equals(playId, mPositionId)) {
            videoPlayer.updateCommentState(checkState, commentCount);
        }
    }

    public void bindCollect(String playId, int checkState) {
        if (TextUtils.equals(playId, mPositionId)) {
            videoPlayer.setCollect(checkState);
        }
    }

    public void handlePraiseShow(int checkState, String playId) {
        if (TextUtils.equals(playId, mPositionId)) {
            videoPlayer.setLikeVisible(checkState);
        }
    }

    /**
     * There is no id check here, so it always targets the last bound player.
     */
    public void showUI() {
        videoPlayer.setRightAndBottomVisibility(View.VISIBLE);
    }

}
