// Stand-in for Aliyun short-video SDK's EditorCallBack (not served here): the editor's playback callbacks.
package com.aliyun.svideosdk.editor;

public abstract class EditorCallBack {
    public int mNeedRenderCallback;

    public abstract void onDataReady();

    public abstract void onPlayProgress(long currentPlayTime, long totalDuration);

    public abstract void onError(int errorCode);

    public abstract int onTextureRender(int textureId, int width, int height);

    public abstract int onCustomRender(int textureId, int width, int height);

    public abstract void onEnd(int player);
}
