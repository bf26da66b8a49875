/*
 * Lists search history strings, each bound by PaiSearchItemHolder with the serach_history_item
 * layout. Every entry uses the single TYPE_HISTORY view type and has no key.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiSearchItemHolder;

public class SearchHistoryAdapter extends BaseMultiTypeAdapter<String, BaseViewHolder> {

    @Override
    protected int getViewType(String data) {
        // Returns the only registered type, whatever the string holds.
        return TYPE_HISTORY;
    }

    public static final int TYPE_HISTORY = 0;


    public SearchHistoryAdapter(Context context) {
        super(context);
        addType(TYPE_HISTORY, R.layout.serach_history_item, PaiSearchItemHolder.class);

    }

    @Override
    protected String getKey(String data) {
        return null;
    }
}
