package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.holder.BaseViewHolder;

/**
 * Adapter of the comment lists whose rows offer a reply action and a link to the commented item.
 */
public class CommentAdapter2<T> extends BaseMultiTypeAdapter<T, BaseViewHolder> {

    public interface OnReplyListener {
        void onReply(String commentId, String userName);
    }

    public OnReplyListener replyListener;
    /** Rows show the link to the item the comment belongs to. */
    public boolean showLink;
    private boolean replyMode;

    public CommentAdapter2(Context context) {
        super(context);
    }

    @Override
    protected int getViewType(T item) {
        return 0;
    }

    public boolean isReplyMode() {
        return replyMode;
    }
}
