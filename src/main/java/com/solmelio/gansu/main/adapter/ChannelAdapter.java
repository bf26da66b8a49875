/*
 * Shows channels in a multi-type list with a single registered type, so every channel uses
 * news_item_channel bound by ChannelItemHolder.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ChannelItemHolder;

public class ChannelAdapter extends BaseMultiTypeAdapter<ChannelBean, BaseViewHolder> {

    public static final int VIEW_TYPE_CHANNEL = 0;

    public ChannelAdapter(Context context) {
        super(context);
        addItemType(VIEW_TYPE_CHANNEL, R.layout.news_item_channel, ChannelItemHolder.class);
    }

    @Override
    protected int getViewType(ChannelBean item) {
        // Every item maps to the one type registered in the constructor.
        return VIEW_TYPE_CHANNEL;
    }

    @Override
    protected String getItemTitle(ChannelBean item) {
        return null;
    }
}
