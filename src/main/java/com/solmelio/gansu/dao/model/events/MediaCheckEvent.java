package com.solmelio.gansu.dao.model.events;

/**
 * RELOAD_USER_UI redraws the user views from the stored user; RELOAD_USER_INFO fetches it again.
 */
public class MediaCheckEvent {

    public static final int RELOAD_USER_UI = 0;

    public static final int RELOAD_USER_INFO = 1;

    private int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
