/*
 * Shows selectable theme styles with one row type bound by ThemeHolder, and provides no item id.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeStyle;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.ThemeHolder;

public class ThemeAdapter extends BaseMultiTypeAdapter<ThemeStyle, BaseViewHolder> {

    public ThemeAdapter(Context context) {
        super(context);

        // Type 0 is the only registered type, and getViewType returns 0 for every style.
        registerItemType(0, R.layout.item_theme, ThemeHolder.class);
    }

    @Override
    protected String getItemId(ThemeStyle data) {
        return null;
    }

    @Override
    protected int getViewType(ThemeStyle data) {
        return 0;
    }
}
