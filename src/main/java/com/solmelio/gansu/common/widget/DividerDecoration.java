package com.solmelio.gansu.common.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Vertical list divider, either as tall as a drawable and coloured from a colour resource, or of a
 * given colour and height in px.
 */
public class DividerDecoration extends LinearDividerDecoration {

    public DividerDecoration(Context context, int dividerRes, int colorRes, String tag) {
        super(ContextCompat.getDrawable(context, dividerRes).getIntrinsicHeight(), ContextCompat.getColor(context, colorRes));
    }

    public DividerDecoration(int dividerColor, int dividerSize) {
        super(dividerSize, dividerColor);
    }
}
