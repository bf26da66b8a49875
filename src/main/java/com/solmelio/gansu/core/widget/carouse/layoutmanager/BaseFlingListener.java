package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fling handling for a RecyclerView laid out by a ViewPagerLayoutManager. It keeps lastPosition,
 * the position offset where the list last came to rest, and centres the nearest item when a
 * scroll stops between two items.
 */
public abstract class BaseFlingListener extends RecyclerView.OnFlingListener {

    protected RecyclerView recyclerView;
    protected int lastPosition;

    private final RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
        private boolean moved;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || !moved) {
                return;
            }
            moved = false;
            ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) view.getLayoutManager();
            int nearest = layoutManager.getCurrentPositionOffset();
            int position = layoutManager.getReverseLayout() ? -nearest : nearest;
            if (layoutManager.getOffsetToPosition(position) != 0) {
                ViewPagerScroller.scrollByOffset(view, layoutManager, position);
            } else {
                lastPosition = nearest;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                moved = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(settleListener);
    }
}
