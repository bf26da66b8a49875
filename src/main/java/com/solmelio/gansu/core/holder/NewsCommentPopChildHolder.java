/*
 * Binds one child comment inside a pop-up comment list as a single text that starts with a "user："
 * or "user reply other：" head. Rows with an id go through ShrinkTimerTextView. It is given the
 * head length and formatted time, then after layout shows the expanded or the collapsed text
 * according to the bean's hasExpand flag. Rows without an id are drawn as a styled SpannableString
 * instead. This covers the summary entries that the parent holders here append.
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
import com.solmelio.gansu.dao.model.response.news.CommentBean;

public class NewsCommentPopChildHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, CommentBean> {

    public NewsCommentPopChildHolder(CommentAdapter adapter) {
        super(adapter);
    }


    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder holder, CommentBean data, final int position) {
        CommentAdapter adapter = getAdapter();
        ShrinkTimerTextView tvCommentChildContent = ((ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content));
        tvCommentChildContent.setShowHeightLight(data.getHighFlag() == 1);
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();
        String time = DateUtils2.formatTime(data.getCreateTime(), true);
        String head;
        // When the reply target is the first-level comment itself, the short head without "reply
        // to" is used. TextUtils.equals counts two nulls as equal, so a bean with neither id set
        // also takes this branch.
        if (TextUtils.equals(data.getFirstCommentId(), data.getReplyId())) {
            head = String.format("%s%s", data.getUsername(), "：");
        } else if (TextUtils.isEmpty(data.getReplyUsername())) {
            // An empty replyUsername also falls back to the short "user：" head.
            head = String.format("%s%s", data.getUsername(), "：");
        } else {
            // Example: user A replying to B gives "A\t<reply word>\tB：", with tabs around the
            // localized reply word.
            head = String.format("%s%s%s%s",
                    data.getUsername(),
                    "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t",
                    data.getReplyUsername(),
                    "：");
        }
        if (!TextUtils.isEmpty(data.getId())) {
            // Head length and time are set before post, so they are already in place when the
            // deferred text update runs.
            tvCommentChildContent.setHeadContentLength(head.length());
            tvCommentChildContent.setTime(time);
            tvCommentChildContent.post(() -> {
                tvCommentChildContent.setLayoutWidth(tvCommentChildContent.getWidth());
                // hasExpand is set to true by the parent holders' praise callbacks, which makes
                // this row show its expanded text on the next bind.
                if (data.isHasExpand())
                    tvCommentChildContent.setExpandText(head + content);
                else
                    tvCommentChildContent.setCloseText(head + content);
                // getLineCount is read after the text is set at the measured width. Three or more
                // lines install the shrink listener, and shorter text gets a plain tap that asks
                // for a reply.
                if (tvCommentChildContent.getLineCount() >= 3) {
                    tvCommentChildContent.setContentListener(new NewsCommentPopChildShrinkTimerListener(this,
                            adapter,
                            position,
                            data));
                } else {
                    tvCommentChildContent.setOnClickListener(v -> {
                        if (adapter.getCommentListener() != null) {
                            // Reports this child row's position in the nested list together with
                            // its bean.
                            adapter.getCommentListener().onReplyClick(position, data);
                        }
                    });
                }
            });
        } else {
            SpannableString more = new SpannableString(content);
            // The first six characters keep normal size and colour; from index 6 to the end the
            // text is 70% size and grey.
            more.setSpan(new RelativeSizeSpan(0.7f), 6, content.length()
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            more.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length()
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCommentChildContent.setText(more);
        }


    }


}
