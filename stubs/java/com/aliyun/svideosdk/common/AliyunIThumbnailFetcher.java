// Stand-in for Aliyun short-video SDK's AliyunIThumbnailFetcher (not served here): the SDK's frame
// extraction is not rebuilt, so the fetcher takes its settings and fetches nothing.
package com.aliyun.svideosdk.common;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public class AliyunIThumbnailFetcher {

    public enum CropMode {
        Mediate
    }

    public int fromConfigJson(String configPath) {
        return -1;
    }

    public void setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
    }

    public void release() {
    }
}
