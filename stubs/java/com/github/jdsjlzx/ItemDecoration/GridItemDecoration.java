// Stand-in for LRecyclerView's GridItemDecoration (not served): a gap of the given width right of and
// below each grid cell, filled with the given colour; header, footer and refresh rows get none.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    public GridItemDecoration(int horizontal, int vertical, int colour) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(colour);
    }

    private boolean isContent(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION
                && (!(adapter instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) adapter).isContent(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isContent(view, parent)) {
            outRect.set(0, 0, horizontal, vertical);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isContent(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontal, child.getBottom() + vertical, paint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + vertical, paint);
            }
        }
    }
}
