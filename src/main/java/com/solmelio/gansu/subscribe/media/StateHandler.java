/*
 * Base for handlers that act on a ValueHolder. handleState is package-private and abstract, so
 * only subclasses in this package can implement it, and onReset does nothing unless overridden.
 */
package com.solmelio.gansu.subscribe.media;

public abstract class StateHandler {
    abstract void handleState(ValueHolder holder);
    void onReset() {

    }
}
