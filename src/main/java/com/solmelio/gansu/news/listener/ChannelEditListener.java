/*
 * Callback that receives the channel list after editing, together with the channels added and the
 * channels deleted.
 */
package com.solmelio.gansu.news.listener;

import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

public interface ChannelEditListener {
    void onEditFinish(List<ChannelBean> dataList, List<ChannelBean> addChannels, List<ChannelBean> deleteChannels);
}
