/*
 * Binds a string row with a selection marker: the text goes into tv_name, and the icon shows the
 * selected drawable only at the adapter's selected position.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.SelectStringAdapter;

/**
 * 通用 字符串+选栏样式的Item
 */
public class SelectStringHolder extends BaseItemHolder<SelectStringAdapter,CommonViewHolder,String> {
    public SelectStringHolder(SelectStringAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder commonViewHolder, String s, int position) {
        commonViewHolder.setTextOrHide(R.id.tv_name,s);
        // The normal drawable is applied first on every bind, so a recycled row that was selected
        // earlier is reset before the position check.
        commonViewHolder.getImageView(R.id.iv_select).setBackgroundResource(R.drawable.live_report_normal);
        if(getAdapter().getSelectedPosition() ==position){
            commonViewHolder.getImageView(R.id.iv_select).setBackgroundResource(R.drawable.ic_item_select);
        }
    }
}
