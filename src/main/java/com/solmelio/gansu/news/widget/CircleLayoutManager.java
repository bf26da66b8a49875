package com.solmelio.gansu.news.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView layout manager that places every item on a half circle to the right of a fixed
 * center point, with no scrolling. Each layout pass scraps all views, then adds, measures and
 * positions every item and leaves it transparent and at zero scale. Center and radius are pixel
 * values in the RecyclerView's coordinates; changing either requests a new layout.
 */
public class CircleLayoutManager extends RecyclerView.LayoutManager {
    private final float startAngle = 90; // 起始角度
    private final float endAngle = 270;   // 结束角度
    private int radius;                  // 圆的半径
    private int centerX;                 // 圆心X坐标
    private int centerY;                 // 圆心Y坐标

    public CircleLayoutManager(int radius, int centerX, int centerY) {
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    // 设置圆心位置（支持动态调整）
    public void setCenter(int x, int y) {
        this.centerX = x;
        this.centerY = y;
        requestLayout();
    }

    // 设置半径（支持动态调整）
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 回收子视图
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        detachAndScrapAttachedViews(recycler);

        // 计算角度间隔
        int itemCount = getItemCount();
        // With 3 items the step is 90. Position 2 gets 90 degrees and sits radius pixels above the
        // center, position 1 gets 180 and sits to the right, and position 0 gets 270 and sits
        // below. A single item gets step 0 and sits above.
        float angleStep = itemCount > 1 ? (endAngle - startAngle) / (itemCount - 1) : 0;

        // 逆向遍历保证右→左布局顺序
        for (int i = itemCount - 1; i >= 0; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);

            // 测量子视图
            measureChild(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);

            // 计算顺时针角度（90°→270°）
            float angle = startAngle + (itemCount - 1 - i) * angleStep;
            double rad = Math.toRadians(angle);

            // 计算左上角位置（以子视图中心对齐圆弧）
            int left = (int) (centerX - radius * Math.cos(rad) - width / 2);
            int top = (int) (centerY - radius * Math.sin(rad) - height / 2);

            // 布局子视图
            layoutDecorated(child, left, top, left + width, top + height);

            // 初始化视觉效果
            child.setAlpha(0f);
            child.setScaleX(0f);
            child.setScaleY(0f);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        // With scrolling off in both directions, every item is laid out on each pass regardless of
        // the item count.
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
