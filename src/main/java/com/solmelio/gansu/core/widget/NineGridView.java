/*
 * setAdapter builds the child views once. onMeasure picks the column count and cell size from the
 * number of children and stores them in fields, which onLayout then reads, so each layout relies
 * on the measure pass before it. Changing the ratio or detail mode only requests a new layout;
 * showing different images needs setAdapter again.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Grid of up to nine image views taken from a BaseAdapter. One image keeps singleImageRatio
 * (width / height), four are laid out two by two, any other count three to a row. A single image
 * spans the full width in detail mode and two thirds of it otherwise.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int gap;
    private float singleImageRatio = 1f;
    private boolean detailed;
    private int columns = 3;
    private int cellWidth;
    private int cellHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        // Items past the ninth are ignored. Each view is created fresh with a null convertView.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    public void setSingleImageRatio(float ratio) {
        // A zero or negative ratio falls back to a square, which also avoids dividing by zero in
        // onMeasure.
        singleImageRatio = ratio > 0 ? ratio : 1f;
        requestLayout();
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        if (count == 1) {
            columns = 1;
            // For example, 300px of width without detail mode gives a 200px cell; with ratio 1.5,
            // the cell is 133px high.
            cellWidth = detailed ? width : width * 2 / 3;
            cellHeight = (int) (cellWidth / singleImageRatio);
        } else {
            columns = count == 4 ? 2 : 3;
            // Cells are a third of the width even with two columns, so four images fill two
            // thirds. With 300px and a 12px gap at density 3, each cell is (300 - 24) / 3 = 92px.
            cellWidth = (width - 2 * gap) / 3;
            cellHeight = cellWidth;
        }
        // Rounds up: 5 images in 3 columns make 2 rows.
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // For example, 2 rows of 92px plus one 12px gap give 196px, plus the vertical padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                rows * cellHeight + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is i % columns and the row is i / columns; with four images, index 2
            // lands in row 1, column 0.
            int left = getPaddingLeft() + (i % columns) * (cellWidth + gap);
            int top = getPaddingTop() + (i / columns) * (cellHeight + gap);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
