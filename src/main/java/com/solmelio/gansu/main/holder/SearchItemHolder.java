/*
 * Binds a numbered search-history row. Taps on its delete icon go to the adapter's view click
 * listener, which receives the adapter, the tapped view and the row position.
 */
package com.solmelio.gansu.main.holder;

import android.view.View;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class SearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, CommonViewHolder, String> {

    public SearchItemHolder(SearchHistoryAdapter sectionAdapter) {
        super(sectionAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, String data, int position) {
        // Prefixes the 1-based position, so "news" at position 0 reads "1.news".
        holder.setTextOrHide(R.id.tv_item_name, (position + 1) + "." + data);
        // Each bind replaces the previous listener, and the new one captures the position passed
        // to this bind.
        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the adapter has no listener set, taps on the icon do nothing.
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick((BaseListAdapter) getAdapter(), v, position);
                }
            }
        });
    }
}
