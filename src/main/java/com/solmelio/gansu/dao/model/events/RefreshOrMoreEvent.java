package com.solmelio.gansu.dao.model.events;

/**
 * Tells the parent whether the child list of the given type can still refresh / load more.
 */
public class RefreshOrMoreEvent {

    private boolean canRefresh;

    private int type;

    public RefreshOrMoreEvent(boolean canRefresh, int type) {
        this.canRefresh = canRefresh;
        this.type = type;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public int getType() {
        return type;
    }
}
