package com.solmelio.gansu.dao.model.events;

/**
 * Asks the main screen to show the home tab and open the channel with this id.
 */
public class TabSelectOpenEvent {

    private String channelId;

    public TabSelectOpenEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
