/*
 * Binds one saved media row for CollectionMediaAdapter. It shows the title and the publish time
 * from the entry's nested data object, and a delete icon that is visible only in the adapter's
 * selection mode. Taps on edit_ll go to the adapter's listener along with the entry and its
 * position.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CollectionMediaAdapter;

/**
 * 我的收藏单条item
 */
public class CollectionMediaHolder extends BaseItemHolder<CollectionMediaAdapter, CommonViewHolder, CollectionMediaBean> {

    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, CollectionMediaBean entry, int position) {
        // Read on every bind, so switching modes takes a rebind of the visible rows.
        boolean isEditMode = getAdapter().isSelectionMode();

        ImageView edit_iv = holder.getImageView(R.id.edit_iv);
        edit_iv.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        edit_iv.setImageResource(isEditMode ? R.drawable.ic_delete_red : R.drawable.ic_delete_red);

        TextView content_tv = holder.itemView.findViewById(R.id.content_tv);
        // getData() is used without a check, so every entry needs a data object or binding throws.
        content_tv.setText(entry.getData().getTitle());

        // DateUtils2 chooses among the three patterns; an empty result hides date_tv.
        String time = DateUtils2.formatPublishTime(entry.getData()
                .getPublishTime(), "HH:mm", "MM-dd", "yyyy-MM-dd");
        holder.setTextOrHide(R.id.date_tv, time);

        holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no adapter or no listener set, a tap does nothing.
                if (getAdapter() != null && getAdapter().getListener() != null) {
                    getAdapter().getListener().onItemClick(entry, position);
                }
            }
        });
    }
}
