package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.EPGBean;

/**
 * Switches the live page to a programme of the guide, or back to the live stream (live true).
 */
public class ChangeProgramEvent {

    private EPGBean epgBean;

    private boolean live;

    public ChangeProgramEvent(EPGBean epgBean, boolean live) {
        this.epgBean = epgBean;
        this.live = live;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public boolean isLive() {
        return live;
    }
}
