/*
 * Binds a plain search-history string into a SearchHistoryAdapter row and caps the text view's
 * width so that a long entry cannot grow past roughly half the screen.
 */
package com.solmelio.gansu.main.holder;

import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class CustomSearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, CommonViewHolder, String> {

    public CustomSearchItemHolder(SearchHistoryAdapter sectionAdapter) {
        super(sectionAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, String data, int position) {
        TextView tvSearch = holder.getTextView(R.id.tv_search_history);
        // The cap is half the screen width minus 55dp. On a 1080-pixel-wide screen at density 3,
        // that is 540 minus 165, or 375 pixels.
        tvSearch.setMaxWidth(DensityUtils2.getScreenWidth(holder.getContext()) / 2 - DensityUtils2.dp2px(55f));
        tvSearch.setText(data);
    }
}
