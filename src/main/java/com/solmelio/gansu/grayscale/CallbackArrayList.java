/*
 * ArrayList that, after each add(T), calls a listener with the list and the index of the new
 * element.
 */
package com.solmelio.gansu.grayscale;

import java.util.ArrayList;

public class CallbackArrayList<T> extends ArrayList<T> {
    interface OnItemAddedListener<T> {
        void onItemAdded(ArrayList<T> list, int index);
    }

    private OnItemAddedListener<T> listener;

    public CallbackArrayList(OnItemAddedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The listener must be non-null. Only add(T) is overridden, so addAll and add(int, T) do not
     * notify it.
     */
    @Override
    public boolean add(T t) {
        boolean ret = super.add(t);
        listener.onItemAdded(this, size() - 1);
        return ret;
    }
}
