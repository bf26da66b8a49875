/*
 * Lists service groups, each bound by ServiceListHolder in service_list_item, with every item
 * mapped to TYPE_GROUP and given a null key. The expanded flag is only stored and exposed here.
 * Setting it does not notify the adapter, so callers must refresh the list themselves for holders
 * to redraw.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ServiceListHolder;

public class ServiceListAdapter extends BaseMultiTypeAdapter<ServiceGroupBean, BaseViewHolder> {

    public static final int TYPE_GROUP = 0;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    private boolean expanded;

    public ServiceListAdapter(Context context) {
        super(context);
        addItemType(TYPE_GROUP, R.layout.service_list_item, ServiceListHolder.class);
    }

    @Override
    protected int getViewType(ServiceGroupBean data) {
        return TYPE_GROUP;
    }

    @Override
    protected String getItemKey(ServiceGroupBean data) {
        return null;
    }

}
