/*
 * Shows channels with their cover, their name and a selected mark. A tap makes the tapped channel
 * the only selected one, redraws the list, flags the channel for autoplay and posts it on the
 * default EventBus to any subscriber for that type.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 广电频道：cover and name of each channel, the playing one marked. A tap selects the channel and posts it,
 * so the radio/TV page plays it.
 */
public class RftChannelAdapter extends BaseListAdapter<RtfChannelBean, BaseViewHolder> {

    public RftChannelAdapter(Context context) {
        super(context);
        setItemClickListener((ItemClickListener<RtfChannelBean>) (position, item) -> {
            // Compares by reference, so exactly the tapped object ends up selected, even if two
            // channels hold equal data.
            for (RtfChannelBean bean : dataList) {
                bean.setSelected(bean == item);
            }
            notifyDataSetChanged();
            item.setAutoPlay(true);
            EventBus.getDefault().post(item);
        });
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, RtfChannelBean item) {
        holder.loadImageUrl(R.id.iv_channel_cover, item.getCoverImg_s());
        holder.getTextView(R.id.tv_channel_name).setText(item.getChannelName());
        // Set on every bind so that recycled rows show the current selection.
        holder.getItemView().setSelected(item.isSelected());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_rft_channel;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
