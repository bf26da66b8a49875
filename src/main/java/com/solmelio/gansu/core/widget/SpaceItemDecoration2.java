/*
 * Converts both dp values to pixels once, in the constructor, rounding to the nearest pixel; for
 * example, 10dp at density 2.75 gives 27.5, which rounds to 28px. For each item, getItemOffsets
 * then sets only the left and right offsets, based on its adapter position.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing given in dp: spaceDp between items and edgeDp before the first and
 * after the last.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edge;

    public SpaceItemDecoration2(int spaceDp, Context context, int edgeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        space = Math.round(spaceDp * density);
        edge = Math.round(edgeDp * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : 0;
        // For example, with 5 items, positions 0 to 3 get space on the right and position 4 gets
        // edge; a single item gets edge on both sides. A view with no adapter position (-1)
        // matches neither check, so it gets 0 on the left and space on the right.
        outRect.right = position == state.getItemCount() - 1 ? edge : space;
    }
}
