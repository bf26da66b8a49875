package com.solmelio.gansu.dao.model.events;

/**
 * Shows or hides the share entry of the sign-up page.
 */
public class ShowShareEvent {

    private boolean showShare;

    public ShowShareEvent(boolean showShare) {
        this.showShare = showShare;
    }

    public boolean isShowShare() {
        return showShare;
    }
}
