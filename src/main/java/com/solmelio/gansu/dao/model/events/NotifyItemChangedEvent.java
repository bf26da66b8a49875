package com.solmelio.gansu.dao.model.events;

/**
 * The list item with this content id changed and should be redrawn.
 */
public class NotifyItemChangedEvent {

    private String contentId;

    public NotifyItemChangedEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
