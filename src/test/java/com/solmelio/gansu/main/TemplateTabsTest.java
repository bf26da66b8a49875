package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.main.activity.MainActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The main screen as the app template makes it: its tabs from the server, its title bar, its night switch. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTabsTest {
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();

    @After
    public void backToDay() {
        NightModeHelper.getInstance().setNightMode(false);
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** AppCompat and the event bus keep the screens of earlier tests, where a switch of the night mode would recreate them. */
    private static void forgetEarlierScreens() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static MagicIndicator footTabs(Activity main) {
        return main.findViewById(R.id.magic_indicator_main);
    }

    /** A template of a newer version on the server is fetched at a start and shapes the tabs from the next start on. */
    @Test
    public void aTabRenamedOnTheServerShowsOnTheBottomBarFromTheNextStart() throws Exception {
        JsonObject template = host.server.store().object("apptpl");
        template.addProperty("version", "2");
        template.getAsJsonArray("footList").get(1).getAsJsonObject().addProperty("name", "精选");
        host.server.store().object("site").addProperty("version", "2");
        assertTrue(texts(footTabs(openMainScreen())).contains("推荐"));
        await("the new template to be kept for the next start",
                () -> SpUtils.getString(RuntimeEnvironment.getApplication(), AppThemeInstance.APP_THEME).contains("精选"));

        Class<?> holder = Class.forName(AppThemeInstance.class.getName() + "$AppThemeHolder");
        AppThemeInstance current = ReflectionHelpers.getStaticField(holder, "INSTANCE");
        try {
            ReflectionHelpers.setStaticField(holder, "INSTANCE", ReflectionHelpers.callConstructor(AppThemeInstance.class));
            List<String> tabs = texts(footTabs(openMainScreen()));
            assertTrue(tabs.toString(), tabs.contains("精选"));
        } finally {
            ReflectionHelpers.setStaticField(holder, "INSTANCE", current);
        }
    }

    /** The night switch recreates the main screen under the settings, which then shows its tabs again. */
    @Test
    public void theNightSwitchInTheSettingsRecreatesTheMainScreen() throws Exception {
        forgetEarlierScreens();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(8);
        DialogFragment pop = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("PopNewsDialogFragment");
        tap(pop.requireView().findViewById(R.id.iv_close));
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        Activity settings = open("/me/activity/SettingActivity");
        tap(settings, com.solmelio.gansu.me.R.id.btn_night_switch);
        await("the settings to reopen", settings::isFinishing);
        settle(8);
        assertTrue(texts(main.get()).toString(), texts(footTabs(main.get())).contains("首页"));
        assertEquals(List.of(), crashes);
    }
}
