package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.CommentHolder;
import com.solmelio.gansu.me.holder.MediaCommentHolder;

/**
 * Comment list adapter with two types that share the item_mine_comment layout but use different
 * holders. One type, set through setCurrentViewType, applies to every row and defaults to 0, which
 * is TYPE_COMMENT. Items are untyped Objects and all keys are null.
 */
public class MineCommentAdapter extends BaseMultiTypeAdapter {

    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_MEDIA_COMMENT = 1;

    private int viewType;

    public MineCommentAdapter(Context context) {
        super(context);
        addItemType(TYPE_COMMENT, R.layout.item_mine_comment, CommentHolder.class);
        addItemType(TYPE_MEDIA_COMMENT, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    /**
     * 获取当前viewType
     *
     * @return viewType
     */
    public int getCurrentViewType() {
        return viewType;
    }

    /**
     * 设置viewType
     *
     * @param viewType viewType
     */
    public void setCurrentViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getViewType(Object item) {
        // The item is ignored, so switching the type affects the whole list.
        return viewType;
    }

    @Override
    protected String getItemKey(Object item) {
        return null;
    }


}
