/*
 * Mutable carrier of an int index and an untyped payload, given to StateHandler.handleState. A new
 * holder starts with index 0 and a null payload.
 */
package com.solmelio.gansu.subscribe.media;

public class ValueHolder {
    public int index;
    public Object payload;
    public static ValueHolder create() {
        return new ValueHolder();
    }
}
