package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

/**
 * Result of the channel editor: the channel to show and, when isChangeChannel, the new list.
 */
public class ChannelListChangeEvent {

    public boolean isChangeChannel;

    private ChannelBean selectChannel;

    private List<ChannelBean> channelList;

    public ChannelListChangeEvent(boolean isChangeChannel, ChannelBean selectChannel, List<ChannelBean> channelList) {
        this.isChangeChannel = isChangeChannel;
        this.selectChannel = selectChannel;
        this.channelList = channelList;
    }

    public ChannelBean getSelectChannel() {
        return selectChannel;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }
}
