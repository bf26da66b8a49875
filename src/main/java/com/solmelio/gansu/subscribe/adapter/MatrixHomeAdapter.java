/*
 * Shows matrix entries in a grid whose row size is switched for the whole list at once. layoutMode
 * is returned as the view type of every item, and both modes bind through MatrixGrideHomeHolder
 * with either the big or the small layout.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MatrixGrideHomeHolder;

public class MatrixHomeAdapter extends BaseMultiTypeAdapter<MatrixBean, BaseViewHolder> {
    public static final int TYPE_BIG = 0;
    public static final int TYPE_SMALL = 1;
    /**
     * Holds TYPE_BIG (0) or TYPE_SMALL (1). As an int field it starts at 0, so every item gets the
     * big layout until setLayoutMode changes it.
     */
    private int layoutMode;

    public MatrixHomeAdapter(Context context) {
        super(context);
        addItemType(TYPE_BIG, R.layout.item_matrix_home_big, MatrixGrideHomeHolder.class);
        addItemType(TYPE_SMALL, R.layout.item_matrix_home_small, MatrixGrideHomeHolder.class);
    }

    @Override
    protected String getItemKey(MatrixBean response) {
        // Every item gets a null key.
        return null;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    @Override
    protected int getViewType(MatrixBean response) {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }
}
