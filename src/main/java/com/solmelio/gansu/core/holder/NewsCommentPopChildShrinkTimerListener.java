package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * Maps a body tap (onContentClick) to onReplyClick and the expand label (onExpandClick) to onPraiseClick, which
 * marks the reply expanded. It uses the adapter passed in, not holder.getAdapter().
 */
class NewsCommentPopChildShrinkTimerListener implements ShrinkTimerTextView.ToggleListener {

    final NewsCommentPopChildHolder holder;
    final CommentAdapter adapter;

    final int position;
    final CommentBean comment;

    NewsCommentPopChildShrinkTimerListener(NewsCommentPopChildHolder holder, CommentAdapter adapter, int position, CommentBean comment) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onContentClick() {
        // Checked on each toggle, so a listener set after binding still receives events.
        if (adapter.getCommentListener() != null) {
            adapter.getCommentListener().onReplyClick(position, comment);
        }
    }

    @Override
    public void onExpandClick() {
        if (adapter.getCommentListener() != null) {
            adapter.getCommentListener().onPraiseClick(position, comment);
        }
    }
}
