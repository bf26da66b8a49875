/*
 * Binds one media name chip: it shortens the name for display, stores the result back in the bean
 * as its snap name, and tints the row background when the item is selected.
 */
package com.solmelio.gansu.me.holder;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.me.R;

public class MediaNameHolder extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, Object> {
    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, Object data, int position) {
        // The data must be a MediaIdListBean with a non-null name. Names longer than 6 characters
        // keep their first 5 plus "...", so "ABCDEFG" becomes "ABCDE...", while a 6-character name
        // stays whole.
        MediaIdListBean mediaIdListBean = (MediaIdListBean) data;
        if (mediaIdListBean.getName().length() > 6) {
            mediaIdListBean.setSnapName(mediaIdListBean.getName().substring(0, 5) + "...");
        } else {
            mediaIdListBean.setSnapName(mediaIdListBean.getName());
        }
        holder.getTextView(R.id.tv_media_name).setText(mediaIdListBean.getSnapName());
        LinearLayout linearLayout = holder.getView(R.id.ll_parent);
        // A select value of 1 gets the highlight colour; every other value resets the background
        // to transparent.
        if (mediaIdListBean.getSelect() == 1) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.color_bg_f6_313136));
        } else {
            linearLayout.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.transparent));
        }
    }
}
