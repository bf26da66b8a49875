/*
 * Extends the shared news list adapter with a take-hand row type. Items with content type 13 in
 * certain list modes get their own layout, bound by PaiHolder, and all other items keep the
 * parent's mapping. After the parent binds a row, the row click is set again, with a guard against
 * positions past the end of the data list.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiHolder;

public class TakeHandAdapter extends NewsItemAdapter {
    public static final int TYPE_TAKE_HAND = 131;

    private String title;

    public TakeHandAdapter(Context context) {
        super(context);
        addItemType(TYPE_TAKE_HAND, R.layout.news_item_take_hand, PaiHolder.class);
    }

    @Override
    public int getViewType(NewsItemBean newsItemBean) {

        // For example, contentType 13 with listMode 209 returns 131. contentType 13 with listMode
        // 5, or contentType 11 with listMode 111, goes to super.getViewType.
        if (newsItemBean.getContentType() == 13 && (listMode == 111
                || listMode == 209
                || listMode == 210
                || listMode == 16
        )) {
            return TYPE_TAKE_HAND;
        }
        return super.getViewType(newsItemBean);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // This is set after super binds, so it replaces any click listener the parent put on the
        // item view, because a View keeps only one.
        holder.getItemView().setOnClickListener(v -> {
             if (itemClickListener != null) {
             // Skips the click when the bound position no longer lies inside dataList, for example
             // after the list shrank without a rebind.
             if (position >= dataList.size()) {
             return;
             }
             itemClickListener.itemClick(position, dataList.get(position));
             }
        });
    }
}
