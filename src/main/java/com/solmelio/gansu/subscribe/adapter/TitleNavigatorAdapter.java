/*
 * Text tabs for MagicIndicator's CommonNavigator, built from a title list and paired with a
 * CustomPagerIndicator. Each tab is a CustomColorTransitionPagerTitleView with 20 dp side padding
 * and 17 text size. Its color moves between color_47 and black as selection changes. Tapping a tab
 * only reports its index to the OnTitleClickListener; switching the page is left to that listener.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomPagerIndicator;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private OnTitleClickListener listener;
    private Activity activity;

    public TitleNavigatorAdapter(List<String> titles, OnTitleClickListener listener, Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // A null title list counts as zero tabs.
        return titles == null ? 0 : titles.size();
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new CustomPagerIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
       CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setPadding(DensityUtils2.dp2px(20f), 0, DensityUtils2.dp2px(20f), 0);
        // Colors are resolved from the stored activity, not from the context passed in.
        titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_47));
        titleView.setTextSize(17f);
        titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
        // Called without a null check, so the constructor must receive a listener; index is the
        // tab position captured for this view.
        titleView.setOnClickListener(v -> listener.onTitleClick(index));
        return titleView;
    }

    public interface OnTitleClickListener {
        public void onTitleClick(int index);
    }
}
