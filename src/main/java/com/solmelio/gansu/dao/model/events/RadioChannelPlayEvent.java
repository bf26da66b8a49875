package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;

/**
 * Play state of a radio channel; state 2 means playing.
 */
public class RadioChannelPlayEvent {

    private int state;

    private RtfChannelBean rtfChannelBean;

    public RadioChannelPlayEvent(int state, RtfChannelBean rtfChannelBean) {
        this.state = state;
        this.rtfChannelBean = rtfChannelBean;
    }

    public int getState() {
        return state;
    }

    public RtfChannelBean getRtfChannelBean() {
        return rtfChannelBean;
    }
}
