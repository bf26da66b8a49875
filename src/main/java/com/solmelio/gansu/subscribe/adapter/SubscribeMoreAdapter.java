/*
 * Multi-type adapter for subscription "more" lists, keyed by item id. Every item's view type is
 * the adapter-wide defaultViewType rather than anything in the item. Only TYPE_MORE is registered,
 * bound by FollowMoreItemHolder with item_subs_more. pageSize and keyword are stored for callers
 * and not read here.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.FollowMoreItemHolder;

public class SubscribeMoreAdapter extends BaseMultiTypeAdapter<SubscribeBean, BaseViewHolder> {
    public static final int TYPE_MORE = 0;
    public static final int TYPE_HEADER = 1;
    private int pageSize;

    private String keyword;


    /**
     * Package-private and changeable through setDefaultViewType; it applies to all items at once.
     */
    int defaultViewType = TYPE_MORE;

    public String getKeyword() {
        return keyword;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getDefaultViewType() {
        return defaultViewType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDefaultViewType(int defaultViewType) {
        this.defaultViewType = defaultViewType;
    }

    @Override
    protected String getKey(SubscribeBean data) {
        return data.getId();
    }

    public SubscribeMoreAdapter(Context context, int pageSize) {
        super(context);
        this.pageSize = pageSize;
        addType(TYPE_MORE, R.layout.item_subs_more, FollowMoreItemHolder.class);
    }

    @Override
    protected int getViewType(SubscribeBean data) {
        // All items share one type; with the default TYPE_MORE they use the only registered
        // layout.
        return defaultViewType;
    }
}
