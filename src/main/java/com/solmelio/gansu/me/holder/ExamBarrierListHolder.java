/*
 * Binds one exam card for ExamListAdapter. It sets the card spacing, the title and the validity
 * period, then a state label with optional score and best-level texts, and loads the cover through
 * GlideImageLoader. Having answered outranks the exam type when the state label is chosen.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ExamBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamBarrierListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamBean> {


    public ExamBarrierListHolder(ExamListAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, ExamBean entry, int position) {
        // The first card gets a 35dp top margin and every other card 15dp; this is set on each
        // bind because cards are recycled across positions.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(35.0F);
        } else {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(15.0F);
        }
        holder.setTextOrHide(R.id.tv_exam_name, entry.getExamTitle());

        // Only isLimitTime 1 shows "start - end" from the two formatted dates; any other value
        // shows 长期有效，可持续参与 ("valid long-term, open to join").
        if (entry.getIsLimitTime() == 1) {
            holder.setTextOrHide(R.id.tv_desc, String.format("%s - %s", DateUtils2.formatDate(entry.getStartTime()), DateUtils2.formatDate(entry.getEndTime())));
        } else {
            holder.setTextOrHide(R.id.tv_desc, "长期有效，可持续参与");
        }
        // Both optional labels are hidden first, so a recycled card never keeps them; only an
        // answered exam shows them again.
        holder.setVisibility(R.id.tv_max_barrier, View.GONE);
        holder.setVisibility(R.id.tv_score, View.GONE);
        // Answered (isAnswer 1) wins over the exam type. Otherwise type 1 shows 未作答 (not
        // answered), 0 shows 未开始 (not started) and 2 shows 已结束 (ended). Any other type leaves
        // tv_state as an earlier bind left it.
        if (entry.getIsAnswer() == 1) {
            holder.setTextOrHide(R.id.tv_state, "已作答");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_B99D85));
            // Example: integral 5 gives "+5积分".
            if (entry.getIsJf() == 1) {
                holder.setTextOrHide(R.id.tv_score, String.format("+%d积分", entry.getIntegral()));
                holder.setVisibility(R.id.tv_score, View.VISIBLE);
            }
            // Example: maxBarrier 3 gives "最高闯关：3".
            holder.setTextOrHide(R.id.tv_max_barrier, String.format("最高闯关：%d", entry.getMaxBarrier()));
            holder.setVisibility(R.id.tv_max_barrier, View.VISIBLE);
        } else if (entry.getExamType() == 1) {
            holder.setTextOrHide(R.id.tv_state, "未作答");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_B99D85));
        } else if (entry.getExamType() == 0) {
            holder.setTextOrHide(R.id.tv_state, "未开始");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_c6));
        } else if (entry.getExamType() == 2) {
            holder.setTextOrHide(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_c6));
        }

        GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_cover), entry.getCoverImg());


    }
}
