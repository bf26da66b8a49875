package com.solmelio.gansu.dao.model.events;

/**
 * Collect state (1 collected, 0 not) of the short video with this id.
 */
public class PaiCollectEvent {

    private String id;

    private int state;

    public PaiCollectEvent(String id, int state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
