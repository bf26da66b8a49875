/*
 * Shows an integral ranking list plus a closing "no more" row, both built from RankResponse
 * objects. getViewType tells them apart by content, so the footer is added to the data as an
 * ordinary item.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.IntegralRankHolder;
import com.solmelio.gansu.me.holder.IntegralRankNoMoreHolder;

public class RankAdapter extends BaseMultiTypeAdapter<RankResponse, BaseViewHolder> {

    public static final int TYPE_RANK = 0;
    public static final int TYPE_NO_MORE = 1;

    public RankAdapter(Context context) {
        super(context);
        registerItemType(TYPE_RANK, R.layout.item_rank, IntegralRankHolder.class);
        registerItemType(TYPE_NO_MORE, R.layout.item_rank_no_more, IntegralRankNoMoreHolder.class);
    }

    @Override
    protected String getItemId(RankResponse data) {
        return data.getId();
    }

    @Override
    protected int getViewType(RankResponse data) {
        // The footer is recognized only when the id is null or empty and the rank is -1. An item
        // with an empty id and rank 5 still renders as a ranking row.
        if (TextUtils.isEmpty(data.getId()) && data.getRank() == -1) {
            return TYPE_NO_MORE;
        } else {
            return TYPE_RANK;
        }
    }
}
