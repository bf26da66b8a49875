package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.ChannelBean;

/**
 * A channel was picked in the channel grid: the home page switches to it, as for a
 * ChannelSelectOpenEvent with its id.
 */
public class ChannelSelectEvent extends ChannelSelectOpenEvent {

    private ChannelBean channelBean;

    public ChannelSelectEvent(ChannelBean channelBean) {
        super(channelBean.getId());
        this.channelBean = channelBean;
    }
}
