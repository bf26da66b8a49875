/*
 * Supplies MagicIndicator's CommonNavigator with a fixed number of image-only tabs. For each
 * index, getTitleView inflates the image_indicator layout into a CommonPagerTitleView. It then
 * swaps the indicator image between the selected and unselected drawables as the navigator reports
 * selection changes. getIndicator supplies no indicator view. The tab count is fixed at
 * construction.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ImageNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Captured from getTitleView. createIndicatorView reads it, so that method works only after
     * getTitleView has stored a context.
     */
    private Context context;
    private int lastIndex=-1;
    private int count;

    public ImageNavigatorAdapter(int count) {
        this.count = count;
    }

    private LinearLayout createIndicatorView() {
        // Inflated without a parent, so the view is returned unattached for setContentView to
        // place.
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.image_indicator, null);
    }

    @Override
    public int getCount() {
        return count;
    }
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Must be stored before createIndicatorView runs, since the inflater is built from this
        // field.
        this.context = context;
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Lets the indicator image draw outside the title view's bounds.
        titleView.setClipChildren(false);
        final LinearLayout contentView = createIndicatorView();

        titleView.setContentView(contentView);

        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int i, int i1) {
                // Looks the image up in the content view captured for this index, so each tab
                // changes only its own image.
                ImageView imageView = contentView.findViewById(R.id.indicator_image);
                imageView.setImageResource(R.drawable.recommend_indicator_unselect);
            }

            @Override
            public void onLeave(int i, int i1, float v, boolean b) {
            }

            @Override
            public void onSelected(int i, int i1) {
                ImageView imageView = contentView.findViewById(R.id.indicator_image);
                imageView.setImageResource(R.drawable.recommend_indicator_seleted);
            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {
            }
        });

        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
