/*
 * Checks what the app keeps on the device: reading history, the settings switches, cache clearing,
 * the night switch, picked themes, the grey solemn period and the elder text pattern, plus the
 * year report entry. Much of this sits in static or singleton state (ReadHistoryCache,
 * FontSizeUtils, ThemeUtils, NightModeHelper, AppCompatDelegate), so the @After hook puts it back
 * after every test and no test sees another's choices. Switch states are read by reflection
 * through on. A screen that restarts is followed by waiting for the old one to finish and then
 * taking the next one started.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.started;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.me.MeScreens.mePage;
import static com.solmelio.gansu.me.MeScreens.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.SettingBar;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.main.ExpandInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.guide.YearReportActivity;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.grayscale.GrayscaleUtils;
import com.solmelio.gansu.me.activity.AboutUsActivity;
import com.solmelio.gansu.me.activity.HistoryActivity;
import com.solmelio.gansu.me.activity.SettingActivity;
import com.solmelio.gansu.me.activity.ThemeSetActivity;
import com.solmelio.gansu.me.fragment.PatternChangeDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** What is kept on the device: reading history, settings, theme, night, grey and display pattern; and the year report. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndThemeTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    @After
    public void resetWhatIsKeptOnTheDevice() {
        ReadHistoryCache.getInstance().clearRecords();
        FontSizeUtils.patternMode = false;
        ThemeUtils.currentTheme = ThemeUtils.THEMES[0];
        NightModeHelper.getInstance().setNightMode(false);
        // Live screens are dropped before the default night mode is reset, so the reset cannot
        // recreate screens left over from this test.
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Robolectric keeps the screens of earlier tests in AppCompat's list of live screens, where a switch of
     * the night mode would recreate them; a real start has none.
     */
    private static void forgetEarlierScreens() {
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    /**
     * Reads the switch's private checked field by reflection; the view at that id must have a
     * field of that name, or the lookup fails.
     */
    private static boolean on(Activity screen, int id) {
        return ReflectionHelpers.getField(screen.findViewById(id), "checked");
    }

    @Test
    public void readingHistoryListsWhatWasReadAndClearingEmptiesIt() throws Exception {
        // Article 101 goes into the history cache the way reading it would put it there.
        NewsItemBean read = new NewsItemBean("101", 1);
        read.setTitle("黄河之滨迎来春耕好时节");
        ReadHistoryCache.getInstance().addRecord(read);

        tap(mePage().requireView().findViewById(R.id.rl_read_history));
        Activity history = started();
        assertTrue(history instanceof HistoryActivity);
        awaitText(history.getWindow().getDecorView(), "黄河之滨迎来春耕好时节");

        // The right button clears the history: the cache is empty at once, and after an idle the
        // row is gone from the screen too.
        tap(history, R.id.right_btn);
        assertTrue(ReadHistoryCache.getInstance().getRecords().isEmpty());
        idle(100);
        assertFalse(texts(history).contains("黄河之滨迎来春耕好时节"));
    }

    @Test
    public void settingsKeepTheSwitchesClearTheCacheAndOpenAboutUs() throws Exception {
        // A 2048-byte file in the cache directory gives clearing something to remove; after the
        // clear the file is gone and the size reads 0B.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.json");
        Files.write(cached.toPath(), new byte[2048]);
        tap(mePage().requireView().findViewById(R.id.system_settings));
        Activity settings = started();
        assertTrue(settings instanceof SettingActivity);
        TextView cache = ((SettingBar) settings.findViewById(R.id.rl_clean_cache)).getRightView();
        // The Wi-Fi switch starts off; after both switches are tapped, a newly opened settings
        // screen shows Wi-Fi on and push off, so the choices were stored and not only shown.
        assertFalse(on(settings, R.id.btn_wifi_switch));

        tap(settings, R.id.btn_wifi_switch);
        tap(settings, R.id.btn_push_switch);
        Activity again = open("/me/activity/SettingActivity");
        assertTrue(on(again, R.id.btn_wifi_switch));
        assertFalse(on(again, R.id.btn_push_switch));

        tap(settings, R.id.rl_clean_cache);
        assertFalse(cached.exists());
        assertEquals("0B", cache.getText().toString());

        tap(settings, R.id.setting_bar_about);
        Activity about = started();
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(texts(about).toString(), texts(about).stream().anyMatch(t -> t.startsWith("版本号：")));
    }

    /** The night switch applies the mode app-wide and reopens the settings under it. */
    @Test
    public void theNightSwitchTurnsTheAppToNightAndReopensTheSettings() throws Exception {
        // Cleared first so that the night switch recreates only the screens of this test.
        forgetEarlierScreens();
        Activity settings = open("/me/activity/SettingActivity");
        tap(settings, R.id.btn_night_switch);
        assertTrue(NightModeHelper.getInstance().isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The switch finishes this settings screen and starts a new one, which must show the night
        // switch on.
        await("the settings to reopen", settings::isFinishing);
        idle(100);
        Activity reopened = started();
        assertTrue(reopened instanceof SettingActivity);
        assertTrue(on(reopened, R.id.btn_night_switch));
    }

    @Test
    public void aThemePickedInThemeSettingsIsAppliedKeptAndMarked() throws Exception {
        tapMenu(mePage(), "主题设置");
        Activity themes = started();
        assertTrue(themes instanceof ThemeSetActivity);
        RecyclerView tiles = themes.findViewById(R.id.theme_recycler);
        // Tapping the third tile (index 2) sets THEMES[2] in memory, stores 2 under theme_flag and
        // turns the automatic switching off.
        tap(tiles.getChildAt(2));

        assertEquals(ThemeUtils.THEMES[2], ThemeUtils.currentTheme);
        assertEquals(2, SpUtils.getInt(themes, "theme_flag", 0));
        assertFalse("picking a theme ends the automatic switching", SpUtils.getBoolean(themes, "theme_auto_flag", true));
        await("the theme screen to reopen", themes::isFinishing);
        idle(100);
        Activity reopened = started();
        assertTrue(reopened instanceof ThemeSetActivity);
        // In the reopened screen the eye switch, which reflects the automatic switching, is off.
        assertFalse(on(reopened, R.id.setting_bar_eye_switch));
    }

    /** With the automatic switching on, picking the stored theme ends the switching, marks the theme and turns the switch off. */
    @Test
    public void pickingTheStoredThemeWhileAutomaticEndsTheAutomaticSwitching() throws Exception {
        Activity themes = open("/me/activity/ThemeSetActivity");
        // The automatic switching starts on, and the tile at index 0 is the theme already in use,
        // so this checks that picking it still ends the switching.
        assertTrue(on(themes, R.id.setting_bar_eye_switch));
        tap(((RecyclerView) themes.findViewById(R.id.theme_recycler)).getChildAt(0));

        await("the theme screen to reopen", themes::isFinishing);
        idle(100);
        Activity reopened = started();
        assertTrue(reopened instanceof ThemeSetActivity);
        assertFalse(on(reopened, R.id.setting_bar_eye_switch));
        assertTrue(ThemeUtils.THEMES[0].isSelected());
    }

    /** A solemn period saved from the server's site settings turns every window opened from the next start on grey. */
    @Test
    public void aSolemnPeriodTurnsTheScreensGreyFromTheNextStart() throws Exception {
        // The period runs from one day before now to one day after (86,400,000 ms each way), so
        // the current time falls inside it.
        long now = System.currentTimeMillis();
        ExpandInfoResponse solemn = new ExpandInfoResponse();
        solemn.setDarkMode(1);
        solemn.setStartTime(now - 86_400_000);
        solemn.setEndTime(now + 86_400_000);
        // AppThemeInstance is reached through the static INSTANCE of its holder class; swapping
        // that instance lets one test act as two app starts, and the finally block puts the
        // original back.
        Class<?> holder = Class.forName(AppThemeInstance.class.getName() + "$AppThemeHolder");
        AppThemeInstance current = ReflectionHelpers.getStaticField(holder, "INSTANCE");
        try {
            AppThemeInstance thisStart = ReflectionHelpers.callConstructor(AppThemeInstance.class);
            ReflectionHelpers.setStaticField(holder, "INSTANCE", thisStart);
            thisStart.saveModeInfo(solemn);
            // Saving the period during this start does not grey the current windows: the settings
            // window keeps LAYER_TYPE_NONE.
            assertEquals(View.LAYER_TYPE_NONE, open("/me/activity/SettingActivity").getWindow().getDecorView().getLayerType());

            // A fresh instance plays the next start, and applyGrayscale then greys new windows,
            // which shows as LAYER_TYPE_HARDWARE on the decor view.
            ReflectionHelpers.setStaticField(holder, "INSTANCE", ReflectionHelpers.callConstructor(AppThemeInstance.class));
            GrayscaleUtils.applyGrayscale(); // as the next start does
            assertEquals(View.LAYER_TYPE_HARDWARE, open("/me/activity/SettingActivity").getWindow().getDecorView().getLayerType());
        } finally {
            ReflectionHelpers.setStaticField(holder, "INSTANCE", current);
        }
    }

    @Test
    public void theYearReportEntryOpensTheReportPage() throws Exception {
        tapMenu(mePage(), "年度报告");
        Activity report = started();
        assertTrue(report instanceof YearReportActivity);
        idle(200);
        WebView page = find(report.getWindow().getDecorView(), WebView.class);
        // The WebView of the report page must have loaded exactly this address.
        assertEquals("https://portal.example/webplugins/traceReport/index.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The elder mode shows bigger text: articles take the largest size, and the standard mode gives the standard back. */
    @Test
    public void switchingToTheElderPatternEnlargesTheTextAndRestartsTheMainScreen() throws Exception {
        Fragment me = mePage();
        // The pattern button shows PatternChangeDialog in the page's child fragment manager under
        // that tag; before confirming, it names the current mode, the standard one.
        tap(me.requireView().findViewById(R.id.iv_pattern));
        PatternChangeDialog dialog = (PatternChangeDialog) me.getChildFragmentManager().findFragmentByTag("PatternChangeDialogFragment");
        assertNotNull(dialog);
        assertEquals("标准模式", ((TextView) dialog.requireView().findViewById(R.id.tv_pattern)).getText().toString());
        tap(dialog.requireView().findViewById(R.id.tv_confirm));

        // Confirming sets the in-memory flag, stores pattern_mode, restarts the main screen
        // through the application, and makes the settings font-size row show the largest size.
        assertTrue(FontSizeUtils.patternMode);
        assertTrue(FontSizeUtils.getMode(me.requireContext(), "pattern_mode"));
        android.content.Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the main screen restarts", MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("特大", ((SettingBar) open("/me/activity/SettingActivity").findViewById(R.id.setting_bar_font_size))
                .getRightView().getText().toString());
    }

    /** The screen restarts after a night or theme switch wait for the main thread: held past the pause, the screen stays. */
    @Test
    public void theRestartsAfterANightOrThemeSwitchRunOnTheMainThread() throws Exception {
        // In Robolectric the test runs on the main thread, so the sleep runs no main-looper tasks:
        // a restart posted to the main thread stays pending through it, and only a restart done on
        // another thread could finish the screen during the sleep.
        forgetEarlierScreens();
        Activity settings = open("/me/activity/SettingActivity");
        tap(settings, R.id.btn_night_switch);
        Thread.sleep(1500);
        assertFalse("finished off the main thread", settings.isFinishing());
        await("the settings to reopen", settings::isFinishing);

        // Drops the starts queued by the night switch, so the theme part begins with an empty
        // queue.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity themes = open("/me/activity/ThemeSetActivity");
        tap(((RecyclerView) themes.findViewById(R.id.theme_recycler)).getChildAt(2));
        Thread.sleep(1500);
        assertFalse("finished off the main thread", themes.isFinishing());
        await("the theme screen to reopen", themes::isFinishing);
    }
}
