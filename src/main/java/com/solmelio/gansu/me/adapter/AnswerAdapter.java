/*
 * Adapter for a list of AnswerBean items with a single view type: each row is inflated from
 * item_answer and bound by AnswerHolder. Each item is keyed by its id.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.AnswerHolder;

/**
 * 我的回答列表适配器.
 *
 */
public class AnswerAdapter extends BaseMultiTypeAdapter<AnswerBean, BaseViewHolder> {

	/**
	 * 回答
	 */
	public static final int TYPE_ANSWER = 0;

	public AnswerAdapter(Context context) {
		super(context);
		// Every item maps to TYPE_ANSWER, so this single registration covers all rows.
		addItemType(TYPE_ANSWER, R.layout.item_answer, AnswerHolder.class);
	}

	@Override
	protected int getViewType(AnswerBean item) {
		return TYPE_ANSWER;
	}

	@Override
	protected String getItemKey(AnswerBean item) {
		return item.getId();
	}
}
