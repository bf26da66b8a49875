package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * Maps a body tap (onContentClick) to onMReplyClick and the expand label (onExpandClick) to onMPraiseClick, which
 * marks the reply expanded. It uses the adapter passed in, not holder.getAdapter().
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
    public void onContentClick() {
        // Checked on each toggle; while no pop listener is set, toggles are ignored.
        if (adapter.getPopListener() != null) {
            adapter.getPopListener().onMReplyClick(position, response);
        }
    }

    @Override
    public void onExpandClick() {
        if (adapter.getPopListener() != null) {
            adapter.getPopListener().onMPraiseClick(position, response);
        }
    }
}
