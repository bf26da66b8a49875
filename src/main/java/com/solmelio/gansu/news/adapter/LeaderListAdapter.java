package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LeaderItemHolder;

/**
 * 领导列表适配器
 */
public class LeaderListAdapter<T> extends BaseMultiTypeAdapter<T, CommonViewHolder> {

    public static final int TYPE_LEADER = 1;
    /**
     * Returned for every item. It starts at TYPE_LEADER, the only type with a layout registered.
     */
    private int selectedViewType = TYPE_LEADER;

    public LeaderListAdapter(Context context) {
        super(context);
        addItemType(TYPE_LEADER, R.layout.item_leader_list, LeaderItemHolder.class);
    }

    /**
     * 设置类型
     *
     * @param viewType 类型
     */
    public void setSelectedViewType(int viewType) {
        selectedViewType = viewType;
    }

    @Override
    protected int getViewType(T data) {
        return selectedViewType;
    }

    @Override
    protected String getItemKey(T data) {
        // Every item gets a null key.
        return null;
    }
}
