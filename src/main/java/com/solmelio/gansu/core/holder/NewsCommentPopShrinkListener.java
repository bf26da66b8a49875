/*
 * Forwards a body tap on a comment's ShrinkTextView to the holder's mItemActionListener as
 * onCommentActionClick. The tap is forwarded only while that listener is set and the holder's
 * adapter reports reply mode; the expand action is ignored.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

class NewsCommentPopShrinkListener implements ShrinkTextView.ContentListener {

    final NewsCommentPopHolder holder;
    final int position;
    final CommentBean comment;

    NewsCommentPopShrinkListener(NewsCommentPopHolder holder, int position, CommentBean comment) {
        this.holder = holder;

        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onContentClick() {

        if (holder.mItemActionListener != null && holder.getAdapter().isReplyMode()) {
            holder.mItemActionListener.onCommentActionClick(position, comment);
        }
    }

    @Override
    public void onExpandClick() {

    }
}
