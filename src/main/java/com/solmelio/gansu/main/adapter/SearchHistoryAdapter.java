/*
 * Renders search lists with one of four registered row layouts and holders. The layout is chosen
 * by the adapter-wide currentType, not by each item, so all rows share one type at a time. Callers
 * pick which registered type applies by calling setCurrentType.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.CustomSearchItemHolder;
import com.solmelio.gansu.main.holder.HotSearchItemHolder;
import com.solmelio.gansu.main.holder.HotSearchMainItemHolder;
import com.solmelio.gansu.main.holder.SearchItemHolder;

public class SearchHistoryAdapter extends BaseMultiTypeAdapter {

    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_HOT_MAIN = 3;

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    private int currentType;

    public SearchHistoryAdapter(Context context) {
        super(context);
        addItemType(TYPE_HISTORY, R.layout.serach_history_item, SearchItemHolder.class);
        addItemType(TYPE_HOT, R.layout.item_hot_serach, HotSearchItemHolder.class);
        addItemType(TYPE_HOT_MAIN, R.layout.item_hot_serach_main, HotSearchMainItemHolder.class);
        addItemType(TYPE_CUSTOM, R.layout.item_search_historty_custom, CustomSearchItemHolder.class);
    }

    @Override
    protected int getViewType(Object o) {
        // The item is ignored. currentType starts at 0, which is TYPE_HISTORY.
        return currentType;
    }

    @Override
    protected String getItemKey(Object item) {
        return null;
    }
}
