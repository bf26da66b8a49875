package com.solmelio.gansu.core.utils;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Keeps a tab indicator in step with its ViewPager: page scrolls and selections move the
 * indicator.
 */
public class IndicatorBinder {

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
