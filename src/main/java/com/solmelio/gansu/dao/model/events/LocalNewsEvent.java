/*
 * Pairs a ChannelBean with an int type code so a receiver gets both in one object; no type values
 * are defined in this class.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.ChannelBean;

public class LocalNewsEvent {

    private ChannelBean channelBean;

    /**
     * Arguments come channel first, then type, the reverse of ChannelEvent's constructors.
     */
    public LocalNewsEvent(ChannelBean channelBean, int type) {
        this.type = type;
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public int getType() {
        return type;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

}
