/*
 * Lists hot-list entries with one holder class over two layouts, chosen for each item by whether
 * it has a cover image.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.GansuHotNewsHolder;

/**
 * 热榜列表：无封面的条目排名画在标题里，有封面的条目用单独的排名角标
 */
public class HotNewsAdapter extends BaseMultiTypeAdapter<Hot24Response, CommonViewHolder> {
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_COVER = 2;

    public HotNewsAdapter(Context context) {
        super(context);
        addItemType(TYPE_TEXT, R.layout.item_gansu_hot_news, GansuHotNewsHolder.class);
        addItemType(TYPE_COVER, R.layout.item_gansu_hot_news_cover, GansuHotNewsHolder.class);
    }

    @Override
    protected int getViewType(Hot24Response item) {
        // A null or empty cover counts as none, so such an item gets the text layout.
        return TextUtils.isEmpty(item.getCoverImg()) ? TYPE_TEXT : TYPE_COVER;
    }

    @Override
    protected String getItemKey(Hot24Response item) {
        // The base adapter gets each item's objectId as its key.
        return item.getObjectId();
    }
}
