/*
 * A NestedScrollView that takes a gesture from its children once the finger moves farther
 * vertically than the system touch slop from where it went down, and passes scroll-position
 * changes to an optional ScrollListener through onScrollChanged3.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomerScrollView extends NestedScrollView {
    /**
     * touchSlop is the density-scaled slop read in each constructor; downY is the raw Y of the
     * last ACTION_DOWN.
     */
    private int downY, touchSlop;
    private ScrollListener scrollListener;

    public CustomerScrollView(Context context) {
        super(context);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // Raw screen Y, so the measured distance doesn't shift as the content scrolls under
            // the finger.
            downY = (int) ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            int moveY = (int) ev.getRawY();
            // e.g. with slop 24 and down at 300, a move to 320 is left to super, while a move to
            // 330 is intercepted and the scroll view handles the drag.
            if (Math.abs(moveY - downY) > touchSlop) {
                return true;
            }
        }
        // Moves within the slop and all other actions fall through to NestedScrollView's own
        // logic.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener means no notification; otherwise it gets the same offsets the view received.
        if (scrollListener != null) {
            scrollListener.onScrollChanged3(l, t, oldl, oldt);
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollChanged3(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
