package com.solmelio.gansu.core.widget.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * 播放管理：the one media player the app's video views play through, with static shortcuts for the
 * screens. The view playing now is the listener; a view that went full screen is the last listener.
 */
public class MediaPlayerManager extends GSYVideoBaseManager {
    private static MediaPlayerManager instance;
    /** 音频列表播放器（音频页、朗读），kept so playback outlives its page */
    private PdmiListAudioPlayer audioPlayer;
    /** 后台广播节目播放器 */
    private BaseListPlayer listPlayer;
    private PdmiVideoPlayer videoPlayer;
    /** 广电播放器，shared by the radio/TV pages */
    private PdmiRFTPlayer rftPlayer;
    private StandardGSYVideoPlayer currentPlayer;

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

    public PdmiListAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /** The audio player becomes the current player too. */
    public void setAudioPlayer(PdmiListAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
        currentPlayer = audioPlayer;
    }

    public static PdmiListAudioPlayer getPlayer() {
        return getInstance().audioPlayer;
    }

    public void setPlayer(PdmiListAudioPlayer audioPlayer) {
        setAudioPlayer(audioPlayer);
    }

    /**
     * Plays list[index] in the audio player (one made for the activity when none is kept), e.g. a radio
     * channel from the radio page; the play tag is the type's name and the item's id.
     */
    public void play(Activity activity, List<?> list, int index, MediaType2 type) {
        if (audioPlayer == null) {
            setAudioPlayer(new PdmiListAudioPlayer(activity));
        }
        currentPlayer = audioPlayer;
        audioPlayer.setPlayList(list, index);
        audioPlayer.play(type, audioPlayer.getCurrentPositionId());
    }

    public BaseListPlayer getListPlayer() {
        return listPlayer;
    }

    public void setListPlayer(BaseListPlayer listPlayer) {
        this.listPlayer = listPlayer;
    }

    public PdmiVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPlayer(PdmiVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /** The video player started from a page's play button. */
    public void playVideo(PdmiVideoPlayer player) {
        videoPlayer = player;
        currentPlayer = player;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
    }

    /** The current player when it is the audio player (the one to stop on exit), else null. */
    public PdmiListAudioPlayer getCurrentPlayer() {
        return currentPlayer instanceof PdmiListAudioPlayer ? (PdmiListAudioPlayer) currentPlayer : null;
    }

    /**
     * The radio/TV player for a page (tag: the page's hashCode) of the activity; a new one when the shared one
     * belongs to another page or activity.
     */
    public static PdmiRFTPlayer getRftPlayer(int pageTag, Activity activity) {
        MediaPlayerManager manager = getInstance();
        if (manager.rftPlayer == null || manager.rftPlayer.getPageTag() != pageTag
                || CommonUtil.scanForActivity(manager.rftPlayer.getContext()) != activity) {
            manager.rftPlayer = new PdmiRFTPlayer(activity);
            manager.rftPlayer.setPageTag(pageTag);
        }
        return manager.rftPlayer;
    }

    public static PdmiRFTPlayer getPlayer(int pageTag, Activity activity) {
        return getRftPlayer(pageTag, activity);
    }

    /** Forgets the radio/TV player, so the next page gets a new one. */
    public static void reset() {
        getInstance().rftPlayer = null;
    }

    /** The background programme player and its notification go. */
    private static void releaseListPlayer() {
        MediaPlayerManager manager = getInstance();
        if (manager.listPlayer != null) {
            manager.listPlayer.releaseVideos();
            manager.listPlayer = null;
        }
    }

    /** A live channel is about to play: the background programme player goes. */
    public static void prepareRftPlayer() {
        releaseListPlayer();
    }

    /** Stops the audio (and reading) and the background programme player, then all playback. */
    private static void stopPlayers() {
        if (getInstance().audioPlayer != null) {
            getInstance().audioPlayer.stop();
        }
        releaseListPlayer();
        releaseAllVideos();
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
        stopPlayers();
    }

    public static void release() {
        releaseAllVideos();
    }

    public static void releasePlayer() {
        releaseAllVideos();
    }

    public static void stopAll() {
        stopPlayers();
    }

    public static void stopPlayback() {
        releaseAllVideos();
    }

    /** Releases playback and forgets the views that played. */
    public static void clearAll() {
        stopPlayers();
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
