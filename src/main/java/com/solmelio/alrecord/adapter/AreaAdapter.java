/*
 * Binds each ChallengeAreaBean's name into a one-layout list row; the base adapter supplies the
 * data handling and asks this class only for the row layout, the view type and the binding.
 */
package com.solmelio.alrecord.adapter;

import android.content.Context;

import com.solmelio.alrecord.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaBean;

/**
 * The areas of a challenge, one name per row.
 */
public class AreaAdapter extends BaseListAdapter<ChallengeAreaBean, BaseViewHolder> {

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ChallengeAreaBean item) {
        // The name is passed as is; the holder decides what a missing name shows.
        holder.setTextOrHide(R.id.tv_area_name, item.getName());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_al_area;
    }

    @Override
    public int getItemType(int position) {
        // A single view type, so getLayoutRes ignores its argument.
        return 0;
    }
}
