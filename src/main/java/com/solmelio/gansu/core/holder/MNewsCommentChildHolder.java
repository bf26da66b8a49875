/*
 * Binds a reply inside a comment's nested list into a ShrinkTextView. It prefixes the reply with a
 * speaker header and tells the view how long that header is. After layout, it shows the text
 * expanded or collapsed according to the item's hasExpand flag, using video colours when the
 * adapter is in video mode. Replies that wrap to three or more lines get a shrink listener, and
 * shorter ones forward a tap to the adapter's reply listener.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 资讯评论子评论
 */
public class MNewsCommentChildHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, MNewsCommentResponse> {


    public MNewsCommentChildHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(BaseViewHolder holder, MNewsCommentResponse result, final int position) {
        ShrinkTextView tv_content = holder.getView(R.id.tv_comment_child_content);
        tv_content.setAddPrize(result.getIsWinningNotice() == 1);
        final String content0 = result.getContent();
        String head = "";
        String content;
        // Items without an id, such as the total-count row the parent holder appends, show their
        // content bare with an empty header. Otherwise, level 2 uses "name：" and other levels join
        // name, reply text and replied-to name with tabs before "：". For example, user A at level
        // 2 writing hi gives head A： (length 2) and the text A：hi.
        if (!TextUtils.isEmpty(result.getId())) {
            if (result.getLevel() != 2)
                head = String.format("%s%s%s%s", result.getUserName(),
                        "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t",
                        result.getBeCommentName(),
                        "："
                );
            else
                head = String.format("%s%s", result.getUserName(),
                        "："
                );
            content = String.format("%s%s", head, result.getContent());
        } else {
            content = content0;
        }
        tv_content.setShowHeightLight(result.getHighFlag() == 1);
        tv_content.setHeadContentLength(head.length());
        tv_content.setVideoComment(getAdapter().isVideoComment());
        final String finalContent = content;
        // Posted so that getWidth is read after the view has been laid out, since during binding
        // it can still be 0. The width is handed to setLayoutWidth before any text is set.
        tv_content.post(() -> {
            tv_content.setLayoutWidth(tv_content.getWidth());
            if (result.isHasExpand()) {
                if (((CommentAdapter) getAdapter()).isVideoComment()) {
                    tv_content.showExpandedText(finalContent, R.color.video_content_bg, R.color.color_dd);
                } else {
                    tv_content.setExpandText(finalContent);
                }
            } else {
                if (((CommentAdapter) getAdapter()).isVideoComment()) {
                    tv_content.collapseText(finalContent, R.color.video_content_bg, R.color.color_dd);
                } else {
                    tv_content.setCloseText(finalContent);
                }
            }
            if (tv_content.getLineCount() >= 3) {
                tv_content.setContentListener(new MNewsCommentChildShrinkListener(MNewsCommentChildHolder.this, position, result));
            } else {
                tv_content.setOnClickListener(v -> {
                    if (((CommentAdapter) getAdapter()).getCommentCommentListener() != null) {
                        ((CommentAdapter) getAdapter()).getCommentCommentListener().onMReplyClick(position, result);
                    }
                });
            }
        });
    }
}
