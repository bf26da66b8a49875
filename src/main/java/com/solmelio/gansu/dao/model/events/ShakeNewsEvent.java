/*
 * Carries one boolean, read through isShakeNewsOpen, as the event's whole payload; the flag can be
 * changed after construction.
 */
package com.solmelio.gansu.dao.model.events;

/**
 * description: 摇一摇弹窗事件
 */
public class ShakeNewsEvent {

    private boolean isShakeNewsOpen;

    public ShakeNewsEvent(boolean isShakeNewsOpen) {
        this.isShakeNewsOpen = isShakeNewsOpen;
    }

    public boolean isShakeNewsOpen() {
        return isShakeNewsOpen;
    }

    public void setShakeNewsOpen(boolean shakeNewsOpen) {
        isShakeNewsOpen = shakeNewsOpen;
    }
}
