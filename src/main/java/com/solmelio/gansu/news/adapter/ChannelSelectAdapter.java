/*
 * Moves channels between a group's subscribable list and the user's own list. Subscribing removes
 * the row, stores the channel in SubscribeCache and posts a ChannelEvent of type 2 so the own list
 * adds it. Unsubscribing removes the row, drops the channel from the cache and returns it to its
 * group through a sticky cache keyed by the hash of the group id. Leaving edit mode of the own
 * list writes its current order back to the cache.
 */
package com.solmelio.gansu.news.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.core.utils.eventbus.EventBusUtils;
import com.solmelio.gansu.core.utils.eventbus.IntKeyCache;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.events.ChannelEvent;
import com.solmelio.gansu.dao.model.events.ChannelRefreshEvent;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订阅频道的选择适配器。singleMode 为 true 时是“我的频道”（类型 2，编辑状态下点击取消订阅），
 * 否则是某个分组下可订阅的频道（类型 1，点击即订阅）。订阅结果保存在 SubscribeCache 中。
 */
public class ChannelSelectAdapter extends LabelSelectionAdapter {
    /**
     * Chooses between the two behaviours; with false, deselecting falls back to the base adapter.
     */
    public boolean singleMode;
    /**
     * The group shown by this adapter; channels subscribed from it remember it as their parent.
     */
    private String channelId;

    public ChannelSelectAdapter(List<LabelSelectionItem> data) {
        super(data);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Appends to the end, so the inserted position is the last index.
     */
    public void addItem(int itemType, ChannelBean channel) {
        getData().add(new LabelSelectionItem(itemType, channel));
        notifyItemInserted(getData().size() - 1);
    }

    /**
     * Hides the title's note while the "no channel" view is shown.
     */
    public void toggleNoteView(boolean emptyShown) {
        if (titleHolder != null) {
            titleHolder.itemView.findViewById(R.id.tv_note)
                    .setVisibility(emptyShown ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 订阅：从分组中移除，存入本地订阅，并通知“我的频道”加入该频道
     */
    @Override
    protected void selectLabel(LabelPlusViewHolder holder, LabelSelectionItem item) {
        // A holder no longer bound to a row gives a negative position, and the tap is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        ChannelBean channel = item.getLabel();
        // A channel without a parent takes this group's id, which deselectLabel later uses to find
        // the group to return it to.
        if (TextUtils.isEmpty(channel.getPid())) {
            channel.setPid(channelId);
        }
        // The data is changed before notifyItemRemoved so the adapter's count matches what it
        // announces.
        getData().remove(position);
        notifyItemRemoved(position);
        SubscribeCache.getInstance().saveChannel(channel);
        SubscribeCache.getInstance().clearChannels();
        EventBus.getDefault().post(new ChannelEvent(2, channel));
    }

    /**
     * 取消订阅：从“我的频道”移除，并把频道送回它所在的分组（以分组 id 的 hashCode 为键的粘性缓存）
     */
    @Override
    protected void deselectLabel(LabelViewHolder holder, LabelSelectionItem item) {
        if (!singleMode) {
            super.deselectLabel(holder, item);
            return;
        }
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        ChannelBean channel = item.getLabel();
        getData().remove(position);
        notifyItemRemoved(position);
        SubscribeCache.getInstance().removeChannel(channel);
        SubscribeCache.getInstance().clearChannels();
        if (!TextUtils.isEmpty(channel.getPid())) {
            IntKeyCache cache = IntKeyCache.getInstance();
            // The key is the String hashCode of the parent id; for "12" it is 49 × 31 + 50 = 1569.
            // A pending list under the same key is extended rather than replaced, so channels
            // removed one after another all go back.
            int key = channel.getPid().hashCode();
            ChannelEvent event = (ChannelEvent) cache.getEntries().get(key);
            List<ChannelBean> back = event == null ? new ArrayList<>() : event.getList();
            back.add(channel);
            cache.put(key, new ChannelEvent(1, back));
            // The whole cache is posted, not the single event, so a receiver sees every pending
            // return.
            EventBusUtils.postSticky(cache);
        }
        // When the last subscribed row is gone, a ChannelRefreshEvent is posted.
        if (countSelected() == 0) {
            EventBus.getDefault().post(new ChannelRefreshEvent());
        }
    }

    /**
     * Leaving edit mode of "my channels" stores the order the user dragged.
     */
    @Override
    public void setEditMode(boolean editMode) {
        // Read before the base call changes the mode, so it is true only on a switch from editing
        // to not editing.
        boolean finishing = isEditing() && !editMode;
        super.setEditMode(editMode);
        if (finishing && singleMode) {
            List<ChannelBean> mine = new ArrayList<>();
            // Only rows of type 2 are kept, in their current order on screen, which is the order
            // left by dragging.
            for (LabelSelectionItem item : getData()) {
                if (item.getItemType() == 2) {
                    mine.add(item.getLabel());
                }
            }
            SubscribeCache.getInstance().getChannelList().setList(mine);
            SubscribeCache.getInstance().clearChannels();
        }
    }
}
