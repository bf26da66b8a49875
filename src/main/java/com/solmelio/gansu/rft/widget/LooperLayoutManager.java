package com.solmelio.gansu.rft.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items in a row that wraps around: after the last item comes the first again, either way.
 * Only the horizontal, not reversed, form is laid out (the radio channel row); adapter positions stay
 * 0..count-1, so a snapped view's position is its item's index.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    public LooperLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        int left = getChildCount() > 0 ? getDecoratedLeft(getChildAt(0)) : getPaddingLeft();
        int first = getChildCount() > 0 ? getPosition(getChildAt(0)) % getItemCount() : 0;
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount() && left < getWidth() - getPaddingRight(); i++) {
            left += addItem(recycler, (first + i) % getItemCount(), left, false);
        }
    }

    /** Adds the item at x (its right edge at x when before is true); returns its width. */
    private int addItem(RecyclerView.Recycler recycler, int position, int x, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int left = before ? x - width : x;
        layoutDecorated(view, left, getPaddingTop(), left + width, getPaddingTop() + getDecoratedMeasuredHeight(view));
        return width;
    }

    private boolean isShown(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getPosition(getChildAt(i)) == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int count = getItemCount();
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            while (getDecoratedRight(last) - dx < getWidth() - getPaddingRight()) {
                int next = (getPosition(last) + 1) % count;
                if (isShown(next)) {
                    // every item is on screen: stop at the end instead of leaving a gap
                    dx = Math.max(0, getDecoratedRight(last) - (getWidth() - getPaddingRight()));
                    break;
                }
                addItem(recycler, next, getDecoratedRight(last), false);
                last = getChildAt(getChildCount() - 1);
            }
        } else if (dx < 0) {
            View first = getChildAt(0);
            while (getDecoratedLeft(first) - dx > getPaddingLeft()) {
                int previous = (getPosition(first) - 1 + count) % count;
                if (isShown(previous)) {
                    dx = Math.min(0, getDecoratedLeft(first) - getPaddingLeft());
                    break;
                }
                addItem(recycler, previous, getDecoratedLeft(first), true);
                first = getChildAt(0);
            }
        }
        offsetChildrenHorizontal(-dx);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
        return dx;
    }
}
