package com.solmelio.gansu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.server.LocalServer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Main-screen behaviour that fails today (faults). */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelBarTest {
    private LocalServer server;

    @Before
    public void startHost() throws Exception {
        server = AppHost.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        SpUtils.putBoolean(app, "KEY_GUIDE" + AppContext.getVersionName(app), true);
        new LocalDataManager(app).setPolicySuccess("1000");
        AppThemeInstance.getInstance().setHasSiteInfo(false);
    }

    @After
    public void stop() {
        server.stop();
        ARouter.getInstance().destroy();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity openMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 8; i++) {
            idle(250);
            Thread.sleep(25);
        }
        return main;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void theHomeTabShowsTheServersChannels() throws Exception {
        MainActivity main = openMain();
        ViewPager pages = main.findViewById(R.id.view_pager_main);
        List<String> shown = texts(pages, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("要闻", "甘肃", "图片", "广电")));
    }
}
