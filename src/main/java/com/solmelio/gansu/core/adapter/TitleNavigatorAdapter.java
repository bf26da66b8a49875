/*
 * Builds the MagicIndicator tab strip for a ViewPager: one text title per string, plus a line
 * indicator under the selected title. The color getters and create methods are public and
 * overridable, and the navigator callbacks only delegate to them, so a subclass can change colors
 * or views there. Tapping a title moves the pager to that index with a smooth scroll.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    
    private List<String> titles;

    private ViewPager viewPager;

    public TitleNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The number of titles, not of pager pages, sets the tab count, so the two should match.
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return createIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return createTitleView(context , index);
    }

    public int getIndicatorColor(Context context){
        // The indicator takes the current theme color rather than a resource read from the
        // context.
        return ThemeUtils.getThemeColor();
    }

    public int getNormalColor(Context context){
        return ContextCompat.getColor(context, R.color.color_tit_66_99);
    }

    public int getSelectedColor(Context context){
        return ContextCompat.getColor(context, R.color.color_tit_22_dd);
    }

    public IPagerIndicator createIndicator(Context context){
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        linePagerIndicator.setColors(getIndicatorColor(context));
        // MODE_EXACTLY gives the line a fixed width set on the indicator instead of the width of
        // the title.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return linePagerIndicator;
    }


    public IPagerTitleView createTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, true);
        titleView.setMinScale(1f);
        titleView.setTextSize(16);
        titleView.setNormalColor(getNormalColor(context));
        titleView.setSelectedColor(getSelectedColor(context));
        titleView.setText(titles.get(index));
        // The lambda captures index, so each title moves the pager to its own page.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index, true));
        return titleView;
    }
}
