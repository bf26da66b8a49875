package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.VoteItemHolder;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

/**
 * The options of a vote. The chosen option ids are kept keyed by the hash of the id.
 */
public class VoteItemAdapter extends BaseMultiTypeAdapter<VoteItemBean, BaseViewHolder> {

    public static final int TYPE_VOTE_ITEM = 1;

    private final SparseArray<String> selected = new SparseArray<>();
    private boolean validDate;
    private int progressMax;
    private boolean showResult;

    public VoteItemAdapter(Context context) {
        super(context);
        registerViewType(TYPE_VOTE_ITEM, R.layout.item_vote, VoteItemHolder.class);
    }

    @Override
    protected int getViewType(VoteItemBean item) {
        return TYPE_VOTE_ITEM;
    }

    @Override
    protected String getItemKey(VoteItemBean item) {
        return item.getId();
    }

    /**
     * A single choice replaces the selection; otherwise the option is toggled, up to maxChecked.
     */
    public void selectItem(String id, int maxChecked, boolean singleSelect) {
        int key = id.hashCode();
        if (singleSelect) {
            selected.clear();
            selected.put(key, id);
        } else if (selected.get(key) != null) {
            selected.remove(key);
        } else if (selected.size() < maxChecked) {
            selected.put(key, id);
        }
        notifyDataSetChanged();
    }

    public SparseArray<String> getSelectedItems() {
        return selected;
    }

    public SparseArray<String> getSelectedMap() {
        return selected;
    }

    public void setValidDate(boolean validDate) {
        this.validDate = validDate;
    }

    /**
     * While the vote runs, results show only to users who have voted.
     */
    public boolean isPercentMode() {
        return validDate;
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
    }

    public int getTotalVotes() {
        return progressMax;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public boolean isShowAmount() {
        return showResult;
    }
}
