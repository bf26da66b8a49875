// Stand-in for Aliyun short-video SDK's VideoDisplayMode (not served here): how a clip fills the preview.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    FILL, SCALE
}
