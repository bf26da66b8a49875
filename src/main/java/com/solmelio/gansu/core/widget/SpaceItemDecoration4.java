package com.solmelio.gansu.core.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing in pixels: edge before the first item and after the last, half on each
 * side of every item in between. For example (14dp, 2.5dp) gives 14dp edges and 5dp gaps.
 */
public class SpaceItemDecoration4 extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int half;

    public SpaceItemDecoration4(int edge, int half) {
        this.edge = edge;
        this.half = half;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : half;
        outRect.right = position == state.getItemCount() - 1 ? edge : half;
    }
}
