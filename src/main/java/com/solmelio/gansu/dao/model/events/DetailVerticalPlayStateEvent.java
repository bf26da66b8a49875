package com.solmelio.gansu.dao.model.events;

/**
 * Play state of the detail player; type 2: a detail-vertical player has left full screen, and the page resumes
 * its playback.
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
