// Stand-in for Aliyun short-video SDK's VideoCodecs (not served here): the encoder the app asks for.
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
