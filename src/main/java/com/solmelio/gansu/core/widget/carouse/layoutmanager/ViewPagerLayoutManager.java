/*
 * RecyclerView layout manager that keeps all scroll state in one float, offset, rather than in
 * child positions. onLayoutChildren measures position 0 as the size for every item, centres it,
 * applies any pending position and clamps offset. scrollBy turns pixels into offset units and
 * clamps them the same way. Both then call layoutItems, which rebuilds the visible children from
 * scratch in z order and passes each one to transformChild with its distance from the centre.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in one row (or column) like pages, with the current item centred. Scrolling moves
 * `offset`: item i sits at i * interval (at -i * interval with reverseLayout), so offset divided by
 * the interval is the current position. Subclasses set the interval and transform each child by
 * its distance from the centre.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    protected int orientation;
    /**
     * Reset to 0 when the adapter changes or becomes empty. It is always clamped between
     * getMinOffset and getMaxOffset.
     */
    protected float offset;
    protected float interval;
    /**
     * This is the decorated main-axis size of position 0, and every child is laid out with it
     * whatever its own measured size.
     */
    protected int itemSize;
    /** Start of the centred item along the main axis, inside the padding. */
    protected float centerOffset;
    private final boolean reverseLayout;
    /**
     * The cross-axis size of position 0, used to centre every child across the other axis.
     */
    private int otherSize;
    private OrientationHelper orientationHelper;
    private boolean bringCenterToFront;
    /**
     * The count is halved with integer division in layoutItems, so 5 allows 2 items on each side
     * of the current one. MAX_VALUE sets no limit.
     */
    private int maxVisibleItemCount = Integer.MAX_VALUE;
    /**
     * The pending position is consumed, and reset to NO_POSITION, by the next onLayoutChildren.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
        setAutoMeasureEnabled(true);
    }

    /** Distance between the centres of neighbouring items. */
    protected abstract float getInterval();

    protected abstract void transformChild(View child, float itemPositionToCenterDiff);

    /** Children with a larger value are drawn on top. */
    protected float getZIndex(View child, float itemPositionToCenterDiff) {
        // With the default of 0 all children tie, so they are drawn in position order, later
        // positions on top.
        return 0;
    }

    /** Scroll distance in pixels per unit of offset; larger values scroll more slowly. */
    protected float getMaxVisibleOffset() {
        // The ratio between pixels and offset units. With 2, a 100-pixel drag moves offset by 50,
        // and getOffsetToPosition doubles offset distances back into pixels.
        return 1f;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setEnableBringCenterToFront(boolean bringCenterToFront) {
        // assertNotInLayoutOrScroll throws if this is called during a layout or scroll pass.
        assertNotInLayoutOrScroll(null);
        this.bringCenterToFront = bringCenterToFront;
        requestLayout();
    }

    /** At most this many items are laid out around the current one. */
    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        assertNotInLayoutOrScroll(null);
        this.maxVisibleItemCount = maxVisibleItemCount;
        // The children are dropped here, and the new limit applies at the next layout pass.
        removeAllViews();
    }

    /** Position shown at the first layout; -1 keeps the start. */
    public void setInitialPosition(int initialPosition) {
        // The position is only stored and no layout is requested, unlike scrollToPosition. It
        // takes effect at the next layout that happens anyway.
        pendingPosition = initialPosition;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    /** The list has two ends; it does not wrap around. */
    public boolean getInfinite() {
        return false;
    }

    public float getMaxOffset() {
        // With 5 items and an interval of 300 this gives 1200. With reverseLayout the range runs
        // from -1200 to 0 instead.
        return reverseLayout ? 0 : (getItemCount() - 1) * interval;
    }

    public float getMinOffset() {
        return reverseLayout ? -(getItemCount() - 1) * interval : 0;
    }

    /** Current position as a signed offset index: negative with reverseLayout. */
    public int getCurrentPositionOffset() {
        // Rounding picks the nearest item: offset 450 with interval 300 gives 1.5, which rounds to
        // 2. An interval of 0 before the first layout returns 0.
        return interval == 0 ? 0 : Math.round(offset / interval);
    }

    public int getCurrentPosition() {
        // The absolute value removes the reverse-layout sign, and the min keeps the result within
        // the last index.
        return getItemCount() == 0 ? 0 : Math.min(Math.abs(getCurrentPositionOffset()), getItemCount() - 1);
    }

    /** Pixels to scroll so that position is centred. */
    public int getOffsetToPosition(int position) {
        // The result is a distance in pixels. With interval 300, offset 450 and ratio 1, position
        // 1 gives 300 - 450 = -150, so the list moves back.
        return (int) ((position * (reverseLayout ? -interval : interval) - offset) * getMaxVisibleOffset());
    }

    public int getLayoutPositionOfView(View view) {
        return getPosition(view);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Animated scrolling is handed to ViewPagerScroller with the target position. The fling
        // listener's settle step uses the same call.
        ViewPagerScroller.scrollByOffset(recyclerView, this, position);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // The old adapter's views are dropped and the list returns to the start, but
        // pendingPosition is kept.
        removeAllViews();
        offset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty list recycles every child and resets offset, so later positions are computed
        // from the start.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        if (orientationHelper == null) {
            // The helper is created lazily at the first non-empty layout. scrollBy guards against
            // running before that by checking the child count.
            orientationHelper = OrientationHelper.createOrientationHelper(this, orientation);
        }
        detachAndScrapAttachedViews(recycler);
        // Only position 0 is measured, and the sample view goes back to the recycler right after.
        View sample = recycler.getViewForPosition(0);
        measureChildWithMargins(sample, 0, 0);
        itemSize = orientationHelper.getDecoratedMeasurement(sample);
        otherSize = orientationHelper.getDecoratedMeasurementInOther(sample);
        recycler.recycleView(sample);
        // With 1080 pixels of space and a 600-pixel item, centerOffset is 240, so the current item
        // has 240 pixels on each side.
        centerOffset = (orientationHelper.getTotalSpace() - itemSize) / 2f;
        interval = getInterval();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // The pending position is turned into an offset, negated with reverseLayout, and
            // cleared so it is applied only once.
            offset = pendingPosition * (reverseLayout ? -interval : interval);
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Offset is clamped again because the item count or interval may have shrunk since it was
        // set.
        offset = Math.max(getMinOffset(), Math.min(offset, getMaxOffset()));
        layoutItems(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (orientationHelper != null) {
            orientationHelper.onLayoutCompleted();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    /**
     * Works in offset units: delta divided by the ratio is the wanted move, clamped to the ends.
     * It returns delta when nothing was clamped, otherwise the pixels actually moved, which tells
     * RecyclerView that an edge was hit. For example, ratio 1, offset 1150, max 1200 and delta 100
     * move 50 and return 50.
     */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // No children means no layout has happened yet, so orientationHelper may still be null.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float ratio = getMaxVisibleOffset();
        float wanted = delta / ratio;
        float target = Math.max(getMinOffset(), Math.min(offset + wanted, getMaxOffset()));
        float moved = target - offset;
        offset = target;
        layoutItems(recycler);
        return moved == wanted ? delta : (int) (moved * ratio);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int current = getCurrentPosition();
        int space = orientationHelper.getTotalSpace();
        List<float[]> items = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            // diff is the item's distance from the centre in offset units. Item 2 at interval 300
            // with offset 450 is 150 past the centre.
            float diff = i * (reverseLayout ? -interval : interval) - offset;
            float start = centerOffset + diff;
            // Skipped items are those wholly before or after the visible space, and those further
            // than maxVisibleItemCount / 2 positions from the current one.
            if (start + itemSize <= 0 || start >= space || Math.abs(i - current) > maxVisibleItemCount / 2) {
                continue;
            }
            items.add(new float[]{i, diff});
        }
        // Children are added in rising z order, so the later ones are drawn on top.
        List<Float> zIndexes = new ArrayList<>();
        for (float[] item : items) {
            View child = recycler.getViewForPosition((int) item[0]);
            // Float.MAX_VALUE makes the current item sort last, so it is drawn above every other
            // child.
            float z = bringCenterToFront && (int) item[0] == current ? Float.MAX_VALUE : getZIndex(child, item[1]);
            int index = 0;
            // A linear search for the first larger z. Because of <=, ties go after earlier
            // children, so equal z keeps position order.
            while (index < zIndexes.size() && zIndexes.get(index) <= z) {
                index++;
            }
            zIndexes.add(index, z);
            addView(child, index);
            measureChildWithMargins(child, 0, 0);
            // The child's start is the centred slot shifted by diff, measured from the start
            // padding.
            int start = orientationHelper.getStartAfterPadding() + (int) (centerOffset + item[1]);
            int otherStart = (orientation == RecyclerView.HORIZONTAL ? getPaddingTop() : getPaddingLeft())
                    + (orientationHelper.getTotalSpaceInOther() - otherSize) / 2;
            if (orientation == RecyclerView.HORIZONTAL) {
                layoutDecoratedWithMargins(child, start, otherStart, start + itemSize, otherStart + otherSize);
            } else {
                layoutDecoratedWithMargins(child, otherStart, start, otherStart + otherSize, start + itemSize);
            }
            // The child is transformed after it is laid out, with the same distance from the
            // centre used to place it.
            transformChild(child, item[1]);
        }
        // Views still in scrap were not reused in this pass and are recycled. The loop runs over a
        // copy because recycling changes the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
