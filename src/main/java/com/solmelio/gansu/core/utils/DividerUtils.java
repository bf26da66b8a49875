/*
 * Builds the list divider as a spacing decoration whose thickness and colour come from resources;
 * getDivider returns a fresh one on each call, like createDivider, so no two lists share a
 * decoration.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;

/**
 * The thin grey line between rows of the news lists.
 */
public class DividerUtils {

    public static ItemSpacingDecoration createDivider(Context context) {
        return new ItemSpacingDecoration.SpacingDecorationBuilder(context)
                .setSpacing(R.dimen.lrecyclerview_divider_height)
                .setColor(R.color.common_line)
                .build();
    }

    public static ItemSpacingDecoration getDivider(Context context) {
        return createDivider(context);
    }
}
