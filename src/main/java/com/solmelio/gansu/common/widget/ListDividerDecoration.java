/*
 * Reserves room under every RecyclerView item equal to the divider drawable's intrinsic height. It
 * draws that drawable over the items between adjacent children, inset on each side by
 * horizontalInset beyond the parent's padding. The drawable is recoloured once in the constructor
 * and reused for every child by resetting its bounds.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.R;

/**
 * 文件描述：自定义分隔线ItemDecoration
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * This must be a GradientDrawable, because each constructor casts it to set its colour; any
     * other drawable type throws ClassCastException.
     */
    private Drawable divider;

    /**
     * 左右偏移量
     */
    private int horizontalInset = 15;

    public ListDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.shape_divider);
        ((GradientDrawable) divider).setColor(ContextCompat.getColor(context, R.color.common_line));
    }


    public ListDividerDecoration(Context context, int dividerResid) {
        divider = context.getResources().getDrawable(dividerResid);
        ((GradientDrawable) divider).setColor(ContextCompat.getColor(context, R.color.common_line));
    }

    /**
     * The color argument is a colour resource id resolved through ContextCompat. The String
     * argument is not read.
     */
    public ListDividerDecoration(Context context, int dividerResid, int color, String t) {
        divider = context.getResources().getDrawable(dividerResid);
        ((GradientDrawable) divider).setColor(ContextCompat.getColor(context, color));
    }



    public ListDividerDecoration(Context context, int dividerResid, int hInset) {
        // Delegating first loads the drawable and tints it with common_line, and only then does
        // the inset replace the default of 15.
        this(context, dividerResid);
        this.horizontalInset = hInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both the reserved height and the drawn height use the intrinsic height, so the two stay
        // in step.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The inset is in raw pixels and is added to the parent's padding on each side.
        int left = parent.getPaddingLeft() + horizontalInset;
        int right = parent.getWidth() - parent.getPaddingRight() - horizontalInset;
        int childCount = parent.getChildCount();
        // Stopping before childCount - 1 skips the last attached child, so dividers are drawn only
        // between children. With a single child, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // With a zero bottom margin, the divider starts right at the child's bottom edge.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
