package com.solmelio.gansu.dao.model.events;

/**
 * The media account chosen for the short-video list changed.
 */
public class MediaChangeEvent {

    private String mediaId;

    public MediaChangeEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
