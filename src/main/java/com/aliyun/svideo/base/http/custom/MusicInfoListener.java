/*
 * Callback that receives one song's metadata after a successful lookup.
 */
package com.aliyun.svideo.base.http.custom;

public interface MusicInfoListener {

    void requestMusicInfoSuccess(MusicBeanResponse beanResponse);
}
