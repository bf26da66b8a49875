/*
 * Forwards a body tap on a comment's ShrinkTextView to the holder's mItemActionListener as
 * onItemClick with the bound position and response. This happens only when that listener is set
 * and the adapter is in reply mode; expand clicks do nothing.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

class NewsMCommentPopShrinkListener implements ShrinkTextView.ContentListener {

    final NewsMCommentPopHolder holder;
    final int position;
    final MNewsCommentResponse response;

    NewsMCommentPopShrinkListener(NewsMCommentPopHolder holder, int position, MNewsCommentResponse response) {
        this.holder = holder;
        this.position = position;
        this.response = response;

    }

    @Override
    public void onContentClick() {

        if (holder.mItemActionListener != null && holder.getAdapter().isReplyMode()) {
            holder.mItemActionListener.onItemClick(position, response);
        }

    }

    @Override
    public void onExpandClick() {

    }
}
