/*
 * Shows strings in one row layout with SelectStringHolder and holds one selected index for single
 * choice.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.SelectStringHolder;

/**
 * 单选字符串
 */
public class SelectStringAdapter extends BaseMultiTypeAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected; setSelectedPosition does not notify, so the caller refreshes
     * the rows itself.
     */
    private int selectedPosition = -1;

    public SelectStringAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_select_string, SelectStringHolder.class);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected String getItemKey(String item) {
        // Each string is its own key, so equal strings share a key.
        return item;
    }

    @Override
    protected int getViewType(String item) {
        return 1;
    }
}
