/*
 * Lets the library's colour transition run, then adds scaling. onEnter and onLeave map the
 * page-change percentage linearly between minScale and full size. onSelected and onDeselected swap
 * the typeface only when bold was requested at construction.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title that fades its colour and grows from minScale to full size while its page comes in;
 * optionally bold while selected.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.75F;
    private final boolean boldSelected;

    public ScaleTransitionPagerTitleView(Context context) {
        this(context, false);
    }

    public ScaleTransitionPagerTitleView(Context context, boolean boldSelected) {
        super(context);
        this.boldSelected = boldSelected;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The title grows from minScale at 0 to 1 at 1; with 0.75, half entered gives 0.875.
        float scale = minScale + (1.0F - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter and shrinks from 1 to minScale, again giving 0.875 at half.
        float scale = 1.0F + (minScale - 1.0F) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (boldSelected) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (boldSelected) {
            // Only bold-enabled titles are reset to the plain typeface; others keep whatever
            // typeface they were given.
            setTypeface(Typeface.DEFAULT);
        }
    }
}
