/*
 * A vertical NestedScrollView that takes a gesture away from its children once the finger has
 * moved farther vertically than the system touch slop, and forwards every scroll-position change
 * to an optional ScrollCallbacks.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    /**
     * downY holds the raw screen Y of the last ACTION_DOWN; touchSlop is the density-scaled slop
     * that each constructor reads.
     */
    private int downY, touchSlop;
    public ScrollCallbacks callbacks;

    public CustomScrollView(Context context) {
        super(context);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            downY = (int) ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            int moveY = (int) ev.getRawY();
            // Only vertical distance counts; e.g. with slop 16 and down at 500, a move to 510 goes
            // to super, while a move to 520 is intercepted.
            if (Math.abs(moveY - downY) > touchSlop) {
                return true;
            }
        }
        // Other actions, and moves within the slop, keep NestedScrollView's own intercept logic.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback is optional and gets the same new and old offsets the view received.
        if (callbacks != null) {
            callbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface ScrollCallbacks {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
