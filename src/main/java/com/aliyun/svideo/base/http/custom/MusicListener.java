/*
 * Callbacks for song-list results, category results and failures, each failure carrying an error
 * message.
 */
package com.aliyun.svideo.base.http.custom;

import java.util.List;

public interface MusicListener {

    void requestMusicListSuccess(List<MusicBeanResponse> beanResponses);

    void requestCategorySuccess(List<CategoryResponse> categoryResponseList);

    void requestFailure(String msg);
}
