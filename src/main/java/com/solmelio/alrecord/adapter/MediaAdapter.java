/*
 * Lists MediaIdListBean accounts by name, with the tick view shown only for the one whose select
 * flag is 1; one layout and one view type for every row.
 */
package com.solmelio.alrecord.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.alrecord.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;

/**
 * The user's media accounts; the selected one (select == 1) shows a tick.
 */
public class MediaAdapter extends BaseListAdapter<MediaIdListBean, BaseViewHolder> {

    public MediaAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MediaIdListBean item) {
        holder.setTextOrHide(R.id.tv_media_name, item.getName());
        // Any select value other than 1, including 0, hides the tick with GONE, so it takes no
        // space.
        holder.setVisibility(R.id.iv_media_select, item.getSelect() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_al_media;
    }

    @Override
    public int getItemType(int position) {
        // A single view type, so getLayoutRes ignores its argument.
        return 0;
    }
}
