/*
 * Shows description pictures, given as plain strings, in one row type bound by UserDesPicHolder.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.UserDesPicHolder;

public class UserDesPicAdapter extends BaseMultiTypeAdapter<String, BaseViewHolder> {
    public static final int TYPE_PIC = 1;

    public UserDesPicAdapter(Context context) {
        super(context);

        addItemType(TYPE_PIC, R.layout.item_des_pic, UserDesPicHolder.class);
    }

    @Override
    protected String getItemKey(String itemBean) {
        // The string itself is the key, so two identical entries share a key.
        return itemBean;
    }

    @Override
    protected int getViewType(String itemBean) {
        return TYPE_PIC;
    }
}
