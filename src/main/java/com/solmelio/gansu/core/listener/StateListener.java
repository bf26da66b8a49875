package com.solmelio.gansu.core.listener;

/**
 * Network state changes from NetworkStateCallback: 0 available, 1 lost, 2 wifi, 3 mobile data.
 */
public interface StateListener {
    void onStateChanged(int state);
}
