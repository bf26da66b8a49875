/*
 * Binds one news item that carries a media bean into a vertically swiped video row. bindData sets
 * up the player, its play button, and the click and playback callbacks, and sends user actions to
 * the adapter's listener with the bound position. The public update methods are called from
 * outside with a content id, and they change the player only when that id matches the media id of
 * the last bound item. The playback callbacks show the play button and progress bar while the
 * video is stopped and hide them while it plays. The comment sheet opened from the comment icon
 * reports count changes back to the player.
 */
package com.solmelio.gansu.core.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VideoListAdapter;
import com.solmelio.gansu.core.widget.comment.CommentBottomSheet;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

/**
 * @description description:视频
 */

public class MediaVerticalVideoHolder extends
    BaseItemHolder<VideoListAdapter, CommonViewHolder, NewsItemBean> {//上下滑动
    /**
     * Set by bindData or resetMediaData; gotoCommentDetail reads its media bean when the comment
     * icon is tapped.
     */
    private NewsItemBean newsItemBean;
    private PdmiVerticalPlayer videoPlayer;
    private ImageView videoBtn;
    private CommentBottomSheet mCommentPop;
    /**
     * Media id of the last bound item. Every update method compares incoming ids to it with
     * TextUtils.equals, so updates meant for other rows are ignored, and a null id matches a null
     * field.
     */
    private String mPositionId;

    public MediaVerticalVideoHolder(VideoListAdapter adapter) {
        super(adapter);
    }


    /**
     * 跳转到评论详情
     */
    private void gotoCommentDetail(CommonViewHolder holder) {
        MediaBean item = newsItemBean.getMediaBean();
        // With no media bean there is nothing to comment on, so the tap is dropped.
        if (item == null) {
            return;
        }
        // A sheet left from an earlier tap is dismissed first, so this holder keeps at most one
        // sheet open.
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        // Content type 131 always opens with comments allowed (1) and not shielded (0); other
        // types pass the media bean's own flags.
        if (item.getContentType() == 131) {
            mCommentPop = CommentBottomSheet.newInstance(item.getId(), 1, 0, pageInfoBean(item));
        } else {
            mCommentPop = CommentBottomSheet.newInstance(item.getId(), item.getIsComment(), item.getIsShield(), pageInfoBean(item));
        }
        mCommentPop.setCommentCountListener(new CommentBottomSheet.CommentCountListener() {
            @Override
            public void onCommentCountChanged(int operation) {
                // The delta is added to the count read from the media bean, which is not changed
                // here. For example, count 5 and operation 1 shows 6, and a second +1 shows 6
                // again because it starts from 5.
                int a = item.getCommentCount() + operation;
                videoPlayer.updateCommentCount(a);
            }
        });
        mCommentPop.show(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * Copies the media's id, type, title, url, publish time, media id and channel into the page
     * info that the comment sheet receives; a null bean gives an empty PageInfoBean.
     */
    private PageInfoBean pageInfoBean(MediaBean bean) {
        PageInfoBean infoBean = new PageInfoBean();
        if (bean != null) {
            infoBean.setContentType(bean.getContentType());
            infoBean.setContentId(bean.getId());
            infoBean.setTitle(bean.getTitle());
            infoBean.setUrl(bean.getUrl());
            infoBean.setPubTime(bean.getPublishTime());
            infoBean.setMediaId(bean.getMediaId());
            infoBean.setChannelId(bean.getChannelId());
        }
        return infoBean;
    }

    /**
     * This method and the next five all need bindData to have run, because they dereference
     * videoPlayer once the id matches.
     */
    public void bindCollect(String contentId, int state) {
        if (TextUtils.equals(contentId, mPositionId)) {
            videoPlayer.setCollect(state);
        }
    }

    public void changeFollowState(boolean state, String contentId) {
        if (TextUtils.equals(contentId, mPositionId)) {
            videoPlayer.updateFollowState(state);
        }
    }

    public void changePraise(String contentId, int number, int status) {
        if (TextUtils.equals(contentId, mPositionId)) {
            videoPlayer.updatePraiseState(status, number);
        }
    }

    public void handlePraiseShow(int status, String contentId) {
        if (TextUtils.equals(contentId, mPositionId)) {
            videoPlayer.setLikeVisible(status);
        }
    }

    public void initComment(String contentId, int count, int status) {
        if (TextUtils.equals(contentId, mPositionId)) {
            videoPlayer.updateCommentState(count, status);
        }
    }

    public void initShare(int number, String contentId) {
        if (TextUtils.equals(contentId, mPositionId)) {
            videoPlayer.updateShareState(number);
        }
    }

    /**
     * Swaps the item without rebinding views. The player's media data refreshes only when a player
     * is bound and the new item has a media bean, and a null argument throws here.
     */
    public void resetMediaData(NewsItemBean newsItemBean) {//重置数据
        this.newsItemBean = newsItemBean;
        if (videoPlayer != null && newsItemBean.getMediaBean() != null) {
            videoPlayer.setMediaData(newsItemBean.getMediaBean());
        }
    }

    public void setVideoNetStatus(String contentId, String status) {
        // Before the first bind, or with an empty id, the call does nothing.
        if (videoPlayer == null || TextUtils.isEmpty(contentId)) {
            return;
        }
        if (TextUtils.equals(contentId, mPositionId)) {
            // Only the exact strings "WIFI" and "MOBILE" act; any other status leaves the row
            // unchanged.
            if (TextUtils.equals(status, "WIFI")) {
                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(status, "MOBILE")) {
                // On mobile data, playback is toggled off with a click on the full-window player's
                // start button in fullscreen, or on this row's play button inline. The progress
                // timer is then restarted, and the network overlay is shown with the play button
                // hidden.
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

    /**
     * Needs a prior bindData, since videoPlayer is used without a null check.
     */
    public void showUI() {
        videoPlayer.setRightAndBottomVisibility(View.VISIBLE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        // The fields are overwritten on every bind, so the holder always reflects the item bound
        // last.
        newsItemBean = bean;
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setPlayTag(bean.getId());//tag关联播放id
        MediaBean mediaBean = bean.getMediaBean();
        videoBtn = holder.getView(R.id.item_videoBtn);
        // The media bean is dereferenced without a check here, so bindData requires items that
        // carry one.
        mPositionId = mediaBean.getId();

        videoPlayer.setItemId(bean.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setMediaData(mediaBean);

        // The item's video path is the default; content type 131 with a non-empty source URL plays
        // the source URL instead.
        String path = bean.getMoVideoPath();
        if (bean.getContentType() == 131 && !TextUtils.isEmpty(mediaBean.getSourceUrl())) {
            path = mediaBean.getSourceUrl();
        }
        videoPlayer.setUpLazy(path, true, null, null, null);
        videoPlayer.setTag(bean);
        videoPlayer.setDetailed(false);
        videoPlayer.setCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_image_loading_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setCollect(mediaBean.getIsCollect());
        // Each callback captures the position from this bind and calls the adapter listener only
        // when one is set.
        videoPlayer.setViewClickActionInterface(new PdmiVerticalPlayer.ViewClickActionInterface() {
            @Override
            public void mediaClick(View view) {
                // A tap on the media area first pauses a playing video through the play button,
                // then reports the position along with the current playback time.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.performClick();
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void oneClick() {
                videoBtn.performClick();
            }

            @Override
            public void afterReleaseStopTracking(long time) {
                // A seek release is reported only for a positive time, and playback is toggled
                // afterwards in either case.
                if (time > 0 && getAdapter().getListener() != null) {
                    getAdapter().getListener().onStopTracking(time, position);
                }
                videoBtn.performClick();
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(position);
                }
            }

            @Override
            public void praiseClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(position);
                }
            }

            @Override
            public void collectClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onCollectClick(position);
                }
            }

            @Override
            public void commentClick(View view) {
                gotoCommentDetail(holder);
            }

            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(position);
                }
            }

            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(position);
                }
            }
        });
        // The listener receives the player before its start button is clicked, so it sees the
        // state before the toggle.
        videoBtn.setOnClickListener(view -> {
            if (getAdapter().getListener() != null) {
                getAdapter().getListener().onPlayClick(bean.getId(), videoPlayer);
            }
            videoPlayer.getStartButton().performClick();
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // The controls are visible while stopped, completed or failed to start, and hidden once
        // prepared or resumed.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // Shows the controls if the manager reports playback at this moment, and hides
                // them otherwise.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setVisibility(View.VISIBLE);
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoBtn.setVisibility(View.GONE);
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // A play error restores only the play button; the progress bar keeps its current
                // visibility.
                videoBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            // Blank-area and thumbnail clicks have no effect.
            @Override
            public void onClickBlank(String s, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }
        });
    }
}
