/*
 * Shows challenge tasks as a list with one row type, type 1, laid out by item_challenge_task and
 * bound by ChallengeTaskItemHolder.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeTaskBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.ChallengeTaskItemHolder;

public class ChallengeTaskAdapter extends BaseMultiTypeAdapter<ChallengeTaskBean, BaseViewHolder> {

    public ChallengeTaskAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_challenge_task, ChallengeTaskItemHolder.class);
    }

    @Override
    protected String getItemKey(ChallengeTaskBean itemBean) {
        // The key is the title's String hash written in decimal. For example, title "ab" gives
        // 97*31+98 = 3105, so the key is "3105". Two titles with the same hash share a key, and a
        // null title throws NullPointerException.
        return itemBean.getTitle().hashCode() + "";
    }

    @Override
    public int getViewType(ChallengeTaskBean itemBean) {
        return 1;
    }
}
