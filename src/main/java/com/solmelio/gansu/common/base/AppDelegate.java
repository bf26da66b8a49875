package com.solmelio.gansu.common.base;

/**
 * A module's share of the application's start-up, found by DelegateLoader in the module's delegate
 * package and driven by BaseApplication's lifecycle.
 */
public interface AppDelegate {

    void init();

    void onLowMemory();

    void onTrimMemory(int level);

    void destroy();
}
