package com.solmelio.gansu.common.widget;

import android.content.Context;

/**
 * The default list divider (shape_divider in common_line colour).
 */
public class ItemDividerDecoration extends ListDividerDecoration {

    public ItemDividerDecoration(Context context) {
        super(context);
    }
}
