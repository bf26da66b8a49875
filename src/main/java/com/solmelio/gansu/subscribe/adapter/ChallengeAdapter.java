/*
 * Lists ChallengeBean items through the multi-type base adapter with a single view type, 1, which
 * is bound to item_challenge_list by PaiChallengeItemHolder. Each item is keyed by its id. The
 * adapter also keeps a challenge id that callers set and read back.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiChallengeItemHolder;

public class ChallengeAdapter extends BaseMultiTypeAdapter<ChallengeBean, BaseViewHolder> {
    private final static String TAG = "z";
    private String challengeId;

    public ChallengeAdapter(Context content) {
        super(content);
        // Type 1 is the only one registered, and getViewType returns it for every item, so every
        // row uses this layout and holder.
        this.addItemType(1, R.layout.item_challenge_list, PaiChallengeItemHolder.class);
    }

    @Override
    protected String getItemKey(ChallengeBean item) {
        // The item's id is the key handed to the base adapter for this item.
        return item.getId();
    }

    public String getChallengeId() {
        return this.challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    @Override
    public int getViewType(ChallengeBean item) {
        return 1;
    }
}
