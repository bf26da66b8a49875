/*
 * Multi-type adapter for CollectionMediaBean items with one type, bound by CollectionMediaHolder
 * on the same item_collection layout that news collections use. Items are keyed by id. It keeps a
 * selection-mode flag and a click listener and exposes both through getters. Nothing in this class
 * calls the listener.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.CollectionMediaHolder;

/**
 * 我的 > 媒体账号
 *
 */
public class CollectionMediaAdapter extends BaseMultiTypeAdapter<CollectionMediaBean, BaseViewHolder> {


	/**
	 * 收藏媒体账号
	 */
	public static final int TYPE_COLLECTION_MEDIA = 0;
	/**
	 * Null until setListener is called; readers of getListener must handle that.
	 */
	private CollectionMediaClickListener listener;
	/**
	 * Starts false, so delete selection is off until setSelectionMode(true) is called.
	 */
	private boolean selectionMode = false;

	public CollectionMediaAdapter(Context context) {
		super(context);
		addItemType(TYPE_COLLECTION_MEDIA, R.layout.item_collection, CollectionMediaHolder.class);
	}

	/**
	 * 判断是否处于选择模式
	 * @return 是否处于选择模式
	 */
	public boolean isSelectionMode() {
		return selectionMode;
	}

	@Override
	protected int getViewType(CollectionMediaBean item) {
		return TYPE_COLLECTION_MEDIA;
	}

	@Override
	protected String getItemKey(CollectionMediaBean item) {
		return item.getId();
	}


	/**
	 * 取消收藏点击监听器
	 * @return 返回CollectionMediaClickListener对象
	 */
	public CollectionMediaClickListener getListener() {
		return listener;
	}

	/**
	 * Description: 设置可删除状态
	 * @param selectionMode 是否开启可删除及选择模式
	 */
	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
		// Rebinds every row so each visible item reflects the new mode at once.
		notifyDataSetChanged();
	}

	/**
	 * 设置取消收藏监听器
	 * @param listener listener
	 */
	public void setListener(CollectionMediaClickListener listener) {
		this.listener = listener;
	}

	public interface CollectionMediaClickListener {

		void onItemClick(CollectionMediaBean item, int position);
	}
}
