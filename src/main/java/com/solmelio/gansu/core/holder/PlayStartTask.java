/*
 * Runs on the player's message queue after PreDrawListener has prepared the first row's player: it
 * resumes a player that is already paused or playing and otherwise starts it, reattaches the row's
 * callbacks for the captured position, and tells the adapter listener that auto-play began.
 */
package com.solmelio.gansu.core.holder;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

class PlayStartTask implements Runnable {
    final PreDrawListener listener;

    PlayStartTask(PreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 已暂停(5)或正在播放(2)时恢复播放，否则开始播放
        if(listener.holder.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE
                || listener.holder.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            listener.holder.videoPlayer.getCurrentPlayer().onVideoResume(false);
        } else {
            listener.holder.videoPlayer.startPlayLogic();
        }
        listener.holder.setVideoPlayerInfo(listener.position);

        if(listener.holder.getAdapter().getListener() != null) {
            listener.holder.getAdapter().getListener().onAutoPlayStarted();
        }
    }
}
