package com.solmelio.gansu.rft.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The card row's layout: a horizontal line of cards that scrolls only while scrolling is enabled.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
