// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served here): full screen and the small window. A copy
// of the view (made through its (Context, Boolean) constructor) takes over the shared player on top of the
// activity's content, and hands it back when it closes.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * Opens full screen or a small window by building a copy of this view through its (Context,
 * Boolean) constructor, moving the playback state and the shared manager's listener to the copy,
 * and laying the copy over the activity's content; closing full screen moves the listener back.
 * Unlike the library, this stub plays no transition on entry or exit, even when mShowFullAnimation
 * is true.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewGroup contentView(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    /** A copy of this view in the same playing state that takes over the shared player. */
    private GSYBaseVideoPlayer takeOverCopy(int id) throws Exception {
        GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(mContext, id == getFullId());
        copy.setId(id);
        cloneParams(this, copy);
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(copy);
        copy.showState();
        copy.addTextureView();
        removeTextureView();
        return copy;
    }

    /**
     * actionBar is ignored in this stub, while the library uses it to hide the support action bar
     * when full screen opens.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = contentView(context);
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView((View) old.getParent());
        }
        try {
            GSYBaseVideoPlayer full = takeOverCopy(getFullId());
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.BLACK);
            frame.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            vp.addView(frame, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            OnClickListener back = v -> onBackFullscreen();
            if (full.getFullscreenButton() != null) {
                full.getFullscreenButton().setOnClickListener(back);
            }
            if (full.getBackButton() != null) {
                full.getBackButton().setVisibility(VISIBLE);
                full.getBackButton().setOnClickListener(back);
            }
            Activity activity = CommonUtil.scanForActivity(context);
            if (statusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (isLockLandByAutoFullSize() || !isVerticalFullByVideoSize()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
            }
            return full;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both bar flags are ignored here, and the window gets no touch handling, so it cannot be
     * dragged the way the library's small window can.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = contentView(getContext());
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(GSYVideoBaseManager.SMALL_ID);
        if (old != null) {
            vp.removeView(old);
        }
        try {
            GSYBaseVideoPlayer small = takeOverCopy(GSYVideoBaseManager.SMALL_ID);
            vp.addView(small, new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
            }
            return small;
        } catch (Exception e) {
            return null;
        }
    }

    /** Full screen closes: this view takes the shared player back. */
    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void clearFullscreenLayout() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup vp = contentView(getContext());
        if (vp == null) {
            return;
        }
        View oldF = vp.findViewById(getFullId());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resolveNormalVideoShow(oldF, vp, oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            vp.removeView((View) oldF.getParent());
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.lastListener() != null) {
            manager.setListener(manager.lastListener());
        }
        manager.setLastListener(null);
        showState();
        addTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
    }

    /** Shows the current state; a view that is not playing shows its start state without touching the player. */
    private void showState() {
        if (isInPlayingState()) {
            setStateAndUi(mCurrentState);
        } else {
            changeUiToNormal();
        }
    }

    /** Hands source, state and settings from one view to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCache = from.mCache;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mLooping = from.mLooping;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mMapHeadData = from.mMapHeadData;
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mThumbPlay = from.mThumbPlay;
        to.mCurrentState = from.mCurrentState;
        if (to.mTitleTextView != null && from.mTitle != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** The full-screen copy showing in this view's activity, if any. */
    public GSYVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        View full = activity == null ? null : activity.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** The view that shows the playback now: the full-screen copy when there is one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    protected int getFullId() {
        return GSYVideoBaseManager.FULLSCREEN_ID;
    }

    /** A vertical video goes back to portrait once full screen knows its size. */
    protected void checkAutoFullSizeWhenFull() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (mIfCurrentIsFullscreen && isVerticalFullByVideoSize() && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected boolean isVerticalVideo() {
        int w = getGSYVideoManager().getCurrentVideoWidth(), h = getGSYVideoManager().getCurrentVideoHeight();
        return w > 0 && h > w;
    }

    protected boolean isVerticalFullByVideoSize() {
        return isVerticalVideo() && isAutoFullWithSize();
    }

    protected boolean isLockLandByAutoFullSize() {
        return mLockLand;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
