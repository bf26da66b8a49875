/*
 * Binds one channel entry in a ChannelAdapter list by writing the channel's name into the row's
 * name text view; no other view in the row is set here.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ChannelAdapter;

public class ChannelItemHolder extends BaseItemHolder<ChannelAdapter, CommonViewHolder, ChannelBean> {

    public ChannelItemHolder(ChannelAdapter sectionAdapter) {
        super(sectionAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ChannelBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
    }
}
