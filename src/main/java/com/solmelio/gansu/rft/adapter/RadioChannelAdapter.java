/*
 * Shows each channel's small cover and name, and reports a tap to a single outside listener by
 * position only. The list lives in the base class's dataList; it is filled from the constructor
 * and replaced in place by setDataList.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;

import java.util.List;

/**
 * 广播频道：the radio channels in the looping row of the radio page, each with its cover and name.
 */
public class RadioChannelAdapter extends BaseListAdapter<RtfChannelBean, BaseViewHolder> {
    /**
     * Null until it is set; taps before then are ignored.
     */
    private OnChannelClickListener onChannelClickListener;

    public RadioChannelAdapter(Context context, List<RtfChannelBean> channels) {
        super(context, channels);
        // The tap handler reads the field on every tap, so a listener set after construction still
        // receives later taps.
        setItemClickListener((ItemClickListener<RtfChannelBean>) (position, item) -> {
            if (onChannelClickListener != null) {
                onChannelClickListener.onChannelClick(position);
            }
        });
    }

    /** The list shown; the one given to the constructor may be passed again after it changed. */
    public void setDataList(List<RtfChannelBean> channels) {
        // Passing the same list object again skips clear(), which would otherwise empty the source
        // before addAll could copy it back.
        if (channels != dataList) {
            dataList.clear();
            dataList.addAll(channels);
        }
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.onChannelClickListener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, RtfChannelBean item) {
        holder.loadImageUrl(R.id.iv_channel_cover, item.getCoverImg_s());
        holder.getTextView(R.id.tv_channel_name).setText(item.getChannelName());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_radio_channel;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    public interface OnChannelClickListener {
        void onChannelClick(int position);
    }
}
