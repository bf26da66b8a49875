/*
 * Binds one exam card in an exam list: it sets the card's top spacing from its position, the
 * title, a time-window line, and a status label with an optional score and sample-answer link. The
 * answered flag is checked before the exam type, so an answered exam shows the answered label
 * whatever its type. Each optional view is hidden first and reshown only when its condition holds,
 * so a recycled row starts every bind from the same state.
 */
package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.user.ExamBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamBean> {
    public ExamListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ExamBean data, int position) {
        // The first card gets 35dp of top margin and every other card 15dp. Both branches write
        // the margin because a recycled row may carry the other value. The cast requires
        // card_root's layout params to be RecyclerView.LayoutParams.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dp2px(35.0F);

        } else {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dp2px(15.0F);

        }
        holder.setTextOrHide(R.id.tv_exam_name, data.getExamTitle());
        // Only isLimitTime 1 yields a dated window of the form "start - end". The end time goes
        // through formatDate when isValidDate accepts it, and otherwise through the "yyyy-MM-dd
        // HH:mm" pattern. Any other value shows the long-term line.
        if (data.getIsLimitTime() == 1) {
            String startDesc = DateUtils2.formatDate(data.getStartTime());
            String endDesc = DateUtils2.isValidDate(data.getEndTime()) ? DateUtils2.formatDate(data.getEndTime()) : DateUtils2.formatDateWithPattern(data.getEndTime(), "yyyy-MM-dd HH:mm");

            holder.setTextOrHide(R.id.tv_desc, String.format("%s - %s", startDesc, endDesc));
        } else {
            holder.setTextOrHide(R.id.tv_desc, "长期有效，可持续参与");
        }
        // Hiding these four views here is what lets the answered branch below turn on only the
        // ones that apply.
        holder.setVisibility(R.id.tv_score, View.GONE);
        holder.setVisibility(R.id.tv_max_score, View.GONE);
        holder.setVisibility(R.id.tv_sample, View.GONE);
        holder.setVisibility(R.id.v_line, View.GONE);
        if (data.getIsAnswer() == 1) {
            holder.setTextOrHide(R.id.tv_state, "已作答");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_B99D85));
            if (!TextUtils.isEmpty(data.getSampleUrl())) {
                holder.setVisibility(R.id.tv_sample, View.VISIBLE);
                holder.setVisibility(R.id.v_line, View.VISIBLE);
                // Tapping the sample link opens the "/main/url" route through ARouter with a
                // WebBean carrying the sample URL, and asks that page to take its title from the
                // HTML.
                holder.getView(R.id.tv_sample).setOnClickListener(view -> {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(8, null, data.getSampleUrl()))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                });
            }

            // Points show only when isJf is 1; integral 20 gives "+20积分". The max-score tag
            // appears only when the integral equals getIsUpLimit().
            if (data.getIsJf() == 1) {
                holder.setTextOrHide(R.id.tv_score, String.format("+%d积分", data.getIntegral()));
                holder.setVisibility(R.id.tv_score, View.VISIBLE);
                if (data.getIntegral() == data.getIsUpLimit()) {
                    holder.setVisibility(R.id.tv_max_score, View.VISIBLE);
                }
            }
        } else if (data.getExamType() == 1) {
            // Unanswered exams are labelled by examType: 1 not answered, 0 not started, 2 ended.
            // Any other type leaves tv_state as the recycled row last set it.
            holder.setTextOrHide(R.id.tv_state, "未作答");
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_B99D85));
        } else if (data.getExamType() == 0) {
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_c6));
            holder.setTextOrHide(R.id.tv_state, "未开始");
        } else if (data.getExamType() == 2) {
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(holder.getContext(), com.solmelio.gansu.common.R.color.color_c6));
            holder.setTextOrHide(R.id.tv_state, "已结束");
        }
    }
}
