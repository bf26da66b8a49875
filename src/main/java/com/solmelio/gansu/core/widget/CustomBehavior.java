package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout behavior that installs its own OverScroller, so a running fling can be stopped when
 * nested scrolling starts.
 */
public class CustomBehavior extends AppBarLayout.Behavior {
  private OverScroller scroller;

  /**
   * This constructor does not create the scroller. It stays null, and onNestedPreScroll then skips
   * the abort.
   */
  public CustomBehavior() {
    super();
  }

  public CustomBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScroller(context);
  }

  private void initScroller(Context context) {
    if (scroller != null) {
      return;
    }
    scroller = new OverScroller(context);
    // 通过反射替换祖父类中的mScroller变量
    try {
      // Looks two superclasses above the runtime class for a field named mScroller. Any failure is
      // ignored, leaving only this class's scroller.
      Field field = this.getClass().getSuperclass().getSuperclass()
          .getDeclaredField("mScroller");
      field.setAccessible(true);
      field.set(this, scroller);
    } catch (Exception e) {}
  }


  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child,
      MotionEvent event) {
    int action = event.getActionMasked();
    return super.onTouchEvent(parent, child, event);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child,
      View target, int dx, int dy, int[] consumed, int type) {
    // 嵌套滚动开始时停止正在进行的惯性滑动
    if (scroller != null && scroller.computeScrollOffset()) {
      scroller.abortAnimation();
    }
    super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
  }
}
