/*
 * Binds one hot-search result row. It shows a 1-based rank number colored by position, followed by
 * the entry's value text. The adapter's current type decides whether the row's divider is hidden.
 */
package com.solmelio.gansu.main.holder;

import android.graphics.Color;
import android.view.View;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class HotSearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, CommonViewHolder, GetHotSearchListResponse.GetHotSearchResponse> {

    public HotSearchItemHolder(SearchHistoryAdapter sectionAdapter) {
        super(sectionAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, GetHotSearchListResponse.GetHotSearchResponse data, int position) {
        // Position 0 shows "1" and position 9 shows "10".
        holder.setTextOrHide(R.id.tv_idx, String.format("%d", position + 1));
        // Only TYPE_HOT changes the divider. Other types keep whatever visibility the view
        // already has.
        if (getAdapter().getCurrentType() == SearchHistoryAdapter.TYPE_HOT) {
            holder.setVisibility(R.id.v_line, View.GONE);
        }
        // The first three positions each get their own color. Position 3 and every later one share
        // a single fallback color, so only the top three ranks stand out.
        if (position == 0) {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#FE2E46"));
        } else if (position == 1) {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#FE6601"));
        } else if (position == 2) {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#FDAB3D"));
        } else {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#cccccc"));
        }
        // The search text comes from the response item's value and goes through setTextOrHide, the
        // same as the rank.
        holder.setTextOrHide(R.id.tv_hot_search, data.getValue());
    }
}
