/*
 * Binds one reply comment into a ShrinkTextView. The text prefers txt and falls back to content,
 * and it gets an author prefix when an id is present. After a post, the view's width is fed to the
 * text view, and the text is expanded or collapsed from the item's flag and the adapter's expanded
 * state. Texts of three or more lines get a shrink listener, and shorter ones forward taps to the
 * reply callback.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

public class NewsCommentChildHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, CommentBean> {

    public NewsCommentChildHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(BaseViewHolder holder, CommentBean info, int position) {
        ShrinkTextView tvCommentContent = holder.getView(R.id.tv_comment_child_content);
        String content = "";
        // txt is used when non-empty, and content is used otherwise.
        if (TextUtils.isEmpty(info.getTxt())) {
            content = info.getContent();
        } else {
            content = info.getTxt();
        }
        String userName = "";
        // Without an id, userName stays empty, so the head length passed below is 0 and no name is
        // prefixed.
        if (!TextUtils.isEmpty(info.getId())) {
            //若回复的id与当前评论的cid相同，格式为 评论人：评论内容
            if (TextUtils.equals(info.getFirstCommentId(), info.getReplyId())) {
                // When firstCommentId equals replyId, the prefix is just "name：". For example,
                // "Li：" gives a head length of 3.
                userName = String.format("%s%s", info.getUsername(), "：");
            } else {
                //若回复的id与当前评论的cid不相同，格式为 评论人 回复 回复人：评论内容
                userName = String.format("%s%s%s%s", info.getUsername(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", info.getReplyUsername(), "：");
            }
            //拼接人名
            content = String.format("%s%s", userName, content);
        }

        tvCommentContent.setShowHeightLight(info.getHighFlag() == 1);
        //设置昵称长度
        tvCommentContent.setHeadContentLength(userName.length());
        //设置是否视频评论
        tvCommentContent.setVideoComment(getAdapter().isExpanded());
        //设置奖的显示
        tvCommentContent.setAddPrize(info.getIsWinningNotice() == 1);

        String finalContent = content;
        // Posting runs the rendering later on the UI thread, when the view's width can be read and
        // passed to setLayoutWidth.
        tvCommentContent.post(() -> {
            tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
            if (info.isHasExpand()) {
                if (getAdapter().isExpanded()) {
                    tvCommentContent.showExpandedText(finalContent, R.color.video_content_bg, R.color.color_dd);
                } else {
                    tvCommentContent.setExpandText(finalContent);
                }
            } else {
                if (getAdapter().isExpanded()) {
                    tvCommentContent.collapseText(finalContent, R.color.video_content_bg, R.color.color_dd);
                } else {
                    tvCommentContent.setCloseText(finalContent);
                }
            }
            // The line count read after the text is set decides the handling. Three or more lines
            // hand taps to the shrink listener, and shorter text opens a reply.
            if (tvCommentContent.getLineCount() >= 3) {
                tvCommentContent.setContentListener(new NewsCommentChildShrinkListener(this, position, info));
            } else {
                tvCommentContent.setOnClickListener(view -> {
                    if (getAdapter().getCommentListener() != null) {
                        getAdapter().getCommentListener().onReplyClick(position, info);
                    }
                });
            }
        });
    }
}
