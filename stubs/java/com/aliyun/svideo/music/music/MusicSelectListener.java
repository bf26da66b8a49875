// Stand-in for MusicSelectListener of Aliyun's short-video UI kit (not served): what a music picker reports
// to its host.
package com.aliyun.svideo.music.music;

import com.aliyun.svideo.base.http.custom.MusicBeanResponse;

public interface MusicSelectListener {

    void onMusicSelect(MusicBeanResponse music, long startTime, int position);

    void onMusicVolume(int soundWeight, int musicWeight, int position);

    void onCancel();
}
