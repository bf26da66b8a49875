/*
 * Robolectric tests of the main screen as the app template shapes it: its bottom tabs, the e-paper
 * tab, a season theme's icons, the title bar's personal item, the night switch and the pop-up
 * news. A process restart is simulated by replacing the AppThemeInstance singleton held in its
 * nested holder's static field. An edited template reaches the screen only two starts later: one
 * start fetches and stores it, and the next start reads it. @Before keeps the singleton and @After
 * restores it, returns to day mode and clears AppCompat's and EventBus's static records of earlier
 * screens, so a later mode switch does not recreate them.
 */
package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.utils.theme.ThemeStyle;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.me.activity.MeActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** The main screen as the app template makes it: its tabs from the server, its title bar, its night switch. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTabsTest {
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();

    /**
     * This is the nested holder class whose static INSTANCE field holds the singleton, looked up
     * by its binary name.
     */
    private Class<?> themeHolder;
    /**
     * The singleton as the test found it is put back afterwards, so a replaced theme does not
     * reach the next test.
     */
    private AppThemeInstance thisStartsTheme;

    @Before
    public void keepThisStartsTheme() throws Exception {
        themeHolder = Class.forName(AppThemeInstance.class.getName() + "$AppThemeHolder");
        thisStartsTheme = AppThemeInstance.getInstance();
    }

    @After
    public void backToDay() {
        ReflectionHelpers.setStaticField(themeHolder, "INSTANCE", thisStartsTheme);
        // The screen records are cleared before the default night mode is set, so setting it does
        // not recreate activities left over from earlier tests.
        NightModeHelper.getInstance().setNightMode(false);
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** AppCompat and the event bus keep the screens of earlier tests, where a switch of the night mode would recreate them. */
    private static void forgetEarlierScreens() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // With defaultInstance nulled, the next EventBus.getDefault builds a new bus, dropping
        // subscribers left by earlier screens.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static MagicIndicator footTabs(Activity main) {
        return main.findViewById(R.id.magic_indicator_main);
    }

    /** Publishes the template, edited so, on the server, and opens the main screen of the start after the one that fetched it. */
    private MainActivity nextStartWithTheServersTemplate(Consumer<JsonObject> edit) throws Exception {
        // The server's template object is edited in place, so the next fetch serves the edit.
        JsonObject template = host.server.store().object("apptpl");
        edit.accept(template);
        // The template and the site versions are both raised to "2"; the icon folder checked below
        // is looked up under the same version.
        template.addProperty("version", "2");
        host.server.store().object("site").addProperty("version", "2");
        startsAsANewProcess();
        // The start that fetches the template still shows the old second tab, because the template
        // is read only as a process starts.
        assertTrue("the start that fetches it keeps its tabs", texts(footTabs(openMainScreen())).contains("推荐"));
        // The next start needs both the stored template text under APP_THEME and the downloaded
        // logo in version 2's icon folder.
        await("the new template and its icons to be kept for the next start",
                () -> !SpUtils.getString(RuntimeEnvironment.getApplication(), AppThemeInstance.APP_THEME).isEmpty()
                        && new File(AppThemeInstance.getInstance().getNavIconPath("2"), "logo.png").exists());
        startsAsANewProcess();
        return openMainScreen();
    }

    /** The app template is read once a process, as the process starts. */
    private void startsAsANewProcess() {
        // A freshly constructed instance stands for a new process and reads the template that was
        // stored.
        ReflectionHelpers.setStaticField(themeHolder, "INSTANCE", ReflectionHelpers.callConstructor(AppThemeInstance.class));
    }

    @Test
    public void aTabRenamedOnTheServerShowsOnTheBottomBarFromTheNextStart() throws Exception {
        // footList index 1 is the second bottom tab; only its name changes.
        MainActivity main = nextStartWithTheServersTemplate(
                template -> template.getAsJsonArray("footList").get(1).getAsJsonObject().addProperty("name", "精选"));
        List<String> tabs = texts(footTabs(main));
        assertTrue(tabs.toString(), tabs.containsAll(List.of("首页", "精选", "甘肃号", "矩阵")));
    }

    /** A tab re-typed to the e-paper gets the last periods itself and shows the first. */
    @Test
    public void theEPaperTabShowsTheLastIssue() throws Exception {
        MainActivity main = nextStartWithTheServersTemplate(
                template -> template.getAsJsonArray("footList").get(1).getAsJsonObject().addProperty("toolType", "epaper"));
        // Tapping the second title selects the second pager page, which is the re-typed tab.
        tap(((CommonNavigator) footTabs(main).getNavigator()).getTitleContainer().getChildAt(1));
        View paper = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager_main)).getAdapter()).getItem(1).getView();
        awaitShown(paper, "陇原日报");
        // The page loads the server's paper page for the period of the first issue listed, pp1.
        assertEquals(host.server.baseUrl() + "html/paper.html?period=pp1", loadedUrl(paper));
        assertEquals("the issue's white name reads on the template's colour", Color.parseColor("#C8102E"),
                ((ColorDrawable) paper.findViewById(R.id.rl_head).getBackground()).getColor());
    }

    /** In a season theme (winter here) the selected tab shows its own icon, not the grey loading square. */
    @Test
    public void aWinterThemedFootIconIsItsOwnDrawable() throws Exception {
        // The season theme is set before the main screen opens, so the foot icons are built in
        // winter style.
        ThemeUtils.currentTheme = ThemeStyle.winter;
        MainActivity main = openMainScreen();
        ImageView icon = ((CommonNavigator) footTabs(main).getNavigator()).getTitleContainer().getChildAt(0).findViewById(R.id.iv_foot_icon);
        // GradientDrawables are compared by colour, because two separately loaded drawables are
        // different objects.
        assertEquals(((GradientDrawable) main.getDrawable(R.drawable.ic_foot_selected_1)).getColor().getDefaultColor(),
                ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor());
    }

    /** The personal item (the avatar) in the home tab's title bar opens the Me page. */
    @Test
    public void thePersonalItemInTheTitleBarOpensTheMePage() throws Exception {
        MainActivity main = openMainScreen();
        View home = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager_main)).getAdapter()).getItem(0).getView();
        View personal = home.findViewWithTag("personal");
        // isShown requires the view and all its ancestors to be visible, not just the view itself.
        assertTrue(personal.isShown());
        tap(personal);
        assertTrue(openStarted() instanceof MeActivity);
    }

    /** The night switch recreates the main screen under the settings, which then shows its tabs again. */
    @Test
    public void theNightSwitchInTheSettingsRecreatesTheMainScreen() throws Exception {
        // The screen records are cleared first, so the night switch recreates only this test's
        // screens.
        forgetEarlierScreens();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The server's pop-up appears on start; it is closed so it does not cover the tap that
        // opens the settings.
        DialogFragment pop = awaitValue("the server's pop-up news",
                () -> (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("PopNewsDialogFragment"));
        tap(pop.requireView().findViewById(R.id.iv_close));
        List<Throwable> crashes = new ArrayList<>();
        // Crashes on other threads during the recreation are collected rather than lost, and the
        // final assertion requires none.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        Activity settings = open("/me/activity/SettingActivity");
        tap(settings, com.solmelio.gansu.me.R.id.btn_night_switch);
        // The settings screen finishes when the switch recreates it, which marks the switch as
        // taken.
        await("the settings to reopen", settings::isFinishing);
        settle(8);
        // The failure message lists all the screen's texts, to show what was shown instead of the
        // tabs.
        assertTrue(texts(main.get()).toString(), texts(footTabs(main.get())).contains("首页"));
        assertEquals(List.of(), crashes);
    }

    /** The pop-up news stays up with its title when the main screen is recreated under it, as a rotation does. */
    @Test
    public void thePopUpNewsOutlivesARecreationOfTheMainScreen() throws Exception {
        forgetEarlierScreens();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DialogFragment pop = awaitValue("the server's pop-up news",
                () -> (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("PopNewsDialogFragment"));
        assertTrue(texts(pop.requireView()).contains("黄河之滨迎来春耕好时节"));
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        main.recreate();
        // The dialog is looked up again by tag because the fragment manager belongs to the new
        // activity.
        DialogFragment again = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("PopNewsDialogFragment");
        assertTrue(texts(again.requireView()).contains("黄河之滨迎来春耕好时节"));
    }
}
