/*
 * Keeps one detached video player in static fields so playback can move between views, and wraps
 * the global player controls of MediaPlayerManager. saveCurrentPlayer stores a clone and keeps the
 * original as the listener. attachSavedPlayer copies that clone into a new view, and
 * releaseSavedPlayer notifies the original before clearing both fields.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * 视频播放器管理类
 */
public class VideoPlayerManager {
    private static PdmiVideoPlayer savedPlayer;
    private static GSYMediaPlayerListener savedListener;

    /**
     * 设置播放器
     */
    public static void setSavedPlayer(PdmiVideoPlayer videoPlayer) {
        // Only the player is replaced; savedListener keeps whatever saveCurrentPlayer last stored.
        savedPlayer = videoPlayer;
    }

    /**
     * 保存当前播放器（克隆）
     */
    public static void saveCurrentPlayer(PdmiVideoPlayer videoPlayer) {
        // The clone is kept for attachSavedPlayer, while the original itself becomes the listener
        // that releaseSavedPlayer will notify.
        savedPlayer = videoPlayer.cloneToNewPlayer();
        savedListener = videoPlayer;
    }

    /**
     * 将保存的播放器克隆到给定的播放器中
     */
    public static void attachSavedPlayer(PdmiVideoPlayer videoPlayer) {
        videoPlayer.cloneFrom(savedPlayer);
    }

    /**
     * 销毁保存的播放器
     */
    public static void releaseSavedPlayer() {
        if (savedListener != null) {
            // The original player gets a completion callback before both references are dropped;
            // when no listener is saved, only the fields are cleared.
            savedListener.onAutoCompletion();// 通知原播放器播放结束
        }
        savedPlayer = null;
        savedListener = null;
    }

    /**
     * 获取保存的播放器
     */
    public static PdmiVideoPlayer getSavedPlayer() {
        return savedPlayer;
    }


    /**
     * 初始化播放器
     */
    public static void setupSmallPlayer(final PdmiVideoPlayer videoPlayer, String videoUrl, boolean isSwitchCache, String title) {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {   // 设置全屏按钮的点击事件
            @Override
            public void onClick(View v) {
                // Fullscreen opens from the player's own context; handleBackPressed leaves it
                // again through MediaPlayerManager.
                videoPlayer.startWindowFullscreen(videoPlayer.getContext(), false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(true);     // 失去音频焦点时释放播放器
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false); // 禁止touch事件
        videoPlayer.setSwitchUrl(videoUrl);
        videoPlayer.setSwitchCache(isSwitchCache);
    }

    /**
     * 返回键：先退出全屏，退出了返回 true
     */
    public static boolean handleBackPressed(Context context) {
        return MediaPlayerManager.backFromWindowFull(context);
    }

    public static void pause() {
        MediaPlayerManager.onPause();
    }

    public static void resume() {
        MediaPlayerManager.onResume();
    }

    public static void release() {
        MediaPlayerManager.releaseAllVideos();
    }
}
