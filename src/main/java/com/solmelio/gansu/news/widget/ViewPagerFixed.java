/*
 * Wraps ViewPager's touch handling so that an IllegalArgumentException thrown while a touch event
 * is handled is caught, and the event is reported as not handled instead of crashing the page.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图集用的 ViewPager：多指缩放图片时 ViewPager 会因 pointerIndex 越界抛出 IllegalArgumentException，
 * 这里吞掉该异常，手势交给子 View 处理
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false tells the parent that this event was not consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
