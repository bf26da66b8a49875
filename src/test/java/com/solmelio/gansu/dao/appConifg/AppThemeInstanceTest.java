/*
 * Checks how the theme object's saved state carries into the next start. Each test builds fresh
 * instances through the non-public constructor, so every instance reloads what an earlier one
 * stored in preferences. The tests cover three cases. The bundled template supplies the foot tabs
 * before any server theme exists. A saved display mode takes effect only on the next start and
 * only inside its time window. A staged theme whose nav icons exist on disk replaces the current
 * one.
 */
package com.solmelio.gansu.dao.appConifg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.main.ExpandInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppThemeInstanceTest {

    /** A new instance reads what the last run stored, as the next start of the app does. */
    private static AppThemeInstance nextStart() throws Exception {
        // The no-argument constructor is fetched by reflection and made accessible before
        // newInstance, since it cannot be called directly from here.
        Constructor<AppThemeInstance> constructor = AppThemeInstance.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * Builds the record saveModeInfo stores: a mode number and the window, in epoch milliseconds,
     * during which it applies.
     */
    private static ExpandInfoResponse mode(int darkMode, long start, long end) {
        ExpandInfoResponse info = new ExpandInfoResponse();
        info.setDarkMode(darkMode);
        info.setStartTime(start);
        info.setEndTime(end);
        return info;
    }

    @Test
    public void bundledTemplateGivesTheFootTabsUntilTheServerSendsOne() throws Exception {
        AppThemeInstance theme = nextStart();
        assertEquals(5, theme.getAppTheme().getFootList().size());
        assertEquals("首页", theme.getAppTheme().getFootList().get(0).getName());
        assertFalse(theme.isImageRound());
        assertFalse(theme.isSpecialMode());
    }

    @Test
    public void savedModeAppliesOnTheNextStartOnlyInsideItsTimeWindow() throws Exception {
        long now = System.currentTimeMillis();
        AppThemeInstance current = nextStart();
        // Mode 1 with a window from one minute ago to one minute ahead, so the next start falls
        // inside it.
        current.saveModeInfo(mode(1, now - 60_000, now + 60_000));
        assertFalse("saving does not change the running instance", current.isSpecialMode());

        AppThemeInstance next = nextStart();
        assertTrue(next.isSolemnMode());
        assertTrue(next.isSpecialMode());

        // Mode 3 with a window that ended a minute ago: the next start falls back to mode 0 with
        // no special mode.
        next.saveModeInfo(mode(3, now - 120_000, now - 60_000));
        AppThemeInstance expired = nextStart();
        assertEquals(0, expired.getCurrentMode());
        assertFalse(expired.isSpecialMode());
    }

    @Test
    public void aStagedThemeWhoseIconsAreOnDiskIsPromotedWithItsRoundImages() throws Exception {
        AppThemeInstance current = nextStart();
        // The running instance's template is reused as the staged theme, changing only its
        // version, image radian and one icon path.
        AppTheme staged = current.getAppTheme();
        staged.setVersion("2");
        staged.setImageRadian(1);
        staged.setAttrList(Collections.singletonList("nav/home.png"));
        // The icon file is created in the nav icon folder for version 2 and named after the last
        // segment of the attribute path, so the next start finds it on disk.
        File icon = new File(current.getNavIconPath("2"), "home.png");
        assertTrue(icon.getParentFile().mkdirs() && icon.createNewFile());
        // The staged theme is stored as JSON under APP_THEME, which the next instance reads when
        // it is built.
        SpUtils.putString(AppContext.getContext(), AppThemeInstance.APP_THEME, JsonUtils.toJson(staged));

        AppThemeInstance next = nextStart();
        assertEquals("2", next.getAppTheme().getVersion());
        // An image radian of 1 shows up as round images on the application once the staged theme
        // is promoted.
        assertTrue(BaseApplication.instance().isRoundImg());
    }
}
