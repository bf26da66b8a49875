package com.solmelio.gansu.dao.model.events;

/**
 * Follow button tapped on a recommended media account; subscribed is its state before the tap.
 */
public class RecommendSubEvent {

    private String mediaId;

    private boolean subscribed;

    public RecommendSubEvent(String mediaId, boolean subscribed) {
        this.mediaId = mediaId;
        this.subscribed = subscribed;
    }
}
