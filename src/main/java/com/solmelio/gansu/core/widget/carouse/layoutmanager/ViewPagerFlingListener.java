/*
 * Turns a fling into a snap of at most one page instead of letting the RecyclerView coast. onFling
 * picks a target page from the inherited lastPosition, the layout manager's current position and
 * the fling speed, then smooth-scrolls there through ViewPagerScroller. The horizontal and
 * vertical branches are identical except for which velocity component they read.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理惯性滑动，使ViewPagerLayoutManager像ViewPager那样在一次滑动中只往前或者只往后翻一页
 */

public class ViewPagerFlingListener extends BaseFlingListener{
    /**
     * Velocity above which a fling counts as a page turn; between the RecyclerView's minimum fling
     * velocity and this value, the view settles on a page without turning.
     */
    private static final int FAST_FLING_VELOCITY = 2000;

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // A non-infinite carousel already at its first or last offset returns false here, before
        // any page is chosen.
        boolean infinite = layoutManager.getInfinite();
        if (!infinite
                && (layoutManager.offset == layoutManager.getMaxOffset()
                || layoutManager.offset == layoutManager.getMinOffset())

        ) {
            return false;
        }

        int minFlingVelocity = recyclerView.getMinFlingVelocity();
        if (layoutManager.orientation == RecyclerView.HORIZONTAL && Math.abs(velocityX) > minFlingVelocity) {
            final int currentPosition = layoutManager.getCurrentPositionOffset();

            int targetPos;
            // Same page as when the gesture began: a fast fling moves one page in the sign of the
            // velocity and a slower one stays, e.g. lastPosition 3 gives 4 with velocityX 2500 and
            // 3 with velocityX 1500.
            if (lastPosition == currentPosition) {
                int offsetPosition = Math.abs(velocityX) > FAST_FLING_VELOCITY ? (velocityX > 0 ? 1 : -1) : 0;
                // With reverse layout the result is negated, so the same example gives -4.
                targetPos = layoutManager.getReverseLayout()?-lastPosition-offsetPosition:lastPosition + offsetPosition;
            } else if (Math.abs(velocityX) > FAST_FLING_VELOCITY) {
                int offsetPosition = velocityX > 0 ? 1 : -1;
                if (layoutManager.getReverseLayout()) {
                    targetPos = -lastPosition - offsetPosition;
                } else {
                    targetPos = lastPosition + offsetPosition;
                }
            } else {
                // Slower fling after the page changed: settle on the current position.
                targetPos = layoutManager.getReverseLayout() ? -currentPosition : currentPosition;
            }
            ViewPagerScroller.scrollByOffset(recyclerView, layoutManager, targetPos);
        } else if (layoutManager.orientation == RecyclerView.VERTICAL && Math.abs(velocityY) > minFlingVelocity){
            final int currentPosition = layoutManager.getCurrentPositionOffset();

            int targetPos;
            if (lastPosition == currentPosition) {
                int offsetPosition = Math.abs(velocityY) > FAST_FLING_VELOCITY ? (velocityY > 0 ? 1 : -1) : 0;
                targetPos = layoutManager.getReverseLayout()?-lastPosition-offsetPosition:lastPosition + offsetPosition;
            } else if (Math.abs(velocityY) > FAST_FLING_VELOCITY) {
                int offsetPosition = velocityY > 0 ? 1 : -1;
                if (layoutManager.getReverseLayout()) {
                    targetPos = -lastPosition - offsetPosition;
                } else {
                    targetPos = lastPosition + offsetPosition;
                }
            } else {
                targetPos = layoutManager.getReverseLayout() ? -currentPosition : currentPosition;
            }
            ViewPagerScroller.scrollByOffset(recyclerView, layoutManager, targetPos);
        }
        // True is returned even when the velocity is below the minimum and no scroll was started.
        return true;
    }

}
