package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button whose pill-shaped solid background colour is set from code.
 */
public class FlexibleButton extends AppCompatTextView {

    public FlexibleButton(Context context) {
        this(context, null);
    }

    public FlexibleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Solid pill background of the given colour, and enabled or not. */
    public void setSolidColorAndEnabled(int color, boolean enabled) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 100);
        background.setColor(color);
        setBackground(background);
        setEnabled(enabled);
    }
}
