/*
 * Reports a channel change coded by type, carrying either one ChannelBean or a list of them
 * depending on the constructor used.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 频道添加事件
 */
public class ChannelEvent {

    // 0添加 1删除 2修改
    private int type;

    private ChannelBean channelBean;

    /**
     * Single-channel form; list stays null, though getList still hands back an empty list.
     */
    public ChannelEvent(int type, ChannelBean channelBean) {
        this.type = type;
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    /**
     * Never returns null: with no list set it returns a fresh empty ArrayList each call, so items
     * added to that result are not kept in the event.
     */
    public List<ChannelBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getType() {
        return type;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    private List<ChannelBean> list;

    /**
     * List form; channelBean stays null here, so the receiver must use the getter matching how the
     * event was built.
     */
    public ChannelEvent(int type, List<ChannelBean> list) {
        this.type = type;
        this.list = list;
    }
}
