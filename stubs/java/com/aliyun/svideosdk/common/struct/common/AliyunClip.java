// Stand-in for Aliyun short-video SDK's AliyunClip (not served here): one media part of an edit project.
package com.aliyun.svideosdk.common.struct.common;

public abstract class AliyunClip {
    String source;

    public String getSource() {
        return source;
    }
}
