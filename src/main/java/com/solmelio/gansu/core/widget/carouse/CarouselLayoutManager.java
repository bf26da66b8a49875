/*
 * Lays carousel items out through the ViewPagerLayoutManager base and styles each child by its
 * distance from the center. Scale shrinks linearly to minScale one item size away, alpha fades
 * from maxAlpha to minAlpha over one interval, and the z order follows one of three alignment
 * constants. Settings come from a Builder, which every public constructor goes through. The
 * setters refuse calls during layout or scroll. Apart from the speed factor, each setter then
 * requests a layout or removes all child views so the new value is applied.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerLayoutManager;

public class CarouselLayoutManager extends ViewPagerLayoutManager {

    /**
     * These are the only zAlignment values; validateZAlignment rejects any other int.
     */
    public static final int LEFT_ON_TOP = 1;
    public static final int RIGHT_ON_TOP = 2;
    public static final int CENTER_ON_TOP = 3;

    private float startOffset;

    private float minScale;

    private float speedFactor;

    private float maxAlpha;

    private float minAlpha;

    /**
     * The setter and the Builder both validate this value before storing it.
     */
    private int zAlignment;

    public CarouselLayoutManager(Context context, int startOffset) {
        this(new Builder(context, startOffset));
    }


    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Linear fade on |x|: maxAlpha at 0 and minAlpha at one interval or more. Example: interval
     * 100, maxAlpha 1, minAlpha 0.5 and x = -50 give (0.5 - 1) / 100 * 50 + 1 = 0.75. With the
     * Builder defaults both ends are 1, so alpha stays 1.
     */
    private float computeAlpha(float x) {
        float abs = Math.abs(x);
        if (abs >= this.interval) {
            return minAlpha;
        }
        return (minAlpha - maxAlpha) / this.interval * abs + maxAlpha;
    }

    /**
     * Takes an absolute position and subtracts centerOffset, which is why transformChild adds it
     * first. The distance is capped at itemSize. Example: itemSize 200, minScale 0.8 and distance
     * 100 give 1 - 100 / 200 * 0.2 = 0.9; distance 300 is capped to 200 and gives 0.8.
     */
    private float computeScale(float x) {
        float abs = Math.abs(x - centerOffset);
        if (abs - this.itemSize > 0) {
            abs = this.itemSize;
        }
        return 1 - abs / this.itemSize * (1 - minScale);
    }

    private static void validateZAlignment(int zAlignment) {
        if (zAlignment != LEFT_ON_TOP && zAlignment != RIGHT_ON_TOP && zAlignment != CENTER_ON_TOP) {
            throw new IllegalArgumentException(
                    "zAlignment must be one of LEFT_ON_TOP, RIGHT_ON_TOP and CENTER_ON_TOP");
        }
    }

    @Override
    protected float getInterval() {
        return startOffset + itemSize;
    }

    @Override
    protected void transformChild(View child, float itemPositionToCenterDiff) {
        float currentScale = computeScale(centerOffset + itemPositionToCenterDiff);
        child.setScaleX(currentScale);
        child.setScaleY(currentScale);
        float alpha = computeAlpha(itemPositionToCenterDiff);
        child.setAlpha(alpha);
    }

    @Override
    protected float getZIndex(View child, float itemPositionToCenterDiff) {
        // Worked values for CENTER_ON_TOP: a diff of 0 gives 360 / 72 = 5 and ±144 gives 3, so the
        // centered child gets the highest value. LEFT_ON_TOP gives higher values to smaller diffs,
        // and RIGHT_ON_TOP gives them to larger diffs.
        switch (zAlignment) {
            case LEFT_ON_TOP:
                return (540.0f - itemPositionToCenterDiff) / 72.0f;
            case RIGHT_ON_TOP:
                return (itemPositionToCenterDiff - 540.0f) / 72.0f;
            default:
                return (360.0f - Math.abs(itemPositionToCenterDiff)) / 72.0f;
        }
    }


    public float getStartOffset() {
        return startOffset;
    }

    public float getMaxAlpha() {
        return maxAlpha;
    }

    public float getMinAlpha() {
        return minAlpha;
    }

    public float getMinScale() {
        return minScale;
    }


    public float getSpeedFactor() {
        return speedFactor;
    }


    public void setStartOffset(float startOffset) {
        // Throws if called while the RecyclerView is in layout or scrolling. An unchanged value
        // returns early so the views are not cleared.
        assertNotInLayoutOrScroll(null);
        if (this.startOffset == startOffset) {
            return;
        }
        this.startOffset = startOffset;
        removeAllViews();
    }


    public void setMaxAlpha(float maxAlpha) {
        assertNotInLayoutOrScroll(null);
        // Values above 1 are clamped to 1 before the equality check, so setting 1.5 when the value
        // is already 1 does nothing.
        if (maxAlpha > 1) {
            maxAlpha = 1;
        }
        if (this.maxAlpha == maxAlpha) {
            return;
        }
        this.maxAlpha = maxAlpha;
        requestLayout();
    }


    public void setMinAlpha(float minAlpha) {
        assertNotInLayoutOrScroll(null);
        // Negative values are clamped to 0, as the Builder's setMinAlpha also does.
        if (minAlpha < 0) {
            minAlpha = 0;
        }
        if (this.minAlpha == minAlpha) {
            return;
        }
        this.minAlpha = minAlpha;
        requestLayout();
    }

    public void setMinScale(float minScale) {
        assertNotInLayoutOrScroll(null);
        if (this.minScale == minScale) {
            return;
        }
        this.minScale = minScale;
        removeAllViews();
    }

    public void setSpeedFactor(float speedFactor) {
        assertNotInLayoutOrScroll(null);
        if (this.speedFactor == speedFactor) {
            return;
        }
        // The value is only stored and no layout is requested; it takes effect the next time
        // getMaxVisibleOffset is read.
        this.speedFactor = speedFactor;
    }

    public void setZAlignment(int zAlignment) {
        assertNotInLayoutOrScroll(null);
        // An invalid value throws IllegalArgumentException and leaves the current alignment
        // unchanged.
        validateZAlignment(zAlignment);
        if (this.zAlignment == zAlignment) {
            return;
        }
        this.zAlignment = zAlignment;
        requestLayout();
    }

    @Override
    protected float getMaxVisibleOffset() {
        // A speed factor of 0 yields an unbounded offset instead of dividing by zero. Otherwise
        // the result is the inverse, e.g. 2 gives 0.5.
        if (speedFactor == 0) {
            return Float.MAX_VALUE;
        }
        return 1 / speedFactor;
    }


    public CarouselLayoutManager(Context context, int startOffset, int orientation) {
        this(new Builder(context, startOffset)
                .setOrientation(orientation));
    }


    public CarouselLayoutManager(Context context, int startOffset, int orientation,
                                 boolean reverseLayout) {
        this(new Builder(context, startOffset)
                .setOrientation(orientation)
                .setReverseLayout(reverseLayout));

    }


    /**
     * Reads each Builder field once, so later Builder changes don't affect this instance.
     */
    public CarouselLayoutManager(Builder builder) {
        this(builder.context, builder.startOffset, builder.minScale, builder.maxAlpha, builder.minAlpha,
                builder.orientation, builder.speedFactor, builder.initialPosition, builder.maxVisibleItems,
                builder.reverseLayout, builder.zAlignment);
    }

    private CarouselLayoutManager(Context context, float startOffset, float minScale, float maxAlpha, float minAlpha,
                                  int orientation, float speedFactor, int initialPosition,
                                  int maxVisibleItems, boolean reverseLayout, int zAlignment) {
        // Fields are assigned directly here, without the setters' layout checks or clamping; the
        // Builder setters already clamp both alphas.
        super(context, orientation, reverseLayout);
        setEnableBringCenterToFront(true);
        setMaxVisibleItemCount(maxVisibleItems);
        setInitialPosition(initialPosition);
        this.startOffset = startOffset;
        this.minScale = minScale;
        this.speedFactor = speedFactor;
        this.maxAlpha = maxAlpha;
        this.minAlpha = minAlpha;
        this.zAlignment = zAlignment;
    }


    /**
     * Collects settings through chainable setters; the two-argument constructor sets the defaults.
     */
    public static class Builder {
        private static final float DEFAULT_MIN_SCALE = 0.8f;
        private float startOffset;
        private static float DEFAULT_MIN_ALPHA = 1f;
        private static float DEFAULT_MAX_ALPHA = 1f;
        private static final float DEFAULT_SPEED_FACTOR = 1f;
        private Context context;
        private int orientation;
        private float minScale;
        private float minAlpha;
        private float maxAlpha;
        private float speedFactor;
        private boolean reverseLayout;
        private int maxVisibleItems;
        private int initialPosition;
        private int zAlignment;

        public Builder(Context context) {
            this(context, 0);
        }


        /**
         * Defaults are orientation 0, minScale 0.8, speedFactor 1, both alphas 1, no reverse
         * layout, no visible-item limit, initialPosition -1 and CENTER_ON_TOP.
         */
        public Builder(Context context, int startOffset) {
            this.startOffset = startOffset;
            this.context = context;
            this.orientation = 0;
            this.minScale = DEFAULT_MIN_SCALE;
            this.speedFactor = DEFAULT_SPEED_FACTOR;
            this.maxAlpha = DEFAULT_MAX_ALPHA;
            this.minAlpha = DEFAULT_MIN_ALPHA;
            this.reverseLayout = false;
            this.maxVisibleItems = Integer.MAX_VALUE;
            this.initialPosition = -1;
            this.zAlignment = CENTER_ON_TOP;
        }


        public CarouselLayoutManager build() {
            return new CarouselLayoutManager(this);
        }


        @Deprecated
        public Builder setMaxVisibleItems(int maxVisibleItems) {
            this.maxVisibleItems = maxVisibleItems;
            return this;
        }


        public Builder setStartOffset(float startOffset) {
            this.startOffset = startOffset;
            return this;
        }


        public Builder setMaxAlpha(float maxAlpha) {
            this.maxAlpha = maxAlpha > 1 ? 1 : maxAlpha;
            return this;
        }


        public Builder setInitialPosition(int initialPosition) {
            this.initialPosition = initialPosition;
            return this;
        }


        public Builder setMinAlpha(float minAlpha) {
            this.minAlpha = minAlpha < 0 ? 0 : minAlpha;
            return this;
        }


        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }


        public Builder setSpeedFactor(float speedFactor) {
            this.speedFactor = speedFactor;
            return this;
        }


        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }


        public Builder setZAlignment(int zAlignment) {
            // Validates right away, so a bad value throws here rather than at build().
            validateZAlignment(zAlignment);
            this.zAlignment = zAlignment;
            return this;
        }
    }
}
