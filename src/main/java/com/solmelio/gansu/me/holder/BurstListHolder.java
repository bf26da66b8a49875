/*
 * Binds one BurstBean row: the title, a line joining the formatted creation time and the area, and
 * a status badge whose text, colour and background depend on the state value.
 */
package com.solmelio.gansu.me.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.burst.BurstBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

public class BurstListHolder extends BaseItemHolder<BurstShotAdapter, CommonViewHolder, BurstBean> {


    public BurstListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, BurstBean entry, int position) {
        Context mContext = holder.getContext();
        // An empty title hides tv_title, so a reused row shows no earlier title.
        holder.setTextOrHide(R.id.tv_title, entry.getTitle());
        // Example: time and area give "time area"; area alone gives " area" with a leading space;
        // neither gives an empty string, which hides tv_date_area.
        StringBuffer date_area = new StringBuffer();
        if (!TextUtils.isEmpty(entry.getCreatetime())) {
            date_area.append(DateUtils2.formatDateTime(entry.getCreatetime(), false));
        }
        if (!TextUtils.isEmpty(entry.getArea())) {
            date_area.append(" ");
            date_area.append(entry.getArea());
        }
        holder.setTextOrHide(R.id.tv_date_area, date_area.toString());


        TextView status_tv = holder.getTextView(R.id.tv_status);

        // Only state 1 shows 待处理 (pending); every other value shows 已处理 (handled). Both branches
        // set text, colour and background, so a recycled badge never keeps the old look.
        if (entry.getState() != 1) {
            status_tv.setText("已处理");
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_52b83a));
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_burst_bean_handled));
        } else {
            status_tv.setText("待处理");
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_e34d4d));
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_burst_bean_default));
        }


    }
}
