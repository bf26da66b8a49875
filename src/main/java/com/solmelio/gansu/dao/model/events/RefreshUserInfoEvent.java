package com.solmelio.gansu.dao.model.events;

/**
 * Asks the user centre to reload the details of this user.
 */
public class RefreshUserInfoEvent {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
