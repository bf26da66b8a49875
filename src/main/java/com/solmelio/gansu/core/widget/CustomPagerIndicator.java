package com.solmelio.gansu.core.widget;

import android.content.Context;

import com.solmelio.gansu.core.utils.theme.ThemeUtils;

/**
 * The app's tab indicator already coloured with the current theme colour.
 */
public class CustomPagerIndicator extends CustomLinePageIndicator {

    public CustomPagerIndicator(Context context) {
        super(context);
        setColors(ThemeUtils.getThemeColor());
    }
}
