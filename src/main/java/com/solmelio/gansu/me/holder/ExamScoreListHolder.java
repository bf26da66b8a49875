/*
 * Binds one row of an exam score list: the exam title, the points earned as "+N" (integral 15
 * gives "+15"), and the formatted end time.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ExamScoreBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamScoreListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamScoreBean> {
    public ExamScoreListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ExamScoreBean data, int position) {
        // The divider is hidden only on the last row. With 5 items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        holder.setVisibility(R.id.v_line, position == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.setTextOrHide(R.id.tv_exam_name, data.getExamTitle());
        holder.setTextOrHide(R.id.tv_score, String.format("+%d", data.getIntegral()));
        holder.setTextOrHide(R.id.tv_desc, DateUtils2.formatDate(data.getEndTime()));

    }
}
