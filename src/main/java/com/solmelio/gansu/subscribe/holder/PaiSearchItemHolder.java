/*
 * Binds one search-history string as a numbered row whose delete icon forwards clicks to the
 * adapter's view click listener with the row position.
 */
package com.solmelio.gansu.subscribe.holder;

import android.view.View;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SearchHistoryAdapter;

public class PaiSearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, BaseViewHolder, String> {

    public PaiSearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, String s, int position) {
        // Numbering is one-based: position 0 with "cat" shows "1.cat".
        viewHolder.setTextOrHide(R.id.tv_item_name, (position + 1) + "." + s);
        // A new listener is set on each bind, so the captured position always matches the item
        // currently bound.
        viewHolder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

    }
}
