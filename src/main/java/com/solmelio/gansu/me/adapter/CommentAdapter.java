/*
 * Supplies received-comment rows whose holder comes from one adapter-wide code, not from each
 * item. Both registered types inflate the same layout and differ only by holder class. The code
 * starts at 0, TYPE_NEWS, so rows use the news holder until setViewTypeCode changes it.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.MediaReceivedCommentHolder;
import com.solmelio.gansu.me.holder.NewsReceivedCommentHolder;

public class CommentAdapter extends BaseMultiTypeAdapter {

    private int viewType;

    public int getViewTypeCode() {
        return viewType;
    }

    public void setViewTypeCode(int viewTypeCode) {
        this.viewType = viewTypeCode;
    }

    public static final int TYPE_NEWS = 0;

    public static final int TYPE_MEDIA = 1;

    public CommentAdapter(Context context) {
        super(context);
        registerItemType(TYPE_NEWS, R.layout.item_mine_comment, NewsReceivedCommentHolder.class);
        registerItemType(TYPE_MEDIA, R.layout.item_mine_comment, MediaReceivedCommentHolder.class);
    }

    @Override
    protected int getViewType(Object data) {
        return viewType;
    }

    @Override
    protected String getItemId(Object data) {
        return null;
    }
}
