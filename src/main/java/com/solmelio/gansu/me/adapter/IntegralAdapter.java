/*
 * Shows integral detail rows and task rows in one list, choosing the holder from each item's
 * runtime class. The type parameter is unchecked, so any object can be added:
 * IntegralDetailResponse maps to TYPE_DETAIL and IntegralTaskBean to TYPE_TASK.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralTaskBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.IntegralHolder;
import com.solmelio.gansu.me.holder.IntegralTaskHolder;

public class IntegralAdapter<T> extends BaseMultiTypeAdapter<T, BaseViewHolder> {

    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_TASK = 1;

    public IntegralAdapter(Context context) {
        super(context);
        registerItemType(TYPE_DETAIL, R.layout.item_integral_detail, IntegralHolder.class);
        registerItemType(TYPE_TASK, R.layout.item_integral_task, IntegralTaskHolder.class);
    }

    @Override
    protected int getViewType(T item) {
        if (item instanceof IntegralDetailResponse) {
            return TYPE_DETAIL;
        } else if (item instanceof IntegralTaskBean) {
            return TYPE_TASK;
        } else {
            return 0;
        }
    }

    @Override
    protected String getItemId(T item) {
        return "";
    }
}
