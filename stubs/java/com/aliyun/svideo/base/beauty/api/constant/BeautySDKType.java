// Stand-in for Aliyun short-video UI kit's BeautySDKType (not served here): the beauty filter kind for recording.
package com.aliyun.svideo.base.beauty.api.constant;

public enum BeautySDKType {
    DEFAULT
}
