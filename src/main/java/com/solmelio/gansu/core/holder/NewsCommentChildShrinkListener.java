/*
 * Routes clicks on a child comment's ShrinkTextView to the adapter's comment listener. A body tap
 * calls onReplyClick and the expand action calls onPraiseClick with the bound position and
 * comment. The listener is read on each click, so a missing listener turns the click into a no-op.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

class NewsCommentChildShrinkListener implements ShrinkTextView.ContentListener {

    final NewsCommentChildHolder holder;
    final int position;
    final CommentBean comment;

    NewsCommentChildShrinkListener(NewsCommentChildHolder holder, int position, CommentBean comment) {
        this.holder = holder;

        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onContentClick() {

        if (holder.getAdapter().getCommentListener() != null){
            holder.getAdapter().getCommentListener().onReplyClick(position,comment);
        }

    }

    @Override
    public void onExpandClick() {
        if (holder.getAdapter().getCommentListener() != null){
            holder.getAdapter().getCommentListener().onPraiseClick(position,comment);
        }
    }
}
