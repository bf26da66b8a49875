/*
 * AppBarLayout behavior that puts its own OverScroller into the inherited private scroller field
 * by reflection, so the scroller the inherited fling code uses is one this class can also reach.
 * When a nested pre-scroll arrives, it aborts any fling still running on that scroller before
 * passing the scroll on.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
  private OverScroller scroller;

  /**
   * This constructor never creates the scroller, leaving it null; the null check in
   * onNestedPreScroll covers that case.
   */
  public CustomBehavior() {
    super();
  }

  public CustomBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScroller(context);
  }

  private void initScroller(Context context) {
    // The early return keeps a repeated call from replacing a scroller that may already be in use.
    if (scroller != null) {
      return;
    }
    scroller = new OverScroller(context);
    // 通过反射替换祖先类中的scroller变量
    try {
      // Walks up from the parent class to the first class declaring a field named scroller
      // (HeaderBehavior's). Any failure is ignored, leaving only this class's scroller.
      Field field = null;
      for (Class<?> cls = CustomBehavior.class.getSuperclass(); cls != null && field == null; cls = cls.getSuperclass()) {
        try {
          field = cls.getDeclaredField("scroller");
        } catch (NoSuchFieldException ignored) {
        }
      }
      field.setAccessible(true);
      field.set(this, scroller);
    } catch (Exception e) {}
  }


  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child,
      MotionEvent event) {
    return super.onTouchEvent(parent, child, event);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child,
      View target, int dx, int dy, int[] consumed, int type) {
    // 嵌套滚动开始时停止正在进行的惯性滑动
    if (scroller != null && scroller.computeScrollOffset()) {
      // Stopping the app bar's fling before delegating keeps it from moving on its own while the
      // nested child drives the scroll.
      scroller.abortAnimation();
    }
    super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
  }
}
