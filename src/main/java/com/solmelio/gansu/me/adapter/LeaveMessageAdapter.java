/*
 * Lists leave-message beans with a single row type, bound by LeaveMessageHolder, and reports each
 * bean's own id as the item id.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.LeaveMessageHolder;

public class LeaveMessageAdapter extends BaseMultiTypeAdapter<LeaveMessageBean,BaseViewHolder> {

    public static final int TYPE_MESSAGE = 0;
    public LeaveMessageAdapter(Context context) {
        super(context);
        registerItemType(TYPE_MESSAGE, R.layout.item_leave_message, LeaveMessageHolder.class);
    }

    @Override
    protected String getItemId(LeaveMessageBean data) {
        // The bean is dereferenced without a null check, so a null entry in the data list throws a
        // NullPointerException here.
        return data.getId();
    }

    @Override
    protected int getViewType(LeaveMessageBean data) {
        return TYPE_MESSAGE;
    }


}
