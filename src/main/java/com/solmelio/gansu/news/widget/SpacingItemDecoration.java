/*
 * Gives each RecyclerView item a left and a bottom gap of spacing pixels, except that positions 0,
 * 3, 6 and so on get no left gap, which suits a grid of three columns.
 */
package com.solmelio.gansu.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.bottom = spacing;
        // 设置每行最左边的item的左偏移为0px
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
        }
    }
}
