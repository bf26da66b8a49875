/*
 * Reserves a strip of dividerSize after each RecyclerView item, below it for VERTICAL or to its
 * right for HORIZONTAL, and paints that strip beneath the items. Between the start and end insets
 * the strip is filled with dividerColor, and the inset ends are filled with edgePaint. Setters
 * only update fields and paints, which are read on the next offset or draw pass.
 */
package com.solmelio.gansu.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * These are the only orientation values setOrientation accepts; any other value throws.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private int startInset = 0;
    private int endInset = 0;
    private int dividerSize = 0;
    private int dividerColor = 0;
    private boolean showLastDivider = false;
    /**
     * This stays 0, which is fully transparent, unless setEdgeColor is called, so by default the
     * inset ends show whatever lies beneath them.
     */
    private int edgeColor = 0;

    private final Paint dividerPaint = new Paint();
    private final Paint edgePaint = new Paint();

    public LinearDividerDecoration(int dividerSize, int dividerColor) {
        this(VERTICAL, 0, 0, dividerSize, dividerColor, false);
    }

    public LinearDividerDecoration(int orientation, int dividerSize, int dividerColor) {
        this(orientation, 0, 0, dividerSize, dividerColor, false);
    }

    public LinearDividerDecoration(int orientation, int startInset, int endInset,
                                   int dividerSize, @ColorInt int dividerColor) {
        this(orientation, startInset, endInset, dividerSize, dividerColor, false);
    }

    public LinearDividerDecoration(int orientation, int startInset, int endInset,
                                   int dividerSize, @ColorInt int dividerColor, boolean showLastDivider) {
        // Validating through setOrientation means a bad orientation throws
        // IllegalArgumentException from every constructor.
        setOrientation(orientation);
        this.startInset = startInset;
        this.endInset = endInset;
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        dividerPaint.setColor(dividerColor);
        this.showLastDivider = showLastDivider;
        // edgeColor is still 0 at this point, so the edge paint starts out transparent.
        this.edgePaint.setColor(edgeColor);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    public void setStartInset(int startInset) {
        this.startInset = startInset;
    }

    public void setEndInset(int endInset) {
        this.endInset = endInset;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    /**
     * The paint is updated as well as the field, because drawing reads dividerPaint rather than
     * dividerColor.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        dividerPaint.setColor(dividerColor);
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    public void setEdgeColor(@ColorInt int edgeColor) {
        this.edgeColor = edgeColor;
        edgePaint.setColor(edgeColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to draw against.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;

        // With clipToPadding, the divider spans only the padded content width and nothing is
        // painted into the padding. Otherwise it runs across the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        // Skipping the last attached child leaves the final gap unpainted. With no children the
        // count is -1 and the loop does not run.
        int loopCount = showLastDivider ? childCount : childCount - 1;
        for (int i = 0; i < loopCount; i++) {
            View child = parent.getChildAt(i);

            final int top = child.getBottom();
            final int bottom = child.getBottom() + dividerSize;

            // For example, width 300, no padding, insets of 16 and dividerSize 2: the coloured bar
            // runs from x 16 to 284, and the edge bars fill 0 to 16 and 284 to 300. Each bar
            // reaches from the child's bottom down 2 pixels.
            canvas.drawRect(left + startInset, top, right - endInset, bottom, dividerPaint);
            if (startInset > 0) {
                canvas.drawRect(left, top, left + startInset, bottom, edgePaint);
            }
            if (endInset > 0) {
                canvas.drawRect(right - endInset, top, right, bottom, edgePaint);
            }
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;

        // This is the same clipping rule as in drawVertical, applied to height instead of width.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        int loopCount = showLastDivider ? childCount : childCount - 1;
        for (int i = 0; i < loopCount; i++) {
            View child = parent.getChildAt(i);

            final int left = child.getRight();
            final int right = child.getRight() + dividerSize;
            // Here the insets trim the top and bottom of the vertical strip to the right of each
            // child, and the edge bars fill those trimmed ends.
            canvas.drawRect(left, top + startInset, right, bottom - endInset, dividerPaint);
            if (startInset > 0) {
                canvas.drawRect(left, top, right, top + startInset, edgePaint);
            }
            if (endInset > 0) {
                canvas.drawRect(left, bottom - endInset, right, bottom, edgePaint);
            }
        }
        canvas.restore();
    }
}
