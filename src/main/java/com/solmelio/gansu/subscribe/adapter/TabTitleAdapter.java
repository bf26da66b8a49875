/*
 * Supplies MagicIndicator's CommonNavigator with one title view per entry in titles, plus a line
 * indicator in the theme color, and makes each title tap switch the ViewPager. Tab colors come
 * from the we-media style read once in the constructor, so later changes to the app theme's style
 * are not seen here. getTitleView picks the unselected color from special mode and night mode,
 * while the selected color is always the theme color.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.WeMediaFont;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabTitleAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private ViewPager viewPager;
    /**
     * Captured once from the app theme. getTitleView reads its tab default color for every title.
     */
    private final WeMediaFont mediaFont;


    public TabTitleAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.mediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }


    @Override
    public int getCount() {
        // The tab count follows the current size of the titles list passed in.
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        indicator.setColors(ThemeUtils.getThemeColor());
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
        // Special mode or day mode uses the configured color as parsed, without checking it. Only
        // night mode outside special mode validates the color and falls back to a resource color.
        // For example, special mode during night mode still takes this first branch.
        if (AppThemeInstance.getInstance().isSpecialMode() || !NightModeHelper.getInstance().isNightMode()) {
            titleView.setNormalColor(ColorUtils.parseColor(mediaFont.getListTabDefaultColor()));
            titleView.setSelectedColor(ThemeUtils.getThemeColor());
        } else {
            // fall back to a resource color when the configured tab color is not usable
            if (!ColorUtils.isValidColor(ColorUtils.parseColor(mediaFont.getListTabDefaultColor()))) {
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_center_text_22_99));
            } else {
                titleView.setNormalColor(ColorUtils.parseColor(mediaFont.getListTabDefaultColor()));
            }
            titleView.setSelectedColor(ThemeUtils.getThemeColor());
        }
        // Text size 16 is applied to every title, whichever color branch ran.
        titleView.setTextSize(16);
        titleView.setText(titles.get(index));
        // Tapping a title sets the ViewPager to the index this view was created for.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
