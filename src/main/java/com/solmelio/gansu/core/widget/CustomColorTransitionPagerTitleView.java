package com.solmelio.gansu.core.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title whose colour blends between the normal and selected colours while the pager scrolls.
 * Built with boldSelected true, the selected title is also drawn bold.
 */
public class CustomColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private final boolean boldSelected;

    public CustomColorTransitionPagerTitleView(Context context) {
        this(context, false);
    }

    public CustomColorTransitionPagerTitleView(Context context, boolean boldSelected) {
        super(context);
        this.boldSelected = boldSelected;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBold(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBold(false);
    }

    private void setBold(boolean bold) {
        if (boldSelected) {
            getPaint().setFakeBoldText(bold);
            invalidate();
        }
    }
}
