package com.solmelio.gansu.news.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmelio.gansu.news.listener.StarDragListener;

/**
 * ItemTouchHelper callback that allows reordering by drag but not swiping, and passes each move to
 * a StarDragListener. Grid, staggered-grid and flexbox layouts may drag in all four directions;
 * any other layout manager allows only up and down. Because long press is off, a drag starts only
 * when code calls startDrag on the ItemTouchHelper.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private StarDragListener listener;

    public ItemMoveCallback(StarDragListener listener) {
        this.listener = listener;
    }

    public void setListener(StarDragListener listener){
        this.listener = listener;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        final int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if(layoutManager instanceof FlexboxLayoutManager ||
                layoutManager instanceof GridLayoutManager ||
                layoutManager instanceof StaggeredGridLayoutManager) {
            // 流式布局专用标志
            dragFlags =  ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        else {
            // 普通线性布局（纵向）
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        // Swipe flags are zero, matching isItemViewSwipeEnabled returning false, so onSwiped has
        // no work to do.
        return makeMovementFlags(dragFlags, 0);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types never trade places; returning false leaves the dragged
        // item where it is.
        if(viewHolder.getItemViewType() != target.getItemViewType()){
            return false;
        }
        if(null != listener){
            // Reordering the adapter's data is left to the listener. True is returned even when
            // there is no listener, so ItemTouchHelper treats the move as done.
            listener.onItemMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        }
        return true;
    }

    /**
     * 重写拖拽不可用
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


}
