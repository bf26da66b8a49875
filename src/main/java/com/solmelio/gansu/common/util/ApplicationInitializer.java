/*
 * Registers one lifecycle callback on the application that adds each activity when it is created
 * and removes it when it is destroyed. BaseApplication's list therefore holds the activities
 * between those two events. Calling init twice registers two callbacks, so addActivity and
 * removeActivity then run twice for each activity.
 */
package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.solmelio.gansu.common.base.BaseApplication;

/**
 * App-wide setup run from BaseApplication.onCreate: keeps the application's activity list in
 * step with the activities that are alive.
 */
public class ApplicationInitializer {

    public static void init(final BaseApplication application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The activity is added at creation rather than at start, so an activity that is
                // stopped in the background stays listed.
                application.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This is the counterpart of onActivityCreated; the activity leaves the list only
                // when it is destroyed.
                application.removeActivity(activity);
            }
        });
    }
}
