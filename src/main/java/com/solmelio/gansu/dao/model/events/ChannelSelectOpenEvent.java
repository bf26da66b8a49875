package com.solmelio.gansu.dao.model.events;

/**
 * Asks the home page to switch to the channel with this id.
 */
public class ChannelSelectOpenEvent {

    private String channelId;

    public ChannelSelectOpenEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
