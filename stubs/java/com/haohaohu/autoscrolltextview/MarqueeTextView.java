// Stand-in for AutoScrollTextView's MarqueeTextView (com.haohaohu, not served here): a one-line text that
// scrolls left once, one pixel every `speed` ms, until the end of the text is in view.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    private int speed = 6;
    private int scrollPos;
    private IMarqueeListener marqueeListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int end = (int) getPaint().measureText(getText().toString()) - (getWidth() - getPaddingLeft() - getPaddingRight());
            if (scrollPos == 0 && marqueeListener != null) {
                marqueeListener.onStart();
            }
            if (scrollPos >= end) {
                if (marqueeListener != null) {
                    marqueeListener.onFinish();
                }
                return;
            }
            scrollTo(++scrollPos, 0);
            postDelayed(this, speed);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    /** Scrolls from the start again after delay ms. */
    public void postStartScroll(int delay) {
        stopScroll();
        scrollPos = 0;
        scrollTo(0, 0);
        postDelayed(step, delay);
    }

    public void stopScroll() {
        removeCallbacks(step);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMarqueeListener(IMarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }
}
