/*
 * Item decoration that switches on the layout manager. For grid and staggered-grid managers it
 * sets an equal inset on all four sides itself. For any other manager it defers to
 * DividerDecoration's offsets, built with the same spacing and colour. Spacing is held in pixels:
 * the dp constructors convert with the system display density, and the builder reads dimension and
 * colour resources.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

/**
 * Space between items. In a list it is a divider below each item, painted in its colour; in a
 * grid every cell gets half the spacing on each side, so neighbours are one spacing apart.
 */
public class ItemSpacingDecoration extends DividerDecoration {
    /**
     * The no-argument constructor uses this gap of 5 dp, unpainted.
     */
    private static final int DEFAULT_SPACING_DP = 5;
    private final int spacing;

    public ItemSpacingDecoration() {
        this(DEFAULT_SPACING_DP);
    }

    /**
     * @param spacingDp the gap in dp, unpainted
     */
    public ItemSpacingDecoration(int spacingDp) {
        // Converts dp to px with rounding: at density 2.75 the default 5 dp gives round(13.75) =
        // 14 px.
        this(Math.round(spacingDp * Resources.getSystem().getDisplayMetrics().density), Color.TRANSPARENT);
    }

    private ItemSpacingDecoration(int spacingPx, int color) {
        super(spacingPx, 0, 0, color);
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            // Integer division drops an odd pixel: 14 px and 15 px both give 7 per side, so
            // neighbours end up 14 apart. The outer edges of the grid get only half a spacing.
            int half = spacing / 2;
            outRect.set(half, half, half, half);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Starts with spacing 0 and a transparent colour, so build() with no setters adds no grid
     * inset.
     */
    public static class SpacingDecorationBuilder {
        private final Context context;
        private int spacing;
        private int color = Color.TRANSPARENT;

        public SpacingDecorationBuilder(Context context) {
            this.context = context;
        }

        public SpacingDecorationBuilder setSpacing(@DimenRes int spacingRes) {
            // Resources converts the dimension to whole pixels, so no density maths is needed
            // here.
            spacing = context.getResources().getDimensionPixelSize(spacingRes);
            return this;
        }

        public SpacingDecorationBuilder setColor(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public ItemSpacingDecoration build() {
            return new ItemSpacingDecoration(spacing, color);
        }
    }
}
