/*
 * Binds one card of a special exam list: top spacing from the position, the title, either a dated
 * start–end window or a long-term line, and a coloured status label chosen by specialType. Unlike
 * the exam list, it has no score or sample views, and it formats both ends of the window with
 * formatDate.
 */
package com.solmelio.gansu.me.holder;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamSpecialListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamSpecialBean> {
    public ExamSpecialListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ExamSpecialBean data, int position) {
        // The first card gets 35dp of top margin and the rest 15dp. Both cases are written so that
        // a recycled row never keeps the other margin.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dp2px(35.0F);

        } else {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dp2px(15.0F);

        }
        holder.setTextOrHide(R.id.tv_exam_name, data.getTitle());
        if (data.getIsLimitTime() == 1) {
            holder.setTextOrHide(R.id.tv_desc, String.format("%s - %s", DateUtils2.formatDate(data.getStartTime()), DateUtils2.formatDate(data.getEndTime())));
        } else {
            holder.setTextOrHide(R.id.tv_desc, "长期有效，可持续参与");
        }
        // specialType 0 shows not started and 2 shows ended, both in color_c6, while 1 shows in
        // progress in color_4DBB6D. Other values leave tv_state unchanged.
        if (data.getSpecialType() == 0) {
            holder.setTextOrHide(R.id.tv_state, "未开始");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_c6));
        } else if (data.getSpecialType() == 1) {
            holder.setTextOrHide(R.id.tv_state, "进行中");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_4DBB6D));
        } else if (data.getSpecialType() == 2) {
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_c6));
            holder.setTextOrHide(R.id.tv_state, "已结束");
        }


    }
}
