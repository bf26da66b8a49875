// Stand-in for Aliyun short-video SDK's AliyunIEditor (not served here): video editing is not rebuilt, so
// init reports failure (-1), nothing plays and the project has no duration.
package com.aliyun.svideosdk.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public class AliyunIEditor {
    private final AliyunIClipConstructor clips = new AliyunIClipConstructor();

    public int init(SurfaceView surfaceView, Context context) {
        return -1;
    }

    public AliyunIClipConstructor getSourcePartManager() {
        return clips;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public void setDisplayMode(VideoDisplayMode mode) {
    }

    public void setVolume(int volume) {
    }

    public void setFillBackgroundColor(int color) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(long time) {
    }

    public void applySourceChange() {
    }

    public void onDestroy() {
    }
}
