/*
 * Lists news items with a single row type, TYPE_MORE, bound by SubscribeItemHolder, and keys each
 * item by its id. The adapter also carries a position given at construction and a source id set
 * later, both exposed for other code to read.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.SubscribeItemHolder;

public class SubscribeMoreAdapter2 extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {
    public static final int TYPE_MORE = 1;

    /**
     * Starts as the adapterPosition passed to the constructor, and setPosition overwrites it.
     */
    private int position;
    private String sourceId;

    public SubscribeMoreAdapter2(Context context, int adapterPosition) {
        super(context);
        this.position = adapterPosition;
        addItemType(TYPE_MORE, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean itemBean) {
        return itemBean.getId();
    }

    @Override
    protected int getViewType(NewsItemBean itemBean) {
        return TYPE_MORE;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getPosition() {
        return position;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
