package com.solmelio.gansu.dao.model.events;

/**
 * Asks the visible list to refresh; refresh is true only for a repeated tap on the bottom bar.
 */
public class RefreshEvent {

    private boolean refresh;

    public RefreshEvent() {
    }

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
