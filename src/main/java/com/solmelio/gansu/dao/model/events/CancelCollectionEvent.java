package com.solmelio.gansu.dao.model.events;

/**
 * The content with this id was removed from the user's collection.
 */
public class CancelCollectionEvent {

    private String id;

    public CancelCollectionEvent(String id) {
        this.id = id;
    }
}
