package com.solmelio.gansu.dao.model.events;

/**
 * Generic list event: type 3 reloads a list, 6 only redraws it, 4 follows a sent message.
 */
public class BaseInfoEvent {

    private int type;

    private Object data;

    public BaseInfoEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
