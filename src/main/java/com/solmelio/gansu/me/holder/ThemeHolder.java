package com.solmelio.gansu.me.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeStyle;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ThemeAdapter;

/**
 * Binds one theme choice: label, cover image and a selected or unselected mark.
 */
public class ThemeHolder extends BaseItemHolder<ThemeAdapter, CommonViewHolder, ThemeStyle> {
    public ThemeHolder(ThemeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ThemeStyle data, int position) {
        holder.setTextOrHide(R.id.tv_name, data.getLabel());
        holder.setImageRes(R.id.iv_cover, data.getBackgroundRes());
        // isSelected() picks the selected icon. Both icons are set explicitly so recycled rows never
        // keep a stale mark.
        holder.setImageRes(R.id.iv_select, data.isSelected() ? R.drawable.theme_select : R.drawable.theme_unselect);
    }
}
