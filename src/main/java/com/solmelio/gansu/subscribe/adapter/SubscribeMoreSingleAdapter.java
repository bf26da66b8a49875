/*
 * Single-type adapter for SubscribeBean items keyed by id, using FollowMoreItemHolder and
 * item_subs_more under TYPE_MORE_SINGLE (1). pageSize is set in the constructor and exposed
 * through a getter and setter; nothing in this class reads it.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.FollowMoreItemHolder;

public class SubscribeMoreSingleAdapter extends BaseMultiTypeAdapter<SubscribeBean, BaseViewHolder> {

    public static final int TYPE_MORE_SINGLE = 1;
    private int pageSize;

    public SubscribeMoreSingleAdapter(Context context, int pageSize) {
        super(context);
        this.pageSize = pageSize;
        addType(TYPE_MORE_SINGLE, R.layout.item_subs_more, FollowMoreItemHolder.class);
    }

    @Override
    protected String getKey(SubscribeBean data) {
        return data.getId();
    }

    @Override
    protected int getViewType(SubscribeBean data) {
        // A constant that matches the one type registered in the constructor.
        return TYPE_MORE_SINGLE;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
