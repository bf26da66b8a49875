/*
 * Drives long-press reordering of a ServiceManagerAdapter's items through ItemTouchHelper, with
 * swiping turned off. getMovementFlags picks the allowed drag directions from the RecyclerView's
 * layout manager. onMove forwards each accepted step to the adapter's moveItem.
 */
package com.solmelio.gansu.main.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmelio.gansu.main.adapter.ServiceManagerAdapter;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private ServiceManagerAdapter moveAdapter;

    public ItemDragCallback(ServiceManagerAdapter adapter) {
        moveAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Swipes are disabled here and getMovementFlags passes no swipe directions, so this has
     * nothing to handle.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        //网格类布局可上下左右拖动，列表只能上下拖动
        int dragFlags =  manager instanceof FlexboxLayoutManager || manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // A move is rejected unless the adapter is in delete mode. Items of different view types
        // never swap, so a drag cannot carry an item among rows of another type.
        if (!moveAdapter.isDeleteMode()) {
            return false;
        }
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        moveAdapter.moveItem(fromPosition, toPosition);
        return true;
    }
}
