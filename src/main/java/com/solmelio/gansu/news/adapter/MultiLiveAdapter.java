/*
 * Shows live report entries in the item_multi layout with LiveCenterHorizontalHolder, and gives
 * the base adapter each entry's id as its key.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveCenterHorizontalHolder;

public class MultiLiveAdapter extends BaseMultiTypeAdapter<LiveReportBean, CommonViewHolder> {
    public static final int TYPE_MULTI = 0;
    /**
     * The constructor registers no layout for this value.
     */
    public static final int TYPE_MULTI_ALT = TYPE_MULTI + 1;
    /**
     * Only stored and returned by its getter; getViewType does not read it. It starts at 0, equal
     * to TYPE_MULTI.
     */
    private int selectedViewType;

    public MultiLiveAdapter(Context context) {
        super(context);
        addItemType(TYPE_MULTI, R.layout.item_multi, LiveCenterHorizontalHolder.class);
    }

    @Override
    protected String getItemKey(LiveReportBean data) {
        return data.getId();
    }

    public int getSelectedViewType() {
        return selectedViewType;
    }

    public void setSelectedViewType(int selectedViewType) {
        this.selectedViewType = selectedViewType;
    }

    /**
     * Every entry maps to TYPE_MULTI, the one registered type.
     */
    @Override
    protected int getViewType(LiveReportBean liveDataBean) {
        return TYPE_MULTI;
    }
}
