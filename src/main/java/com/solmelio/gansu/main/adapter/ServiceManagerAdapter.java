/*
 * Backs the service editing list: rows bound by ServiceManagerItemHolder, with drag reordering,
 * row removal and per-item check states. checkedStates is keyed by the hashCode of an item's id
 * string. isDeleteMode and editable are plain flags for holders to read, and setting them does not
 * notify the adapter. Each move saves the new order through SpUtils under sp_service_normal_id and
 * posts it on EventBus.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.dao.model.events.NormalServiceEvent;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ServiceManagerItemHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * <p>Description: 编辑服务适配器</p>
 */
public class ServiceManagerAdapter extends BaseMultiTypeAdapter<ServiceBean, BaseViewHolder> {

    public static final int TYPE_NORMAL = 0;
    /**
     * 记录 Item 的删除状态
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * 用于记录删除 RecyclerView Item 的状态
     */
    private boolean isDeleteMode;

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public void uncheckItem(String keyId, int position) {
        // A key that was never recorded defaults to true here, so it is also written as false. The
        // row is redrawn in either case.
        if (checkedStates.get(keyId.hashCode(), true)) {
            checkedStates.put(keyId.hashCode(), false);
        }
        notifyItemChanged(position);
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public boolean isEditable() {
        return editable;
    }

    private boolean editable;

    public ServiceManagerAdapter(Context context) {
        super(context);
        addItemType(TYPE_NORMAL, R.layout.item_service_edit, ServiceManagerItemHolder.class);
    }

    @Override
    protected int getViewType(ServiceBean data) {
        return TYPE_NORMAL;
    }

    @Override
    protected String getItemKey(ServiceBean data) {
        // The key is the service name's hash as a string, so two services with the same name share
        // a key.
        return "" + data.getServicename().hashCode();
    }

    public void moveItem(int from, int to) {
        // Adjacent swaps move the item one step at a time. For example, moving 1 to 3 in A,B,C,D
        // swaps 1-2 and then 2-3, giving A,C,D,B. This matches the shift that notifyItemMoved
        // reports.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(dataList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(dataList, i, i - 1);
            }
        }
        // The new order is saved and broadcast before the view is notified.
        SpUtils.putList(context, "sp_service_normal_id", dataList);
        EventBus.getDefault().post(new NormalServiceEvent(true, dataList));
        notifyItemMoved(from, to);
    }

    public void removeItem(BaseViewHolder holder) {
        // The holder's current layout position selects the item. After removeAt, all rows are
        // rebound.
        int pos = holder.getLayoutPosition();
        removeAt(pos);
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public void setCheckedStates(SparseBooleanArray checkedStates) {
        this.checkedStates = checkedStates;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
