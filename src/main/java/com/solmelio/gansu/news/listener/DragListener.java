package com.solmelio.gansu.news.listener;

/**
 * Told when a dragged row passes another, with both adapter positions; moves the data itself.
 */
public interface DragListener {
    void onItemMove(int fromPosition, int toPosition);
}
