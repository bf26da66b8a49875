/*
 * Lists media groups. A marker item with id "-2" becomes an empty-state row, and every other item
 * becomes a group row bound by MatrixMediaGroupHolder. An expanded flag is also kept on the
 * adapter for callers to set and read.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MatrixGroupEmptyHolder;
import com.solmelio.gansu.subscribe.holder.MatrixMediaGroupHolder;

public class MatrixGroupAdapter extends BaseMultiTypeAdapter<MediaGroupItemBean, BaseViewHolder> {

    /**
     * Expanded state, which is false until setExpanded is called. getViewType does not consult it.
     */
    private boolean expanded;

    public MatrixGroupAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_matrix_groups, MatrixMediaGroupHolder.class);
        addItemType(-1, R.layout.empty_layout, MatrixGroupEmptyHolder.class);
    }

    @Override
    protected String getItemKey(MediaGroupItemBean itemBean) {
        return itemBean.getId();
    }

    @Override
    protected int getViewType(MediaGroupItemBean itemBean) {
        // Only an id exactly equal to "-2" picks the empty layout (type -1). A null or empty id,
        // or any other value such as "-1", falls through to the group row type 1.
        if (!TextUtils.isEmpty(itemBean.getId()) && TextUtils.equals(itemBean.getId(), "-2")) {
            return -1;
        }
        return 1;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
