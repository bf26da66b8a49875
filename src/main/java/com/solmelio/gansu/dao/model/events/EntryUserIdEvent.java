package com.solmelio.gansu.dao.model.events;

/**
 * The sign-up page's entry user id next to the logged-in user id.
 */
public class EntryUserIdEvent {

    private String entryUserId;

    private String userId;

    public EntryUserIdEvent(String entryUserId, String userId) {
        this.entryUserId = entryUserId;
        this.userId = userId;
    }
}
