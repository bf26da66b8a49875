package com.solmelio.gansu.dao.model.events;

/**
 * Follow state of a media account changed; isSubscribe is 1 when followed, 0 when not.
 */
public class MediaFollowEvent {

    private String mediaId;

    private int isSubscribe;

    // 列表位置，-1 表示无
    private int position = -1;

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public MediaFollowEvent(String mediaId, int isSubscribe, int position) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.position = position;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }
}
