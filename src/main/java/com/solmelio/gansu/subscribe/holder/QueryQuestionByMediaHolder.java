/*
 * Binds one row of the questions put to a media account: the asker's portrait, name, signature and
 * time, the question text, whether it has been answered, and its praise count. The row object is
 * cast to QueryQuestionDetailResponse, so the adapter must hand this holder only that type.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.subscribe.R;

/**
 * 订阅号收到的问政：提问人、内容、时间、是否已回复与点赞数
 */
public class QueryQuestionByMediaHolder extends BaseItemHolder {

    public QueryQuestionByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, Object o, int position) {
        QueryQuestionDetailResponse question = (QueryQuestionDetailResponse) o;
        // Without a portrait URL the placeholder circle is set, which also replaces an image left
        // by an earlier row in a reused view.
        if (!TextUtils.isEmpty(question.getUserPortrait())) {
            viewHolder.loadCircleImage(R.id.iv_quest_img, question.getUserPortrait());
        } else {
            viewHolder.setImageRes(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        viewHolder.getTextView(R.id.tv_quest_name).setText(question.getUserName());
        viewHolder.setTextOrHide(R.id.tv_quest_sign, question.getUserSign());
        viewHolder.setTextOrHide(R.id.tv_quest_time, DateUtils2.formatFriendlyTime(question.getCreateTime(), false));
        viewHolder.setTextOrHide(R.id.qa_personal_content, question.getContent());
        TextView tvStatus = viewHolder.getTextView(R.id.qa_status);
        // A question counts as answered when its reply list has at least one entry. A null or
        // empty list shows the unanswered label on the theme background with white text.
        if (question.getList() != null && !question.getList().isEmpty()) {
            tvStatus.setText(viewHolder.getContext().getString(R.string.has_replay));
            tvStatus.setBackgroundResource(R.drawable.shape_f2_radio_3);
            tvStatus.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_99));
        } else {
            tvStatus.setText(viewHolder.getContext().getString(R.string.string_unanswered));
            tvStatus.setBackgroundResource(R.drawable.shape_theme_radio_3);
            tvStatus.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.white));
        }
        viewHolder.setTextOrHide(R.id.qa_praise_count, NumberFormatUtils.formatCount(question.getPraiseCount()));
    }
}
