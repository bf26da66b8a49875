// Stand-in for Aliyun short-video SDK's AliyunThumbnailFetcherFactory (not served here).
package com.aliyun.svideosdk.common.impl;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;

public class AliyunThumbnailFetcherFactory {

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher();
    }
}
