/*
 * Binds one entry of a selectable title list, showing its name and marking the selected entry with
 * a shaded background and a theme-tinted left bar.
 */
package com.solmelio.gansu.subscribe.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeTitleAdapter;

public class SubscribeTitleItemHolder extends BaseItemHolder<SubscribeTitleAdapter, BaseViewHolder, MediaGroupItemBean> {
    private SubscribeTitleAdapter adapter;

    public SubscribeTitleItemHolder(SubscribeTitleAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final BaseViewHolder holder, MediaGroupItemBean baseModel, final int position) {
        TextView textView = holder.getTextView(R.id.tv_title);
        textView.setText(baseModel.getName());

        // Both branches set the background, text colour and bar visibility, so a recycled row
        // never keeps the look of its previous selection state.
        if (baseModel.isSelect()) {
            holder.getView(R.id.item_root).setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.color_F8F9FA_1d1d1e));
            textView.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.common_title));
            View  viewLeftLine = holder.getView(R.id.left_line);
            // The bar's current background is replaced by the result of tinting it with the theme
            // before the bar is shown.
            viewLeftLine.setBackground(ThemeUtils.tintDrawable(viewLeftLine.getBackground()));
            holder.setVisibility(R.id.left_line,View.VISIBLE);
        }else {
            textView.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.common_title));
            holder.getView(R.id.item_root).setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.transparent));
            // INVISIBLE rather than GONE hides the bar while keeping its space in the layout.
            holder.setVisibility(R.id.left_line,View.INVISIBLE);
        }
    }
}
