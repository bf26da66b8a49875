/*
 * Shows a single shield label as a text chip whose selected state follows the label's checked
 * flag, so the chip's selector styling reflects the current choice.
 */
package com.solmelio.gansu.news.holder;

import android.widget.TextView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.main.LabelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.ShieldLabelAdapter;

public class ShieldLabelItemHolder extends BaseItemHolder<ShieldLabelAdapter, CommonViewHolder, LabelBean> {
    public ShieldLabelItemHolder(ShieldLabelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, LabelBean bean, int position) {
        TextView tv = holder.getView(R.id.tv_label);
        tv.setText(bean.getLabel());
        // Re-applied on every bind, so a recycled row always shows the checked state of its
        // current bean.
        tv.setSelected(bean.isChecked());
    }

}
