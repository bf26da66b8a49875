/*
 * Routes clicks on a child comment's ShrinkTextView to the adapter's pop listener. A tap on the
 * body calls onMReplyClick and the expand action calls onMPraiseClick, each with the bound
 * position and response. The listener is fetched at click time, so a click while none is set does
 * nothing.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

class MNewsCommentChildShrinkListener implements ShrinkTextView.ContentListener {

    final MNewsCommentChildHolder holder;
    final int position;
    final MNewsCommentResponse response;

    MNewsCommentChildShrinkListener(MNewsCommentChildHolder holder, int position, MNewsCommentResponse response) {
        this.holder = holder;

        this.position = position;
        this.response = response;
    }

    @Override
    public void onContentClick() {

        if (holder.getAdapter().getPopListener() != null){
            holder.getAdapter().getPopListener().onMReplyClick(position,response);
        }

    }

    @Override
    public void onExpandClick() {
        if (holder.getAdapter().getPopListener() != null){
            holder.getAdapter().getPopListener().onMPraiseClick(position,response);
        }

    }
}
