/*
 * Binds a second-level reply row in a micro-comment list. It builds a prefix from the author name,
 * adding a reply word and the replied-to name when there is one. After layout, it hands prefix
 * plus content to a ShrinkTimerTextView. Rows of three or more lines get an expand/collapse
 * listener, and shorter rows forward taps to the adapter's pop listener as a reply. Rows without
 * an id skip all of this and only restyle their content from the seventh character on.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 微评论二级评论item
 */
public class NewsMCommentPopChildHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentAdapter adapter) {
        super(adapter);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(BaseViewHolder holder, MNewsCommentResponse entity, int position) {
        CommentAdapter adapter = getAdapter();
        ShrinkTimerTextView child = holder.getView(R.id.tv_comment_child_content);
        child.setShowHeightLight(entity.getHighFlag() == 1);
        String content = entity.getContent();
        String time = DateUtils2.formatTime(entity.getCreateTime(), true);

        String headText = "";
        // Level 2 replies always show just the author. For other levels the reply form is used
        // only when a replied-to name exists.
        if (entity.getLevel() == 2) {//二级
            headText = String.format("%s%s", entity.getUserName(), "：");
        } else {
            if (TextUtils.isEmpty(entity.getBeCommentName())) {
                headText = String.format("%s%s", entity.getUserName(), "：");
            } else {
                headText = String.format("%s%s%s%s", entity.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", entity.getBeCommentName(), "：");
            }
        }
        if (!TextUtils.isEmpty(entity.getId())) {
            // Prefix length and time are set before posting, so they are already in place when the
            // text is applied after layout.
            child.setHeadContentLength(headText.length());
            child.setTime(time);
            String finalHeadText = headText;
            // Deferred until after layout because getWidth() is 0 on a freshly bound view. The
            // line count checked below also needs the text laid out at that width.
            child.post(() -> {
                child.setLayoutWidth(child.getWidth());
                // hasExpand is set to true only by NewsMCommentPopHolder's onMPraiseClick
                // callback, so a reply expanded there is rebound in its expanded form.
                if (entity.isHasExpand()) {
                    child.setExpandText(finalHeadText + content);
                } else {
                    child.setCloseText(finalHeadText + content);
                }
                if (child.getLineCount() >= 3) {//评论展开和收起
                    child.setContentListener(new NewsMCommentPopChildShrinkTimerListener(this, adapter, position, entity));
                } else {
                    child.setOnClickListener(v -> {
                        if (adapter.getPopListener() != null) {
                            adapter.getPopListener().onMReplyClick(position, entity);
                        }
                    });
                }
            });
        } else {
            SpannableString spannableString = new SpannableString(content);
            // Both spans start at index 6, so this assumes content has at least six characters.
            // The first six keep normal size and colour, and the rest are scaled to 80% and
            // greyed.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            child.setText(spannableString);
        }
    }


}
