/*
 * Lists live records in one layout, showing a pause icon on the record whose name equals
 * currentName and a play icon on every other record, along with each record's title and duration.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.LiveRecordBean;
import com.solmelio.gansu.me.R;

public class LiveSwitchAdapter extends BaseListAdapter<LiveRecordBean, BaseViewHolder> {

    /**
     * Name of the record treated as current; it is compared with each record's name at bind time.
     */
    private String currentName;

    public LiveSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_live_switch;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, LiveRecordBean bean) {
        // TextUtils.equals counts two nulls as equal, so while currentName is null any record with
        // a null name also gets the pause icon.
        holder.setImageRes(R.id.iv_play, TextUtils.equals(currentName, bean.getName()) ? R.drawable.ic_live_switch_pause : R.drawable.ic_live_switch_play);
        holder.setTextOrHide(R.id.tv_title, bean.getName());
        holder.setTextOrHide(R.id.tv_duration, bean.getDuration());
    }

    public void setCurrentName(String currentName) {
        // Only stores the name; rows that are already bound keep their icon until they are bound
        // again.
        this.currentName = currentName;
    }
}
