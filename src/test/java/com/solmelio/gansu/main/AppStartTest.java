/*
 * Launches the app from its launcher intent and follows each activity it starts until one stays,
 * checking the path through splash and guide to the main screen. The guide appears only while the
 * preference flag for the current version name is unset, and the first start sets that flag. A
 * third test taps the guide and collects every activity the tap starts.
 */
package com.solmelio.gansu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.Launch;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.guide.GuideActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    @Before
    public void forgetEarlierScreens() {
        // Launch.shown is emptied before each test so it holds only the screens of that test.
        Launch.shown.clear();
    }

    /**
     * Takes the launcher intent the package manager returns for this package, opens it, and lets
     * Launch.follow pass through each started activity; the activity returned is the last one
     * reached.
     */
    private static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Launch.follow(Launch.open(launcher));
    }

    @Test
    public void theFirstStartOfAVersionShowsTheGuideOnTheWayToTheMainScreen() throws Exception {
        Activity last = start();
        assertEquals(MainActivity.class, last.getClass());
        assertTrue(Launch.shown.toString(), Launch.shown.contains("GuideActivity"));
        Application app = RuntimeEnvironment.getApplication();
        // The key is FIRST_INSTALL followed by the version name, so each new version name shows
        // the guide again.
        assertTrue(SpUtils.getBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app)));
    }

    @Test
    public void aLaterStartGoesFromTheSplashStraightToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the flag beforehand makes this start look like a later one for the same version.
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        Activity last = start();
        assertEquals(MainActivity.class, last.getClass());
        assertFalse(Launch.shown.toString(), Launch.shown.contains("GuideActivity"));
        assertEquals("SplashActivity", Launch.shown.get(0));
    }

    @Test
    public void aTapOnTheGuideOpensTheMainScreenOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity guide = Launch.open(new Intent(app, GuideActivity.class));
        // Settling first lets the guide finish starting before it is tapped.
        Screens.settle(4);
        List<String> started = new ArrayList<>();
        // The tap yields the first started intent, and getNextStartedActivity drains the rest
        // until null, so a second start of the main screen would appear as a second entry.
        for (Intent next = Launch.tapCentre(guide); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(List.of(MainActivity.class.getName()), started);
    }
}
