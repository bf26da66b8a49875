/*
 * Holds a callback for app pause, app resume and the video's current position.
 */
package com.solmelio.gansu.core.widget.media;

/**
 * 视频进度与前后台切换回调
 */
public interface VideoProgress {

    interface VideoProgressCallback {
        void onAppPaused();

        void onAppResumed();

        void onVideoProgress(int currentPosition);
    }
}
