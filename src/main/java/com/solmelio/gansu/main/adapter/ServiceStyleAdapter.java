/*
 * Lists service entries with ServiceStyleItemHolder and caps the visible row count through
 * getItemCount. applyExpanded and setExpanded rebind the list. setExpandedSilently only changes
 * the flag, for a caller that refreshes later.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ServiceStyleItemHolder;

public class ServiceStyleAdapter extends BaseMultiTypeAdapter<ServiceBean, BaseViewHolder> {

    public static final int TYPE_CHILD = 0;

    private boolean expanded;
    /**
     * This is the row cap used while expanded is true. It defaults to 12 and is replaced by
     * applyExpanded.
     */
    private int maxVisibleCount = 12;

    public ServiceStyleAdapter(Context context) {
        super(context);
        addItemType(TYPE_CHILD, R.layout.service_list_child_item, ServiceStyleItemHolder.class);

    }

    public boolean isExpanded() {
        return expanded;
    }

    public void applyExpanded(boolean expanded, int maxVisibleCount) {
        this.expanded = expanded;
        this.maxVisibleCount = maxVisibleCount;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        applyExpanded(expanded, maxVisibleCount);
    }

    public void setExpandedSilently(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        // For example, with 20 items and the default cap, 12 rows show while expanded is true and
        // all 20 show when it is false. With 12 or fewer items, all of them always show.
        if (expanded && super.getItemCount() > maxVisibleCount) {
            return maxVisibleCount;
        }
        return super.getItemCount();
    }

    @Override
    protected int getViewType(ServiceBean data) {
        return TYPE_CHILD;
    }

    @Override
    protected String getItemKey(ServiceBean data) {
        return null;
    }

}
