package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.haohaohu.autoscrolltextview.MarqueeTextView;

/**
 * Marquee title that stops scrolling when it leaves the window, so a recycled list row does not
 * keep a scroll task running.
 */
public class FixMarqueeTextView extends MarqueeTextView {

    public FixMarqueeTextView(Context context) {
        super(context);
    }

    public FixMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
