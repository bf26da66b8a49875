package com.solmelio.gansu.dao.model.events;

/**
 * Praise taps collected on a live page, sent to the server when the page closes.
 */
public class LivePraiseEvent {

    private String id;

    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
