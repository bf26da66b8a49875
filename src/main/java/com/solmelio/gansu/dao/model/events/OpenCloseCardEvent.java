package com.solmelio.gansu.dao.model.events;

/**
 * Opens (true) or closes the side card of the main screen.
 */
public class OpenCloseCardEvent {

    private boolean open;

    public OpenCloseCardEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
