/*
 * Binds one message row: its content as the title, an unread marker, and the creation time
 * formatted by formatDateTime with the flag false.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.LeaveMessageAdapter;

public class LeaveMessageHolder extends BaseItemHolder<LeaveMessageAdapter, CommonViewHolder, LeaveMessageBean> {
    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, LeaveMessageBean data, int position) {
        TextView tv_name = holder.itemView.findViewById(R.id.title_tv);
        tv_name.setText(data.getContent());
        View readState = holder.itemView.findViewById(R.id.readState_iv);
        // The marker shows only when readState is 0 and any other value hides it; setting both
        // cases keeps recycled rows accurate.
        readState.setVisibility(data.getReadState() == 0 ? View.VISIBLE : View.GONE);
        TextView dateTv = holder.itemView.findViewById(R.id.date_tv);
        dateTv.setText(DateUtils2.formatDateTime(data.getCreateTime(), false));
    }
}
