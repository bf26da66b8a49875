package com.solmelio.gansu.dao.model.events;

/**
 * Play state of the detail player; type 2 means playback started.
 */
public class DetailVerticalPlayStateEvent {

    private int type;

    public DetailVerticalPlayStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
