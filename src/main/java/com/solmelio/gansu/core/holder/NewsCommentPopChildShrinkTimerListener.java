package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * Maps expand to onExpandClick and collapse to onContentClick on the comment listener. It uses the
 * adapter passed in, not holder.getAdapter().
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
    public void onExpand() {
        // Checked on each toggle, so a listener set after binding still receives events.
        if (adapter.getCommentListener() != null) {
            adapter.getCommentListener().onExpandClick(position, comment);
        }
    }

    @Override
    public void onCollapse() {
        if (adapter.getCommentListener() != null) {
            adapter.getCommentListener().onContentClick(position, comment);
        }
    }
}
