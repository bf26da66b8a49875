/*
 * Shows newspaper issues in a multi-type list with one registered type, so every issue uses
 * news_read_paper_item bound by ShowNewsPaperHolder.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ShowNewsPaperHolder;

public class NewsPaperAdapter extends BaseMultiTypeAdapter<LastPeriodBean, BaseViewHolder> {

    public static final int VIEW_TYPE_PAPER = 0;

    public NewsPaperAdapter(Context context) {
        super(context);
        addItemType(VIEW_TYPE_PAPER, R.layout.news_read_paper_item, ShowNewsPaperHolder.class);
    }

    @Override
    protected int getViewType(LastPeriodBean item) {
        // Every item maps to the single type registered in the constructor.
        return VIEW_TYPE_PAPER;
    }

    @Override
    protected String getItemTitle(LastPeriodBean item) {
        return null;
    }
}
