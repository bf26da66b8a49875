/*
 * Shows SubscribeEntryBean entries in a list with one registered view type, 1, laid out with
 * item_suscribe_entry and bound by SubscribeEntryHolder.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.SubscribeEntryBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.SubscribeEntryHolder;

public class SubscribeEntryAdapter extends BaseMultiTypeAdapter<SubscribeEntryBean, BaseViewHolder> {

    public SubscribeEntryAdapter(Context context) {
        super(context);
        this.addItemType(1, R.layout.item_suscribe_entry, SubscribeEntryHolder.class);
    }

    @Override
    protected int getViewType(SubscribeEntryBean item) {
        // All entries use type 1, the only type the constructor registers.
        return 1;
    }

    @Override
    protected String getItemKey(SubscribeEntryBean item) {
        // Entries are keyed by their title.
        return item.getTitle();
    }
}
