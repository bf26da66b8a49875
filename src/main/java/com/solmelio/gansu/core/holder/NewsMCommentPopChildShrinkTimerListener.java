package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * Maps expand to onExpandClick and collapse to onContentClick on the pop listener. It uses the
 * adapter passed in, not holder.getAdapter().
 */
class NewsMCommentPopChildShrinkTimerListener implements ShrinkTimerTextView.ToggleListener {

    final NewsMCommentPopChildHolder holder;
    final CommentAdapter adapter;

    final int position;
    final MNewsCommentResponse response;

    NewsMCommentPopChildShrinkTimerListener(NewsMCommentPopChildHolder holder, CommentAdapter adapter, int position, MNewsCommentResponse response) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.response = response;
    }

    @Override
    public void onExpand() {
        // Checked on each toggle; while no pop listener is set, toggles are ignored.
        if (adapter.getPopListener() != null) {
            adapter.getPopListener().onExpandClick(position, response);
        }
    }

    @Override
    public void onCollapse() {
        if (adapter.getPopListener() != null) {
            adapter.getPopListener().onContentClick(position, response);
        }
    }
}
