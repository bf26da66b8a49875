/*
 * Carries a SparseBooleanArray, which maps int keys to boolean flags; the array is held as given,
 * so later writes by the sender show through the getter.
 */
package com.solmelio.gansu.dao.model.events;

import android.util.SparseBooleanArray;

public class ServiceTabEvent {

    private SparseBooleanArray sparseBooleanArray;

    public ServiceTabEvent(SparseBooleanArray sparseBooleanArray) {
        this.sparseBooleanArray = sparseBooleanArray;
    }

    public SparseBooleanArray getSparseBooleanArray() {
        return sparseBooleanArray;
    }

    public void setSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {
        this.sparseBooleanArray = sparseBooleanArray;
    }
}
