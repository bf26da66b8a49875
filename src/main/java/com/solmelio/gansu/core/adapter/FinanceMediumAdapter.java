/*
 * Tab strip of media, where each tab is one NewsItemBean showing its title. The tab at
 * selectedPosition takes ThemeUtils' theme colour and the others a fixed colour resource.
 * updateSelection redraws only the two rows it is given, so callers must pass the true previous
 * index.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * The media tabs of a finance card; the selected one is drawn in the theme colour.
 */
public class FinanceMediumAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is drawn as selected before any call to updateSelection.
     */
    private int selectedPosition;

    public FinanceMediumAdapter(Context context, List<NewsItemBean> data) {
        super(context, data);
    }

    public void updateSelection(int oldPosition, int newPosition) {
        // The field is set before notifying so that both rebinds see the new index. For example,
        // moving from 0 to 2 rebinds row 0 in the plain colour and row 2 in the theme colour.
        selectedPosition = newPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(newPosition);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, NewsItemBean item) {
        TextView title = holder.getTextView(R.id.tv_title);
        title.setText(item.getTitle());
        // The colour is chosen on every bind from the position, so a recycled view never keeps a
        // stale selection colour.
        title.setTextColor(position == selectedPosition ? ThemeUtils.getThemeColor()
                : ContextCompat.getColor(context, R.color.color_tit_66_99));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_finance_medium;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
