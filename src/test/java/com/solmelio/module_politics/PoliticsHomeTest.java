/*
 * Robolectric tests that open the politics home fragment through its ARouter path, attach it to
 * the rule's host, and then wait for texts served by the host's local server to appear on screen.
 * Each test gets a fresh host and server from the rule. A test that changes the server's data does
 * so before `openHome`, so the first requests already see the change. The refresh test stops the
 * server only after the first load, so that only the later refresh request fails.
 */
package com.solmelio.module_politics;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.showInHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.Screens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The politics home on the local server's units, questions and carousel. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsHomeTest {
    /**
     * Because this is an instance-field rule and JUnit makes a new test object per test, each test
     * gets its own host, whose `server` the tests stop or edit.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();

    private Fragment openHome() {
        // `navigation()` returns an untyped object for the route, so it is cast to `Fragment`
        // before `showInHost` attaches it.
        return showInHost((Fragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation());
    }

    @Test
    public void theHomeShowsTheCarouselTheUnitBoardAndTheConsultTabsQuestions() throws Exception {
        Fragment home = openHome();
        // `awaitShown` waits for every listed text and returns the texts on screen, which the next
        // line checks. The tab titles, the unit names and the consult question must all appear.
        List<String> shown = awaitShown(home.requireView(), "咨询", "投诉", "建言",
                "市交通运输局", "城关区人民政府", "市生态环境局", "建议增开夜间公交线路");
        // The street-light complaint belongs to the second tab, as the complaint test shows, so it
        // must not leak onto the first.
        assertFalse("a complaint shows on the consult tab", shown.contains("小区门口路灯不亮"));
        // the carousel comes in its own answer
        await("the carousel", () -> home.requireView().findViewById(R.id.banner).getVisibility() == View.VISIBLE);
    }

    /** The complaint tab lists only complaints. */
    @Test
    public void theComplaintTabListsTheComplaints() throws Exception {
        Fragment home = openHome();
        // Waiting for the first tab's question ensures the pager is filled before it is switched
        // to index 1, the complaint tab.
        awaitShown(home.requireView(), "建议增开夜间公交线路");
        ((ViewPager) home.requireView().findViewById(R.id.view_pager)).setCurrentItem(1);
        awaitShown(home.requireView(), "小区门口路灯不亮");
    }

    /** A pull to refresh that finds no network ends the refresh. */
    @Test
    public void aRefreshThatFailsStopsSpinning() throws Exception {
        Fragment home = openHome();
        awaitShown(home.requireView(), "市交通运输局");
        // The server is stopped after the units have loaded, so the initial load succeeds and only
        // the refresh below finds no network.
        host.server.stop();
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        // `RefreshState.None` is the idle state, so reaching it means the failed refresh was
        // finished rather than left spinning.
        await("the refresh to end", () -> refresh.getState() == RefreshState.None);
    }

    /** The index board needs three units: with two it stays hidden. */
    @Test
    public void withFewerThanThreeUnitsTheIndexBoardStaysHidden() throws Exception {
        // This removes the entry at index 2 from the unit table before the screen opens, leaving
        // two units for the very first request.
        host.server.store().table("politicUnits").remove(2);
        Fragment home = openHome();
        awaitShown(home.requireView(), "建议增开夜间公交线路");
        // This polls up to 20 times 50 ms, about one second, until the index list has been
        // requested, so that a hidden board is not merely an answer not yet asked for.
        for (int i = 0; i < 20 && host.server.requests().stream().noneMatch(r -> r.endsWith("getQaIndexList")); i++) Thread.sleep(50);
        // Idling the main looper for 500 ms lets the response's main-thread work run before the
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, home.requireView().findViewById(R.id.ll_politic_idx).getVisibility());
    }
}
