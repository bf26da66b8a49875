/*
 * Robolectric tests of the main screen after the user has already agreed to the privacy terms: its
 * bottom tabs, the splash ad, the launcher icon chosen by the server, and pressing back twice to
 * exit. Each test opens screens through the shared Screens and Launch helpers, which run against
 * the rule's local server, and moves the virtual clock on with idle. The splash tests first start
 * main twice so the ad picture is cached. They then open the splash through the launcher intent
 * and read the started activities from the application shadow. Tests that change the theme
 * template put the old template back in a finally block, so later starts in the same process read
 * the original.
 */
package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.Launch;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.main.activity.MainActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.security.Permission;
import java.util.List;

import pdmi.xingansu.ui.main.activity.SplashActivity;

/** The main screen's shell after a start with consent given: foot tabs, splash ad, channels, back. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * The consent-given variant lets main open without the privacy pop-up that PrivacyConsentTest
     * checks. host.server is the local server whose stored JSON the splash tests edit before the
     * app fetches it.
     */
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();
    /**
     * The application whose shadow records started activities and whose package manager resolves
     * the launcher intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---- bottom tabs ----

    @Test
    public void theFootTabsComeFromTheTemplateAndAClickShowsThatTabsPage() throws Exception {
        MainActivity main = openMainScreen();
        MagicIndicator foot = main.findViewById(R.id.magic_indicator_main);
        ViewPager pages = main.findViewById(R.id.view_pager_main);
        // The tab titles are the children of the navigator's title container, and child index
        // equals page index in the pager. The click loop below relies on that.
        LinearLayout tabs = ((CommonNavigator) foot.getNavigator()).getTitleContainer();
        assertEquals("five tabs in apptpl.json's footList", 5, tabs.getChildCount());
        assertEquals(5, pages.getAdapter().getCount());
        List<String> names = texts(tabs);
        assertTrue(names.toString(), names.containsAll(List.of("首页", "推荐", "甘肃号", "矩阵")));
        // The home tab, index 0, is the page shown at start.
        assertEquals(0, pages.getCurrentItem());

        // showing 推荐 (1) or 甘肃号 (3) also builds the 视频 tab's page (2), which needs a written page for its tool type
        String[] shows = {null, "黄河之滨迎来春耕好时节", null, "推荐关注", null};
        // Visits every tab except 2, then ends back on home. shows is indexed by tab: only tabs 1
        // and 3 have a text to wait for, and a null entry means only visibility is checked.
        for (int tab : new int[]{1, 3, 4, 0}) {
            tabs.getChildAt(tab).performClick();
            idle(500);
            assertEquals("tab " + tab, tab, pages.getCurrentItem());
            // The fragment the adapter gives for that position must have a view on screen once the
            // pager has moved to it.
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView();
            assertTrue("tab " + tab, page.isShown());
            if (shows[tab] != null) {
                awaitShown(page, shows[tab]);
            }
        }
    }

    /** A template whose second tab is of tool type topic: that tab lists the server's topics. */
    @Test
    public void aTopicTabFromTheTemplateListsTheServersTopics() throws Exception {
        AppTheme bundled = AppThemeInstance.getInstance().getAppTheme();
        // A round trip through Gson makes a deep copy, so setting the second tab's tool type
        // leaves the bundled template that finally restores unchanged.
        AppTheme template = new Gson().fromJson(new Gson().toJson(bundled), AppTheme.class);
        template.getFootList().get(1).setToolType("topic");
        AppThemeInstance.getInstance().setAppTheme(template);
        try {
            MainActivity main = openMainScreen();
            ((CommonNavigator) ((MagicIndicator) main.findViewById(R.id.magic_indicator_main)).getNavigator()).getTitleContainer().getChildAt(1).performClick();
            ViewPager pages = main.findViewById(R.id.view_pager_main);
            awaitShown(((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView(), "专题：绿色发展看陇原", "专题：草原旅游季");
        } finally {
            AppThemeInstance.getInstance().setAppTheme(bundled);
        }
    }

    // ---- splash ad ----

    /** A main screen start fetches the server's splash ad (json/ad/splash.json) and caches its picture. */
    @Test
    public void theHomeTabShowsTheServersChannels() throws Exception {
        MainActivity main = openMainScreen();
        // The home tab's page inside the main pager must come to show these four channel names
        // from the server.
        awaitShown(main.findViewById(R.id.view_pager_main), "要闻", "甘肃", "图片", "广电");
    }

    /**
     * Needs two starts of main: the first gets the site info that carries the ad address, and the
     * second fetches the ad JSON and downloads the picture. It returns the cached picture file.
     */
    private File cacheTheServersSplashAd() throws Exception {
        // Unpaused, each frame a view asks for moves the virtual clock on by itself, so a late answer to the main
        // screens below could run the splash countdown ahead of the idles that measure it.
        ShadowChoreographer.setPaused(true);
        // adCachePath is the folder the splash reads its picture from; the loop in
        // tappingTheSplashAd waits for a second file in the same folder.
        File picture = new File(AppConstants.adCachePath, "splash.png");
        // an earlier test's picture would let the splash open before this start has kept the ad json
        picture.delete();
        openMainScreen(); // site info gives the ad address
        await("the site info", AppThemeInstance.getInstance()::isHasSiteInfo);
        openMainScreen(); // the next start fetches the ad json, keeps it, then downloads the picture
        await("splash picture cached at " + picture, picture::exists);
        // Drops the intents queued by the two main starts, so nextStarted in the splash tests sees
        // only what the splash itself starts.
        shadowOf(app).clearNextStartedActivities();
        return picture;
    }

    /**
     * Starts the activity that the launcher intent resolves to, the way a tap on the home screen
     * icon would. Launch.open returns the running activity.
     */
    private Activity openSplash() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Launch.open(launcher);
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        return splash;
    }

    /**
     * Pops the oldest queued started intent. It returns null both when nothing was started and
     * when the intent names no component, so the assertions compare class names only.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * Timeline on the virtual clock: at 1.1 s the skip label shows the countdown, at 3.1 s nothing
     * has started yet, and at 5.6 s main has been started.
     */
    @Test
    public void theSplashAdCountsDownFiveSecondsThenOpensMain() throws Exception {
        cacheTheServersSplashAd();
        Activity splash = openSplash();
        TextView skip = splash.findViewById(R.id.tv_skip);
        idle(1100);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The pattern allows 3 or 4 because, 1.1 s into a five-second count, the label has dropped
        // by one or two depending on when the first tick lands.
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过 [34]"));
        assertNull("still on the ad after 1 s", nextStarted());
        idle(2000);
        assertNull("still on the ad after 3 s", nextStarted());
        idle(2500);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void skippingTheSplashAdOpensMainAtOnce() throws Exception {
        cacheTheServersSplashAd();
        Activity splash = openSplash();
        idle(1100);
        TextView skip = splash.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        idle(100);
        assertEquals(MainActivity.class.getName(), nextStarted());
        // Six more seconds passes the five-second mark, so a countdown left running would queue a
        // second start of main here.
        idle(6000);
        assertNull("the countdown does not open main a second time", nextStarted());
    }

    @Test
    public void leavingTheSplashAdDuringItsCountdownOpensNoMainLater() throws Exception {
        cacheTheServersSplashAd();
        // Built with a controller instead of the launcher so the test can drive the splash's
        // lifecycle itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1100);
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.tv_skip).getVisibility());
        // Pause, stop and destroy stand for the user leaving. The 6 s idle then passes the
        // countdown's end, and nothing may be started.
        splash.pause().stop().destroy();
        idle(6000);
        assertNull(nextStarted());
    }

    /** The picture the splash ad's page shows. */
    private static String shownPicture(Activity splash) {
        ViewPager pager = splash.findViewById(R.id.view_pager);
        // Reads the adapter's private paths list by reflection. Index 0 is the single picture the
        // pager shows.
        return ReflectionHelpers.<List<String>>getField(pager.getAdapter(), "paths").get(0);
    }

    /** The ad shows one of the server's pictures at random; a tap on it opens the link of the picture shown. */
    @Test
    public void tappingTheSplashAdOpensTheLinkOfThePictureShown() throws Exception {
        // Edits the server's splash JSON before the caching start, so that start fetches two
        // pictures. Both get linkType 1 and a url, and the second is a copy of the first with its
        // own path and url.
        JsonArray pictures = host.server.store().object("splash").getAsJsonArray("picList");
        JsonObject first = pictures.get(0).getAsJsonObject();
        first.addProperty("linkType", 1);
        first.addProperty("url", "https://ad.example/1");
        JsonObject second = first.deepCopy();
        second.addProperty("path", first.get("path").getAsString().replace("splash.png", "splash-2.png"));
        second.addProperty("url", "https://ad.example/2");
        pictures.add(second);
        // Deleting the second picture first makes the await below wait for this run's download,
        // not a file left by an earlier test.
        File picture2 = new File(AppConstants.adCachePath, "splash-2.png");
        picture2.delete();
        cacheTheServersSplashAd();
        await("second splash picture cached", picture2::exists);

        Activity splash = openSplash();
        // one picture shows, picked at random: start again until it is the second one
        for (int start = 1; !second.get("path").getAsString().equals(shownPicture(splash)); start++) {
            // Opens the splash again until the second picture shows, at most 30 opens in all. If
            // each open picks either of the two pictures with equal odds, thirty misses in a row
            // has a chance of about one in 2^30.
            assertTrue("the second picture never showed", start < 30);
            splash = openSplash();
        }
        idle(100);
        // The pager's first child is the page on screen, and its iv_ad view carries the tap
        // handler.
        tap(((ViewPager) splash.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.iv_ad));
        Intent link = shadowOf(app).getNextStartedActivity();
        // The started activity carries a WebBean under web_bean, and its url must be the second
        // picture's, not the first's.
        assertEquals("https://ad.example/2", ((WebBean) link.getParcelableExtra("web_bean")).getUrl());
    }

    /** The server names the active launcher icon among the template's desktop icons; as the user leaves, it is the one launcher entry. */
    @Test
    public void theServersActiveIconBecomesTheOnlyLauncherEntryWhenTheUserLeaves() throws Exception {
        // The server's splash JSON names the active icon, and the template lists the desktop icons
        // it may name.
        host.server.store().object("splash").addProperty("activeIcon", "icon-spring");
        AppTheme template = AppThemeInstance.getInstance().getAppTheme();
        List<String> before = template.getDesktopIconList();
        template.setDesktopIconList(List.of("icon-default", "icon-spring", "icon-festival"));
        try {
            openMainScreen(); // site info gives the ad address
            await("the site info", AppThemeInstance.getInstance()::isHasSiteInfo);
            // A second main start fetches the ad JSON. The await below holds until BaseApplication
            // keeps the icon name from it.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            await("the ad json", () -> "icon-spring".equals(BaseApplication.instance().getIconName()));
            // Pausing and stopping main stands for the user leaving, which is when the launcher
            // entries are switched.
            main.pause().stop();
        } finally {
            // The desktop icon list is restored before the asserts, so a failed assert cannot
            // leave the changed list behind.
            template.setDesktopIconList(before);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Asks the package manager which activities answer a launcher intent for this package.
        // Exactly one entry must remain, the one named below.
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, entries.size());
        assertEquals("com.solmelio.gansu.main.guide.SplashActivity1", entries.get(0).activityInfo.name);
    }

    // ---- back twice to exit ----

    @Test
    public void backOnceWarnsAndBackAgainWithinTwoSecondsExits() throws Exception {
        MainActivity main = openMainScreen();
        // The first back only shows the exit toast; main must not be finishing.
        main.onBackPressed();
        idle(100);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.main_string_exit), ShadowToast.getTextOfLatestToast());

        // A temporary security manager turns System.exit into a SecurityException that records the
        // status, so the app's exit does not end the test JVM. checkPermission allows everything
        // else, which includes putting the old manager back.
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second back within the two-second window finishes main and calls System.exit,
            // which lands in checkExit.
            main.onBackPressed();
        } catch (SecurityException expected) {
            // the app ends its process here
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        // The recorded status stays -1 if exit was never called, so a 0 here shows a normal exit
        // was asked for.
        assertEquals(0, exitStatus[0]);
    }
}
