/*
 * Turns touches on a RecyclerView into item-level single-tap, long-press and double-tap callbacks.
 * A GestureDetectorCompat is created on the first intercepted event and receives every later one.
 * Its callbacks find the child under the touch point and take its layout position. If the adapter
 * is a CarouselAdapter, they pass the view, adapter and position to the matching listener. Each
 * constructor sets one listener; the package-private setters add or replace the others.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

class CarouselTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener itemClickListener;

    private OnItemDoubleTapListener doubleTapListener;

    private OnItemLongPressListener longPressListener;

    private GestureDetectorCompat gestureDetector;

    CarouselTouchListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    CarouselTouchListener(OnItemLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    CarouselTouchListener(OnItemDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }


    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {
        // Created lazily because the context comes from the RecyclerView. The detector's callbacks
        // keep using the RecyclerView from this first call.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (itemClickListener != null && child != null) {
                        int childPosition = recyclerView.getChildLayoutPosition(child);
                        if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof CarouselAdapter) {
                            itemClickListener.onItemClick(child, (CarouselAdapter) recyclerView.getAdapter(), childPosition);
                            return true;
                        }
                    }
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (longPressListener != null && child != null) {
                        int childPosition = recyclerView.getChildLayoutPosition(child);
                        if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof CarouselAdapter) {
                            longPressListener.onItemLongPress(child, (CarouselAdapter) recyclerView.getAdapter(), childPosition);
                        }
                    }
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    // This callback also receives the second tap's down and move events; filtering
                    // on ACTION_UP reports each double tap once.
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (doubleTapListener != null && child != null) {
                            int childPosition = recyclerView.getChildLayoutPosition(child);
                            if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof CarouselAdapter) {
                                doubleTapListener.onItemDoubleTap(child, (CarouselAdapter) recyclerView.getAdapter(), childPosition);
                            }
                        }
                    }
                    return super.onDoubleTapEvent(e);
                }
            });
        }

        // A true result makes RecyclerView send the rest of the gesture to onTouchEvent below,
        // which does nothing.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public OnItemDoubleTapListener getDoubleTapListener() {
        return doubleTapListener;
    }

    public OnItemLongPressListener getLongPressListener() {
        return longPressListener;
    }

    void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void setDoubleTapListener(OnItemDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    void setLongPressListener(OnItemLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }
}
