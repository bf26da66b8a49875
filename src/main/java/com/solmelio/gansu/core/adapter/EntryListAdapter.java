/*
 * Registers its one view type in the constructor, so every row uses the entry layout and
 * NewsEntryListHolder. Item holders are keyed by entry id, which lets findHolder reach the holder
 * bound for a given entry.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.NewsEntryListHolder;
import com.solmelio.gansu.dao.model.response.news.EntryBean;

/**
 * The user's sign-ups, one row per entry, bound by NewsEntryListHolder.
 */
public class EntryListAdapter extends BaseMultiTypeAdapter<EntryBean, BaseViewHolder> {

    public static final int TYPE_ENTRY = 1;

    /** Set when the list shows the signed-in user's own entries. */
    private boolean mine;

    public EntryListAdapter(Context context) {
        super(context);
        registerViewType(TYPE_ENTRY, R.layout.item_entry_list, NewsEntryListHolder.class);
    }

    public void setFlag(boolean mine) {
        this.mine = mine;
    }

    @Override
    protected int getViewType(EntryBean item) {
        return TYPE_ENTRY;
    }

    @Override
    protected String getItemKey(EntryBean item) {
        // Entries with a null id all share one item holder under the key "1:null", since the base
        // adapter joins the type and key with a colon.
        return item.getEntryId();
    }

    /**
     * Narrows the return type so callers need no cast; the result is null when no entry with that
     * key has been bound yet.
     */
    @Override
    public NewsEntryListHolder findHolder(int viewType, String key) {
        return (NewsEntryListHolder) super.findHolder(viewType, key);
    }
}
