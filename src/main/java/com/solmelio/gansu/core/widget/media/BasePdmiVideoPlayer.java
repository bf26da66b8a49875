package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放器基类：what the app's video players share on top of the standard player: the network hint, list or
 * detail mode, the cover, the back and share buttons, and taking over a saved playback.
 */
public abstract class BasePdmiVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Copied into the full-screen copy and back by PdmiVideoPlayer; nothing in the app sets them, so they stay 0 and null.
     */
    protected int sharedState;
    protected String sharedTag;
    protected Object sharedData;
    /**
     * 是否在详情页：list players pause on mobile data, detail players keep playing.
     */
    private boolean detailed;

    public BasePdmiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BasePdmiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePdmiVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> onBackClick());
        }
        View share = findViewById(R.id.share_bth);
        if (share != null) {
            share.setOnClickListener(v -> onShareClick());
        }
    }

    /**
     * 返回按钮
     */
    protected void onBackClick() {
    }

    /**
     * 分享按钮
     */
    protected void onShareClick() {
    }

    /**
     * 网络变化（0 可用，1 断开，2 WiFi，3 移动网络）；the callback comes off the main thread.
     */
    public void onStateChanged(int state) {
        post(() -> {
            setNetworkBgStatus(state == 1 ? VISIBLE : GONE);
            if (state == 3 && !detailed && isCurrentMediaListener() && getGSYVideoManager().isPlaying()) {
                onVideoPause();
            }
        });
    }

    /**
     * 网络错误提示层
     */
    public void setNetworkBgStatus(int visibility) {
        View netError = findViewById(R.id.rl_net_error);
        if (netError != null) {
            netError.setVisibility(visibility);
        }
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    /**
     * 加载封面
     */
    public void loadCoverImage(String url, int placeholderResId) {
        ImageView cover = findViewById(R.id.thumbImage);
        if (cover != null) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), cover, url, placeholderResId, placeholderResId);
        }
    }

    public void loadCover(String url, int placeholderResId) {
        loadCoverImage(url, placeholderResId);
    }

    public void loadThumbImage(String url, int placeholderResId) {
        loadCoverImage(url, placeholderResId);
    }

    /**
     * 回到未播放状态，准备播放新的地址
     */
    public void resetPlayState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mHadPlay = false;
        mSeekOnStart = -1;
    }

    /**
     * 接管克隆来的播放：a player that took a saved player's state becomes the one the shared player draws on.
     */
    public void resumeSavedState() {
        if (isInPlayingState()) {
            getGSYVideoManager().setListener(this);
            setStateAndUi(mCurrentState);
            addTextureView();
        } else {
            changeUiToNormal();
        }
    }

    public void preparePlayer() {
        resumeSavedState();
    }
}
