/*
 * Multi-type adapter for CollectionBean items with a single type, bound by CollectionHolder on
 * item_collection and keyed by item id. It stores a selection-mode flag and a click listener and
 * exposes both through getters. Nothing in this class calls the listener itself; it only holds it
 * for code that reads getListener.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.CollectionHolder;

public class CollectionAdapter extends BaseMultiTypeAdapter<CollectionBean, BaseViewHolder> {


    /**
     * 收藏新闻
     */
    public static final int TYPE_COLLECTION = 0;
    /**
     * Stays null until setListener is called, so readers of getListener must allow for null.
     */
    private CollectionClickListener listener;
    /**
     * Starts false, so delete selection is off until setSelectionMode(true) is called.
     */
    private boolean selectionMode = false;

    public CollectionAdapter(Context context) {
        super(context);
        addItemType(TYPE_COLLECTION, R.layout.item_collection, CollectionHolder.class);
    }

    /**
     * 判断是否处于选择模式
     *
     * @return 是否处于选择模式
     */
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    protected int getViewType(CollectionBean item) {
        return TYPE_COLLECTION;
    }

    @Override
    protected String getItemKey(CollectionBean item) {
        return item.getId();
    }


    /**
     * 取消收藏新闻点击监听器
     *
     * @return 返回CollectionClickListener对象
     */
    public CollectionClickListener getListener() {
        return listener;
    }

    /**
     * Description: 设置可删除状态
     *
     * @param selectionMode 是否开启可删除及选择模式
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // All rows are rebound so every visible item picks up the new mode.
        notifyDataSetChanged();
    }

    /**
     * 设置取消收藏监听器
     *
     * @param listener listener
     */
    public void setListener(CollectionClickListener listener) {
        this.listener = listener;
    }

    public interface CollectionClickListener {

        void onItemClick(CollectionBean item, int position);
    }
}
