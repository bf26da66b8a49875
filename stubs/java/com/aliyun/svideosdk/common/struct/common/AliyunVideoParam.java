// Stand-in for Aliyun short-video SDK's AliyunVideoParam (not served here): keeps the display mode the
// editor settings ask for.
package com.aliyun.svideosdk.common.struct.common;

public class AliyunVideoParam {
    private final VideoDisplayMode scaleMode;

    public AliyunVideoParam(VideoDisplayMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }
}
