package com.solmelio.gansu.dao.model.events;

/**
 * A short video finished publishing; mediaId is the id of its item.
 */
public class PublishSuccessEvent {

    private String mediaId;

    public PublishSuccessEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
