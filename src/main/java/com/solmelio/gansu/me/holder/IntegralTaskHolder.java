/*
 * Binds one points task row: the task name, a progress line with the reward amount, and a status
 * button whose text, colours and rounded background depend on whether the task is complete and
 * whether it is the login task. Only the incomplete, non-login case gets a click listener, which
 * forwards the tap to the adapter's view click listener with the bound position.
 */
package com.solmelio.gansu.me.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.integral.IntegralTaskBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

public class IntegralTaskHolder extends BaseItemHolder<IntegralAdapter, CommonViewHolder, IntegralTaskBean> {
    public IntegralTaskHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, IntegralTaskBean data, int position) {
        holder.setTextOrHide(R.id.tv_task, data.getName());
        // A positive reward is wrapped in a font tag that carries the theme's hex colour, while
        // zero or less stays plain text. With 2 of 5 done and 10 points, the line reads
        // "完成2/5个，奖励<font color='…'>10</font>积分".
        String desc = data.getCompleted() > 0 ? String.format("<font color='" + ThemeUtils.getThemeHexColor() + "'>%d</font>", data.getCompleted()) : String.valueOf(data.getCompleted());
        String content = String.format("完成%d/%d个，奖励%s积分", data.getCompletedCount(), data.getTotalCount(), desc);
        holder.setTextOrHide(R.id.tv_task_completion, content);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(8f);
        // The old listener is cleared first because a recycled row may still hold one from an
        // incomplete task.
        holder.getView(R.id.tv_status).setOnClickListener(null);
        // A task counts as complete only when completedCount equals totalCount exactly.
        if (data.getCompletedCount() == data.getTotalCount()) {
            holder.setTextOrHide(R.id.tv_status, "已完成");
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_bb));
            gradientDrawable.setColor(ContextCompat.getColor(holder.getContext(), R.color.color_bg_f9_262628));

        } else {
            // White text is a default that the login branch replaces with the theme colour. The
            // login task shows in progress and gets no click listener.
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.white));
            if (TextUtils.equals(data.getCode(), "login")) {
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), ThemeUtils.getThemeColorResId()));
                holder.setTextOrHide(R.id.tv_status, "进行中");
                gradientDrawable.setColor(ContextCompat.getColor(holder.getContext(), R.color.color_bg_ff_1d1d1e));

            } else {
                holder.setTextOrHide(R.id.tv_status, "去完成");
                gradientDrawable.setColor(ContextCompat.getColor(holder.getContext(), ThemeUtils.getThemeColorResId()));
                holder.getView(R.id.tv_status).setOnClickListener(view -> {
                    if (getAdapter().getViewClickListener() != null) {
                        getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                    }
                });
            }
        }
        holder.getView(R.id.tv_status).setBackground(gradientDrawable);

    }
}
