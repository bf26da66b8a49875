// Stand-in for Aliyun short-video SDK's AliyunIClipConstructor (not served here): the ordered clip list of
// an edit project.
package com.aliyun.svideosdk.common;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AliyunIClipConstructor {
    private final List<AliyunClip> clips = new ArrayList<>();

    public List<AliyunClip> getAllClips() {
        return clips;
    }

    public AliyunClip getMediaPart(int index) {
        return clips.get(index);
    }

    public void addMediaClip(AliyunClip clip) {
        clips.add(clip);
    }

    public void deleteMediaClip(int index) {
        clips.remove(index);
    }

    public void swap(int from, int to) {
        Collections.swap(clips, from, to);
    }
}
