/*
 * Runs the whole app inside Robolectric as a standalone command: main passes a screen name as a
 * system property and runs start through JUnitCore. start sets up the host and opens the launcher
 * intent, then follow loops: idle the main looper, poll the shadow application for the next
 * started activity, print and draw the current screen, open the next one. open resolves aliases
 * and reuses a running singleTask instance; Screens.started reuses it too. The static shown list
 * keeps growing across calls.
 */
package com.solmelio.gansu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.server.LocalServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The start command (README): does the host's part (AppHost: the local server and the bound
 * request service), launches the launcher activity, runs the main looper, follows the activities
 * that get started, prints each screen's visible text and writes target/screens/NAME.png.
 * -Dscreen=NAME (an activity's simple name or an ARouter path) opens that screen after the start.
 * Not a test: its name matches none of Surefire's test patterns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    public static void main(String[] args) {
        if (args.length > 0) {
            // Set before JUnitCore runs, so start reads it as though -Dscreen had been given.
            System.setProperty("screen", args[0]);
        }
        // Exit code 0 only when JUnitCore reports success; System.exit ends the JVM even if the
        // app's threads are still running.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The host comes first so the first screen already finds the server and the bound service.
        LocalServer server = AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        try {
            // The launch intent names the launcher entry, which open maps to its target activity.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = follow(open(launcher));
            String screen = System.getProperty("screen");
            if (screen != null && !screen.isEmpty()) {
                // A leading slash marks an ARouter path; any other value is matched as an activity
                // name by activityClass.
                if (screen.startsWith("/")) {
                    // Navigation is only recorded by the shadow application; the intent is read
                    // back on the next line, and null means no route started anything.
                    ARouter.getInstance().build(screen).navigation(activity);
                    Intent next = shadowOf(app).getNextStartedActivity();
                    if (next != null) {
                        follow(open(next));
                    } else {
                        System.out.println("== no screen for " + screen);
                    }
                } else {
                    // A name like "MainActivity" matches the manifest entry ending in
                    // ".MainActivity".
                    follow(open(new Intent().setClassName(app, activityClass(app, screen))));
                }
            }
        } finally {
            // Stopped in finally, so a screen that throws still frees the server.
            server.stop();
        }
    }

    /** The screens shown, in order. */
    public static final List<String> shown = new ArrayList<>();

    /** Shows each screen in turn while the one shown starts another, ten at most. */
    public static Activity follow(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Ten screens at most, so screens that keep starting each other cannot loop forever.
        for (int screens = 0; screens < 10; screens++) {
            Intent next = null;
            // Each screen gets up to 40 ticks of 250 ms looper time (10 s) plus 25 ms real sleep
            // for the server's threads; the loop ends as soon as an intent shows up.
            for (int tick = 0; tick < 40 && next == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(25);
                next = shadowOf(app).getNextStartedActivity();
            }
            // Printed after the wait, so text loaded in that time is included.
            print(activity);
            shown.add(activity.getClass().getSimpleName());
            // The guide starts nothing until touched, so a tap stands in for the user.
            if (next == null && activity.getClass().getSimpleName().equals("GuideActivity")) {
                next = tapCentre(activity);
            }
            // An intent with no component, such as an implicit one, names no class open could
            // build, so following stops there.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = open(next);
        }
        return activity;
    }

    /** Does what the user does on the first-run guide: touches it to go on. */
    public static Intent tapCentre(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one time and the decor view's centre; for a 720×1280 px view the touch
        // lands at (360, 640).
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, root.getWidth() / 2f, root.getHeight() / 2f, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        // 500 ms of looper time lets the click handler run and start its screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Activity open(Intent intent) throws Exception {
        // a launcher entry is an alias: the activity is its target
        String name = activityClass(RuntimeEnvironment.getApplication(), intent.getComponent().getClassName());
        // Fails on a name that is not an Activity subclass.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // a singleTask activity that is running takes the intent as a new intent, as Android hands it on
        Activity running = running(cls);
        if (running != null) {
            // The running instance gets onNewIntent instead of a second copy being built.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, intent);
            return running;
        }
        // setup takes the new activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Activity running(Class<? extends Activity> cls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only singleTask activities are looked up; every other launch mode always gets a new
        // instance.
        if (app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // The range leaves out activities not yet created and destroyed ones.
            for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
                for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                    // A finishing instance is skipped so a screen on its way out is not reused.
                    if (activity.getClass() == cls && !activity.isFinishing()) {
                        return activity;
                    }
                }
            }
        }
        return null;
    }

    private static String activityClass(Application app, String name) throws Exception {
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // Matches the full name or the part after a dot, so "MainActivity" never matches
            // "XMainActivity"; the first entry in manifest order wins.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                // An alias entry carries targetActivity; returning it gives a class Class.forName
                // can load.
                return info.targetActivity != null ? info.targetActivity : info.name;
            }
        }
        throw new IllegalArgumentException("no activity named " + name);
    }

    private static void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // The view has no size until laid out; the image is skipped then, the text line is still
        // printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Named by simple name, so a screen shown twice keeps only its last image.
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped, since none of its children can be shown.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are flattened so each screen prints as one line of " | "-joined texts.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
