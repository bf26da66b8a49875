/*
 * Shows LabelBean entries in a list with one registered view type, 1, which uses item_label_list
 * and ShieldLabelItemHolder.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.main.LabelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.ShieldLabelItemHolder;

public class ShieldLabelAdapter extends BaseMultiTypeAdapter<LabelBean, BaseViewHolder> {
    public ShieldLabelAdapter(Context context) {
        super(context);
        this.addItemType(1, R.layout.item_label_list, ShieldLabelItemHolder.class);
    }

    @Override
    protected int getViewType(LabelBean item) {
        // Every label maps to type 1, the only type registered in the constructor.
        return 1;
    }

    @Override
    protected String getItemKey(LabelBean item) {
        // The label text itself serves as the item key.
        return item.getLabel();
    }
}
