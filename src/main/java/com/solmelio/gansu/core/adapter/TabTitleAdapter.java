/*
 * Builds MagicIndicator tabs for a ViewPager. Each string gets a coloured title view, the line
 * indicator takes the theme colour, and tapping a title switches the pager to that page.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.WeMediaFont;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @description：公用tab适配器，含滑动、title、下划线
 */
public class TabTitleAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private ViewPager viewPager;
    private final WeMediaFont wemediaFont;

    public TabTitleAdapter(List<String> titles, ViewPager viewPager) {
        // Keeps the caller's list, so getCount and the titles follow later changes to it once the
        // navigator is told to refresh.
        this.titles = titles;
        this.viewPager = viewPager;
        // Reads the wemedia style from the app theme once, at construction.
        wemediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        // Reads the indicator colour from the theme on each call, so a rebuilt navigator picks up
        // theme changes.
        indicator.setColors(ThemeUtils.getThemeColor());
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
        // The normal and selected text colours are resource colours, not the theme colour the
        // indicator uses.
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_tit_66_99));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_center_text_22_dd));
        titleView.setTextSize(16);
        titleView.setText(titles.get(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the title's own page, captured when the view is built.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
