// Stand-in for Aliyun short-video SDK's VideoQuality (not served here): the encoding quality the app asks for.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    HD
}
