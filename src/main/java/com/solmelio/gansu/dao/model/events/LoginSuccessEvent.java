package com.solmelio.gansu.dao.model.events;

/**
 * Posted when the login state changes; userId is null after logout or a plain refresh.
 */
public class LoginSuccessEvent {

    private String userId;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
