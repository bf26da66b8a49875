package com.solmelio.gansu.me.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.gansu.common.base.BaseApplication;

/**
 * Eye care mode: a translucent warm layer over every screen. The open screens get or lose it at
 * once, the others when they next come to the front.
 */
public class EyeCareUtils {

    private static final int EYE_CARE_COLOR = 0x33FFA000;
    private static final String LAYER_TAG = "eye_care_layer";
    private static boolean eyeCareOn;
    private static boolean watching;

    public static void openEyeCare() {
        apply(true);
    }

    public static void closeEyeCare() {
        apply(false);
    }

    private static void apply(boolean on) {
        eyeCareOn = on;
        BaseApplication app = BaseApplication.instance();
        if (!watching) {
            watching = true;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    updateLayer(activity);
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
                }
            });
        }
        for (Activity activity : app.getActivityList()) {
            updateLayer(activity);
        }
    }

    private static void updateLayer(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View layer = decor.findViewWithTag(LAYER_TAG);
        if (eyeCareOn && layer == null) {
            // Not clickable, so touches go through to the screen below.
            layer = new View(activity);
            layer.setTag(LAYER_TAG);
            layer.setBackgroundColor(EYE_CARE_COLOR);
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!eyeCareOn && layer != null) {
            decor.removeView(layer);
        }
    }
}
