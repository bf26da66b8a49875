package com.solmelio.gansu;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.http.logic.ALogicService;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.server.LocalServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

/**
 * Does the part of the Android host that Robolectric leaves out: the local server the app talks
 * to, and the bound request service: bindService on ALogicService reaches the
 * real service's binder, and the service counts as running.
 */
public final class AppHost {
    private AppHost() {
    }

    public static LocalServer start() throws Exception {
        // the clock starts over with each test, so the app's tap guards would judge this test's taps by an earlier one's
        Screens.resetTapGuard();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastTabClickTime", Long.MIN_VALUE / 2);
        // one JVM runs every test: the crash reporters that an earlier test's app installed after consent (Umeng,
        // Bugly) would end it on a late error of that app's work; each test's app starts as a new process would
        Thread.setDefaultUncaughtExceptionHandler(null);
        LocalServer server = new LocalServer().start();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric may hand this test an earlier test's external files folder: the app's disk cache (consent,
        // channels) starts empty, as on a new install
        File[] cached = app.getExternalFilesDir("pdmi_cache").listFiles();
        for (File entry : cached == null ? new File[0] : cached) {
            FileUtils.deleteFile(entry);
        }
        // what outlives an app in the one JVM starts afresh too: the router, which a test class without this host
        // leaves bound to its own app; the event bus, where earlier tests' screens stay subscribed; and the news
        // repository, which keeps the disk cache folder of the app that made it
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(NewsRepository.class, "instance", null);
        ComponentName component = new ComponentName(app, ALogicService.class);
        Intent intent = new Intent().setClass(app, ALogicService.class)
                .addCategory(String.valueOf(android.os.Process.myPid()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component,
                Robolectric.setupService(ALogicService.class).onBind(intent));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = component;
        running.started = true;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        return server;
    }
}
