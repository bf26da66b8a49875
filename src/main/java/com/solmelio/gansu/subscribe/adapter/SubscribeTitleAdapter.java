/*
 * Single-type adapter for media group title items, keyed by id and registered as view type 0 with
 * SubscribeTitleItemHolder. selectItem keeps one selected item: it clears the first selected item
 * it finds, marks the item at the given position, and refreshes just those rows.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.SubscribeTitleItemHolder;

public class SubscribeTitleAdapter extends BaseMultiTypeAdapter<MediaGroupItemBean, BaseViewHolder> {
    public static final int TYPE_TITLE = 1;

    public SubscribeTitleAdapter(Context context) {
        super(context);
        addType(0, R.layout.item_subs_title, SubscribeTitleItemHolder.class);
    }

    @Override
    protected String getKey(MediaGroupItemBean data) {
        return data.getId();
    }

    public void selectItem(int position) {
        // Stops at the first selected item, relying on at most one being selected. Example: with
        // item 2 selected, selectItem(5) clears 2, sets 5 and refreshes both rows. selectItem(2)
        // clears and re-sets 2, refreshing it twice.
        for (int i = 0; i < getDataList().size(); i++) {
            MediaGroupItemBean item = getDataList().get(i);
            if (item.isSelect()) {
                item.setSelect(false);
                notifyItemChanged(i);
                break;
            }
        }
        MediaGroupItemBean mediaGroupItemBean = getDataList().get(position);
        mediaGroupItemBean.setSelect(true);
        notifyItemChanged(position);

    }

    @Override
    protected int getViewType(MediaGroupItemBean data) {
        return 0;
    }

}
