/*
 * Checks the application's start: the theme comes from today's date through ThemeScheduleUtils
 * unless the stored auto flag is off, in which case the stored theme index wins, and AppCompat's
 * default night mode follows NightModeHelper. The test first checks the start Robolectric has
 * already run, then stores other flags and runs onCreate again; the router is destroyed after each
 * test so a later application can init it again.
 */
package com.solmelio.gansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.me.ThemeScheduleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class GanSuApplicationTest {

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void startPicksTheThemeByDateUnlessTheUserFixedOneAndFollowsNightMode() {
        GanSuApplication app = (GanSuApplication) RuntimeEnvironment.getApplication();
        // Robolectric ran onCreate before the test body with nothing stored yet, so the date's
        // theme and day mode are expected.
        assertSame(ThemeUtils.THEMES[ThemeScheduleUtils.getThemeIndex(new Date())], ThemeUtils.currentTheme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        SpUtils.putBoolean(app, "theme_auto_flag", false);
        SpUtils.putInt(app, "theme_flag", 2);
        NightModeHelper.getInstance().setNightMode(true);
        // The second start reads what was just stored: auto off with index 2 gives THEMES[2], and
        // night mode on gives MODE_NIGHT_YES.
        app.onCreate();
        assertSame(ThemeUtils.THEMES[2], ThemeUtils.currentTheme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Puts day mode back, the state the first assertions expect at a start.
        NightModeHelper.getInstance().setNightMode(false);
    }
}
