/*
 * Plays one vertical video full screen. initData injects mediaBean from the "live_media_bean"
 * extra and requests its details by id. handleContentDetail then swaps in the fuller bean and sets
 * up the player, which starts only when the play button is tapped. The lifecycle methods pause the
 * player with the screen, resume it only if the user had not paused it, and release it when the
 * activity ends.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;

/**
 * 竖视频详情: loads the media content named by the "live_media_bean" extra and plays it full screen.
 */
@Route(path = "/subscribe/MediaVerticalVideoActivity")
public class MediaVerticalVideoActivity extends BaseActivity<MediaContentDetailPresenter>
        implements MediaContentDetailWrapper.View {
    @BindView(R2.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.left_btn)
    ImageButton backBtn;
    @BindView(R2.id.left_btn_normal)
    ImageButton left_btn_normal;
    @BindView(R2.id.video_view)
    PdmiVerticalPlayer videoPlayer;
    @BindView(R2.id.videoBtn)
    ImageView videoBtn;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;

    /**
     * Must be filled before loadContentDetail reads its id, which is why injection is the first
     * step of initData.
     */
    @Autowired(name = "live_media_bean")
    MediaBean mediaBean;
    /** The user had paused the video when the screen paused, so onResume leaves it paused. */
    private boolean pausedByUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_vertical_video;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // A tap on the error layout sends the same request again.
        empty_view.setOnLayoutClickListener(v -> loadContentDetail());
        loadContentDetail();
    }

    private void loadContentDetail() {
        // Each attempt, retries included, shows the loading state first.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(mediaBean.getId());
        mPresenter.requestContentDetail(params);
    }

    @Override
    public void handleContentDetail(MediaBean detailBean) {
        // From here on, code sees the detailed bean rather than the one passed in.
        mediaBean = detailBean;
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The app bar is hidden while the player is shown and made visible again by handleError.
        appBarLayout.setVisibility(View.GONE);
        videoPlayer.setMediaData(detailBean);
        videoPlayer.setCoverImage(detailBean.getCoverImg_s(), R.drawable.vc_image_loading_9_12);
        videoPlayer.setUp(detailBean.getMoVideoPath(), true, detailBean.getLongTitle());
        // Setting up the player does not start playback. The play button does, and it hides itself
        // when tapped.
        videoBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        appBarLayout.setVisibility(View.VISIBLE);
        empty_view.showError(EmptyLayout.NETWORK_ERROR, errorMsg);
    }

    @OnClick({R2.id.left_btn, R2.id.left_btn_normal, R2.id.videoBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.videoBtn) {
            videoBtn.setVisibility(View.GONE);
            videoPlayer.startPlayLogic();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The state is read before onVideoPause changes the player, so only a pause that was
        // already in place counts as the user's.
        pausedByUser = videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE;
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, a user who paused the video and then switched apps comes back to a paused
        // video.
        if (!pausedByUser) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown.
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
    }

    @Override
    public void handleRelatedContent(NewsContentResult response) {
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean) {
    }

    @Override
    public void handleDelPraise(NewsPraiseBean praiseBean) {
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
    }

    @Override
    public void handleDelCollect(CommonResponse response) {
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
    }
}
