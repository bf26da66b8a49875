/*
 * Adapts a list to one of two row holders, ActivityHolder or ActivityRftHolder, both inflating
 * item_pop_activity; setType picks the holder for every row at once, since getViewType ignores the
 * item.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.ActivityHolder;
import com.solmelio.gansu.core.holder.ActivityRftHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;

public class ActivityAdapter<T> extends BaseMultiTypeAdapter<T, BaseViewHolder> {

    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_ACTIVITY_RFT = 2;

    /**
     * Starts at 0, which neither registered type uses, so setType needs TYPE_ACTIVITY or
     * TYPE_ACTIVITY_RFT before rows are created.
     */
    private int viewType;

    public ActivityAdapter(Context context) {
        super(context);
        registerItemType(TYPE_ACTIVITY, R.layout.item_pop_activity, ActivityHolder.class);
        registerItemType(TYPE_ACTIVITY_RFT, R.layout.item_pop_activity, ActivityRftHolder.class);

    }

    public int getType() {
        return viewType;
    }

    public void setType(int viewType) {
        this.viewType = viewType;
    }


    @Override
    protected int getViewType(T item) {
        return viewType;
    }

    @Override
    protected String getItemKey(T item) {
        return null;
    }
}
