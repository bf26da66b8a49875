/*
 * Decides foreground and background by counting activities between their start and stop callbacks.
 * The first start from zero opens a new active period and reports a launch when the SDK is
 * enabled, unless it follows a configuration-change stop. The last stop marks background unless
 * the activity is only being recreated.
 */
package com.solmelio.module_uar.statistic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities to tell foreground from background. Coming to the foreground starts a
 * new active period and, once statistics are enabled, reports a launch.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int startedCount;
    private boolean changingConfigurations;

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the count before this start, so only the 0→1 step qualifies; a
        // rotation stops at 0 with the flag set, and the following start is skipped.
        if (startedCount++ == 0 && !changingConfigurations) {
            long now = System.currentTimeMillis();
            StatisticConfig.setForeground(true);
            StatisticConfig.setActiveStartTime(now);
            StatisticConfig.lastReportTime = now;
            if (StatisticConfig.isSdkEnabled()) {
                StatisticManager2.getInstance().reportLaunchTime("0");
            }
        }
        // Cleared on every start, so the flag covers only one stop/start pair.
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps the count from going below zero on a stop without a matching
        // start.
        if (startedCount > 0 && --startedCount == 0) {
            changingConfigurations = activity.isChangingConfigurations();
            if (!changingConfigurations) {
                StatisticConfig.setForeground(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
