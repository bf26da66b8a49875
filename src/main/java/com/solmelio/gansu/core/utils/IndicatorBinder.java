/*
 * Connects a MagicIndicator to a ViewPager or a ViewPager2 so that scroll offsets, page selections
 * and scroll-state changes reach the indicator as they happen.
 */
package com.solmelio.gansu.core.utils;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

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

    public static void bind(MagicIndicator indicator, ViewPager2 viewPager) {
        // Each call registers another callback that is not removed here, so binding the same pager
        // twice delivers every event to the indicator twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
