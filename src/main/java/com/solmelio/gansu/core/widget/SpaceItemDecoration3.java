/*
 * Item decoration for a horizontal RecyclerView that leaves a gap after each item except the last.
 * The gap is given in dp and converted to pixels once.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing: spaceDp after every item but the last.
 */
public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration3(Context context, int spaceDp) {
        // The conversion uses the screen density and is rounded, so 10dp at density 2.75 gives
        // 27.5, rounded to 28 pixels.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the last position (itemCount - 1) gets no right offset, so no gap trails the list.
        // With 5 items, positions 0 to 3 get the gap and position 4 gets 0.
        outRect.right = parent.getChildAdapterPosition(view) < state.getItemCount() - 1 ? space : 0;
    }
}
