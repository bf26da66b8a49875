/*
 * Extends DragListener with onStarDrag, which receives a RecyclerView view holder.
 */
package com.solmelio.gansu.news.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface StarDragListener extends DragListener {
    void onStarDrag(RecyclerView.ViewHolder holder);
}
