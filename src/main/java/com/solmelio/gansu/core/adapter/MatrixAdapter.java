/*
 * Lists MatrixBean items in one of four row layouts, each with its own holder, and the public
 * viewType field picks the layout for every row at once. The adapter also keeps a filter id and a
 * selected position for other code to read, and changing the selection rebinds the whole list.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.NewsMatrixHolder;
import com.solmelio.gansu.core.holder.NewsOfficeHolder;
import com.solmelio.gansu.core.holder.OfficeItemBannerHolder;
import com.solmelio.gansu.core.holder.OfficeItemHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

public class MatrixAdapter extends BaseMultiTypeAdapter<MatrixBean, BaseViewHolder> {

    public static final int TYPE_OFFICE = 0;
    public static final int TYPE_MEDIA_OFFICE = 1;
    public static final int TYPE_MATRIX_LIST = 2;
    public static final int TYPE_BANNER = 3;


    private String filterId;

    private int selectedPosition = 0;

    public MatrixAdapter(Context context) {
        super(context);

        registerItemType(TYPE_OFFICE, R.layout.item_office, NewsOfficeHolder.class);
        registerItemType(TYPE_MEDIA_OFFICE, R.layout.item_news_media_office, OfficeItemHolder.class);
        registerItemType(TYPE_BANNER, R.layout.news_item_office_banner, OfficeItemBannerHolder.class);

        registerItemType(TYPE_MATRIX_LIST, R.layout.item_news_media_matrix_list, NewsMatrixHolder.class);
    }

    @Override
    protected String getItemKey(MatrixBean item) {
        return item.getId();
    }

    public String getFilterId() {
        return filterId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getViewTypeValue() {
        return viewType;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row rebinds, since the previously selected row is not tracked separately.
        notifyDataSetChanged();
    }


    /**
     * Public and also set by setViewType; neither path notifies, so a change shows only on the
     * next bind.
     */
    public int viewType = TYPE_OFFICE;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getViewType(MatrixBean item) {
        return this.viewType;
    }
}
