package com.solmelio.gansu.core.widget.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * 播放管理：the one media player the app's video views play through, with static shortcuts for the
 * screens. The view playing now is the listener; a view that went full screen is the last listener.
 */
public class MediaPlayerManager extends GSYVideoBaseManager {
    private static MediaPlayerManager instance;

    public static synchronized MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    public static MediaPlayerManager instance() {
        return getInstance();
    }

    public void init(Context context) {
        initContext(context);
    }

    public void setMute(boolean mute) {
        setNeedMute(mute);
    }

    public void setCallback(GSYMediaPlayerListener callback) {
        setListener(callback);
    }

    /** The playing view resets to its start state and the player is let go. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener listener = getInstance().listener();
        if (listener != null) {
            listener.onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }

    public static void releaseAll() {
        releaseAllVideos();
    }

    public static void release() {
        releaseAllVideos();
    }

    public static void releasePlayer() {
        releaseAllVideos();
    }

    public static void stopAll() {
        releaseAllVideos();
    }

    public static void stopPlayback() {
        releaseAllVideos();
    }

    /** Releases playback and forgets the views that played. */
    public static void clearAll() {
        releaseAllVideos();
        getInstance().setListener(null);
        getInstance().setLastListener(null);
    }

    public static void onPause() {
        GSYMediaPlayerListener listener = getInstance().listener();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public static void pauseAll() {
        onPause();
    }

    public static void pauseVideo() {
        onPause();
    }

    public static void pauseVideos() {
        onPause();
    }

    public static void pausePlayer() {
        onPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener listener = getInstance().listener();
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    public static void resume() {
        onResume();
    }

    public static void resumeVideo() {
        onResume();
    }

    public static void resumePlayback() {
        onResume();
    }

    /** Whether a full-screen player is showing in the context's activity. */
    public static boolean isFullState(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity != null && activity.findViewById(FULLSCREEN_ID) != null;
    }

    public static boolean isFullScreen(Context context) {
        return isFullState(context);
    }

    public static boolean isFullScreenShowing(Context context) {
        return isFullState(context);
    }

    public static boolean isFullScreenActive(Context context) {
        return isFullState(context);
    }

    public static boolean checkFullScreen(Context context) {
        return isFullState(context);
    }

    /** A list keeps playing while its video is full screen, even when the row scrolls away. */
    public static boolean shouldKeepPlaying(Context context) {
        return isFullState(context);
    }

    /** Whether the playing view sits in a window of the context's activity. */
    public static boolean isPlayerAttached(Context context) {
        GSYMediaPlayerListener listener = getInstance().listener();
        if (!(listener instanceof View)) {
            return false;
        }
        View view = (View) listener;
        return view.isAttachedToWindow()
                && CommonUtil.scanForActivity(view.getContext()) == CommonUtil.scanForActivity(context);
    }

    /** Leaves full screen if it is showing; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState(context)) {
            return false;
        }
        GSYMediaPlayerListener lastListener = getInstance().lastListener();
        if (lastListener != null) {
            lastListener.onBackFullscreen();
        }
        return true;
    }

    public static boolean backFromFullscreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean backFromFullScreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean handleBackPressed(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean handleBackPress(Context context) {
        return backFromWindowFull(context);
    }
}
