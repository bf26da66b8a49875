/*
 * Groups player callbacks; ProgressListener reports loading, pausing and resuming.
 */
package com.solmelio.gansu.core.widget.media;

/**
 * 播放器回调
 */
public interface PlayerCallbacks {

    interface ProgressListener {
        void onLoaded(int type);

        void pausePlay();

        void resumePlay();
    }
}
