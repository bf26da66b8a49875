/*
 * Shows the same ranked hot-search row as the response-based holder, but for plain strings. The
 * rank is position plus one, colored by position, and the string itself fills the search text.
 */
package com.solmelio.gansu.main.holder;

import android.graphics.Color;
import android.view.View;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class HotSearchMainItemHolder extends BaseItemHolder<SearchHistoryAdapter, CommonViewHolder, String> {

    public HotSearchMainItemHolder(SearchHistoryAdapter sectionAdapter) {
        super(sectionAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, String data, int position) {
        // The rank is 1-based. Only TYPE_HOT hides the divider; other types leave it as it is.
        holder.setTextOrHide(R.id.tv_idx, String.format("%d", position + 1));
        if (getAdapter().getCurrentType() == SearchHistoryAdapter.TYPE_HOT) {
            holder.setVisibility(R.id.v_line, View.GONE);
        }
        // Positions 0, 1 and 2 take three separate colors. From position 3 on, every rank uses the
        // same fallback color, so a ten-item list shows three distinct colors and seven matching
        // ones.
        if (position == 0) {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#FE2E46"));
        } else if (position == 1) {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#FE6601"));
        } else if (position == 2) {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#FDAB3D"));
        } else {
            holder.setTextColor(R.id.tv_idx, Color.parseColor("#cccccc"));
        }
        holder.setTextOrHide(R.id.tv_hot_search, data);
    }
}
