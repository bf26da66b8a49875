/*
 * Maps one layout direction onto a RecyclerView.LayoutManager, so carousel layout code can ask for
 * start, end, size and padding without branching on orientation. The constructor is private, so
 * the only instances are the two anonymous subclasses built by the factories. The horizontal one
 * reads width, left and right, the vertical one reads height, top and bottom, and each InOther
 * method reads the cross axis. Each helper also remembers the total space seen at the last
 * completed layout. A caller that invokes onLayoutCompleted after each pass can then read how far
 * the usable space moved since that pass.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 方向的帮助类
 *
 * 用来决定LayoutManager的布局方式，各种布局操作
 */

public abstract class OrientationHelper {
    /**
     * HORIZONTAL and VERTICAL hold 0 and 1, the same values as RecyclerView.HORIZONTAL and
     * RecyclerView.VERTICAL, so either set can be passed to createOrientationHelper.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final int INVALID_SIZE = Integer.MIN_VALUE;
    protected final RecyclerView.LayoutManager layoutManager;

    /**
     * 当 total space 改变的时候用的
     */
    private int lastTotalSpace = INVALID_SIZE;
    /**
     * Scratch rectangle shared by getTransformedStart and getTransformedEnd; each call overwrites
     * it and reads one edge straight away, so its contents only hold until the next such call on
     * the same helper.
     */
    final Rect tmpRect = new Rect();

    /**
     * Private, so subclasses can only come from the anonymous classes in the factory methods
     * below; the layout manager is fixed for the helper's life.
     */
    private OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getStartAfterPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getTransformedEnd(View view);

    public abstract int getTransformedStart(View view);

    public abstract int getTotalSpace();

    public abstract int getContainerSize();

    public abstract int getTotalSpaceInOther();

    /**
     * Picks the helper by orientation; any value other than 0 or 1 falls out of the switch and
     * throws IllegalArgumentException.
     */
    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        switch (orientation) {
            case HORIZONTAL:
                return createHorizontalHelper(layoutManager);
            case VERTICAL:
                return createVerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // Main-axis coordinate where usable space ends, e.g. width 1080 with right padding
                // 24 gives 1056.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingRight();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                // The cast throws ClassCastException for a view whose params are not
                // RecyclerView.LayoutParams, so only children of this RecyclerView should be
                // passed.
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // Full space the view takes along the axis: measured width plus decoration insets
                // plus both margins, e.g. 300 wide with 8 px insets each side and 10 px margins
                // gives 300 + 16 + 20 = 336.
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedEnd(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // Outer right edge, the decorated right pushed out by the right margin; for a view
                // laid out at its measured size, end minus start equals getDecoratedMeasurement.
                return layoutManager.getDecoratedRight(view) + params.rightMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // Outer left edge, moved back by the left margin.
                return layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingLeft();
            }

            @Override
            public int getMode() {
                // MeasureSpec mode of the width, such as EXACTLY or AT_MOST, as handed down by the
                // RecyclerView.
                return layoutManager.getWidthMode();
            }

            @Override
            public int getModeInOther() {
                return layoutManager.getHeightMode();
            }

            @Override
            public int getTransformedEnd(View view) {
                // Bounding box after the view's matrix transform, with decoration insets included
                // because the second argument is true; only the right edge is kept.
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.right;
            }

            @Override
            public int getTransformedStart(View view) {
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.left;
            }

            @Override
            public int getTotalSpace() {
                // Usable main-axis length, width minus both paddings, e.g. 1080 - 24 - 24 = 1032.
                return layoutManager.getWidth() - layoutManager.getPaddingLeft()
                        - layoutManager.getPaddingRight();
            }

            @Override
            public int getContainerSize() {
                // Unlike getTotalSpace, this is the raw width with padding still included.
                return layoutManager.getWidth();
            }

            @Override
            public int getTotalSpaceInOther() {
                return layoutManager.getHeight() - layoutManager.getPaddingTop()
                        - layoutManager.getPaddingBottom();
            }
        };
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // Vertical counterpart of the horizontal helper: every main-axis value below comes
                // from height, top and bottom, and each InOther value comes from width.
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingBottom();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedEnd(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return layoutManager.getDecoratedTop(view) - params.topMargin;
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingTop();
            }

            @Override
            public int getMode() {
                return layoutManager.getHeightMode();
            }

            @Override
            public int getModeInOther() {
                return layoutManager.getWidthMode();
            }

            @Override
            public int getTransformedEnd(View view) {
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.bottom;
            }

            @Override
            public int getTransformedStart(View view) {
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.top;
            }

            @Override
            public int getTotalSpace() {
                return layoutManager.getHeight() - layoutManager.getPaddingTop()
                        - layoutManager.getPaddingBottom();
            }

            @Override
            public int getContainerSize() {
                return layoutManager.getHeight();
            }

            @Override
            public int getTotalSpaceInOther() {
                return layoutManager.getWidth() - layoutManager.getPaddingLeft()
                        - layoutManager.getPaddingRight();
            }
        };
    }

    /**
     * Difference between the current usable space and the value saved by the last
     * onLayoutCompleted, e.g. 1032 then 1000 after a resize gives -32; before any completed layout
     * it is 0 rather than a value measured against the sentinel.
     */
    public int getTotalSpaceChange() {
        return INVALID_SIZE == lastTotalSpace ? 0 : getTotalSpace() - lastTotalSpace;
    }

    public void onLayoutCompleted() {
        // Must be called once a layout pass finishes, otherwise getTotalSpaceChange keeps
        // comparing against an older pass or stays at 0.
        lastTotalSpace = getTotalSpace();
    }
}
