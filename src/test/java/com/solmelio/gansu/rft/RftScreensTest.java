package com.solmelio.gansu.rft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.Launch;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.rft.activity.RftLiveDetailActivity;
import com.solmelio.gansu.rft.fragment.GansuRFTFragment;
import com.solmelio.gansu.server.LocalServer;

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
import java.util.function.Supplier;

/** The TV/radio screens on the local server's channels, programmes, EPG and comments. */
@RunWith(RobolectricTestRunner.class)
public class RftScreensTest {
    private LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startHost() throws Exception {
        server = AppHost.start();
    }

    @After
    public void stop() {
        server.stop();
        ARouter.getInstance().destroy();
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

    /** Idles until the view shows all the given texts; returns what it shows. */
    private static List<String> awaitShown(Supplier<View> view, String... wanted) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown = texts(view.get(), new ArrayList<>());
            if (shown.containsAll(List.of(wanted))) return shown;
            Thread.sleep(20);
        }
        throw new AssertionError("expected " + List.of(wanted) + " among " + shown);
    }

    private Activity openNextStarted() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return Launch.open(next);
    }

    @Test
    public void theTvChannelShowsLevelTabsTheirChannelsAndTheProgrammesAndPlaysTheFirstChannel() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setSourceType("rft");
        channel.setRftType(3);
        Fragment home = ChannelFragmentFactory.createFragment(channel);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        awaitShown(home::requireView, "省级", "市州", "陇原卫视", "城市零距离");
        GansuRFTFragment tv = (GansuRFTFragment) home;
        assertNotNull("the first TV channel is not handed to the player", tv.rtfChannelBean);
        assertEquals("tv1", tv.rtfChannelBean.getId());
    }

    @Test
    public void aLiveChannelShowsItsEpgAndItsChatRoom() throws Exception {
        RftLiveDetailActivity.startAction(app, "tv1", 1);
        Activity live = openNextStarted();
        awaitShown(() -> live.getWindow().getDecorView(), "节目单", "天气预报");

        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(2);
        awaitShown(() -> live.getWindow().getDecorView(), "每天都看！");
    }
}
