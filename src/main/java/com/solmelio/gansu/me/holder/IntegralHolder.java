/*
 * Binds one row of a points history: the rule name as the title, the points followed by the points
 * unit (5 becomes "5积分"), and the creation time formatted by formatDateTime with its flag set to
 * true.
 */
package com.solmelio.gansu.me.holder;

import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

public class IntegralHolder extends BaseItemHolder<IntegralAdapter, CommonViewHolder, IntegralDetailResponse> {
    public IntegralHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, IntegralDetailResponse data, int position) {
        // Each bind looks the three text views up again with findViewById on itemView.
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_integral_title);
        tvTitle.setText(data.getRuleName());
        TextView tvIntegral = holder.itemView.findViewById(R.id.tv_integral);
        tvIntegral.setText(data.getIntegral() + "积分");
        TextView tvDate = holder.itemView.findViewById(R.id.tv_date);
        tvDate.setText(DateUtils2.formatDateTime(data.getCreateTime(), true));
    }
}
