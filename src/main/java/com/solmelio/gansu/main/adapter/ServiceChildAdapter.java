/*
 * Lists service entries in one layout, bound by ServiceItemHolder. Every item maps to TYPE_SERVICE
 * and gives BaseMultiTypeAdapter a null key.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ServiceItemHolder;

public class ServiceChildAdapter extends BaseMultiTypeAdapter<ServiceBean, BaseViewHolder> {

    public static final int TYPE_SERVICE = 0;

    public ServiceChildAdapter(Context context) {
        super(context);
        addItemType(TYPE_SERVICE, R.layout.service_list_child_item, ServiceItemHolder.class);
    }

    @Override
    protected int getViewType(ServiceBean data) {
        return TYPE_SERVICE;
    }

    @Override
    protected String getItemKey(ServiceBean data) {
        return null;
    }

}
