/*
 * Drives the points screens against the fake server of the Screens host. A logged-in user reaches
 * the points page from the Me page or by its route, and the tests compare the numbers it shows
 * with the seeded data, open the ranking and rules pages from it, and sign in from the Me page to
 * see the stored points change. One test rebuilds the Me page's view, and a logged-out case checks
 * that no points request is sent at all.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.started;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.me.MeScreens.SEEDED_PHONE;
import static com.solmelio.gansu.me.MeScreens.mePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.me.activity.IntegralDetailActivity;
import com.solmelio.gansu.me.activity.IntegralRankActivity;
import com.solmelio.gansu.me.activity.IntegralRuleActivity;
import com.solmelio.gansu.me.fragment.IntegralDaysTaskFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points: the points page with its daily tasks and log, the ranking and the rules, and the Me page's daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    /**
     * Reads a view's text as a string; the id must name a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void thePointsPageShowsThePointsTheGradeTheDailyTasksAndTheLog() throws Exception {
        // The seeded user starts with 120 points, which the asserts below expect on the points
        // page.
        logIn(host.server, SEEDED_PHONE);
        tap(mePage().requireView().findViewById(R.id.ll_integral));
        Activity points = started();
        assertTrue(points instanceof IntegralDetailActivity);
        View pages = points.findViewById(R.id.view_pager);
        await("the points", () -> "120".equals(text(points, R.id.integral)));
        assertEquals("Lv.2 LV2", text(points, R.id.tv_level));
        // At 120 points the page is expected to say 80 more are needed for the next grade.
        assertEquals("距下一级还需80积分", text(points, R.id.tv_level_des));
        awaitText(pages, "连续签到");
        assertTrue(texts(pages).containsAll(java.util.List.of("签到", "完成0/1个，奖励0积分", "去完成")));

        ((ViewPager) pages).setCurrentItem(1);
        // Page 1 of the pager is the points log, where an entry of 5 points is expected.
        idle(200);
        awaitText(pages, "5积分");
    }

    @Test
    public void theRankingListsUsersByPointsAndTheRulesShowTheServersText() throws Exception {
        logIn(host.server, "13800000002");
        Activity points = open("/me/activity/IntegralDetailActivity");
        // The second user ranks second, so the ranking label ends in 2; the ranking page then
        // lists both users with 120 and 80 points.
        await("the ranking", () -> text(points, R.id.tv_ranking_des).endsWith("2"));
        tap(points, R.id.tv_ranking_des);
        Activity rank = started();
        assertTrue(rank instanceof IntegralRankActivity);
        awaitText(rank.getWindow().getDecorView(), "陈晓岚");
        assertEquals("积分排名：2", text(rank, R.id.tv_rank));
        assertTrue(texts(rank.getWindow().getDecorView()).containsAll(java.util.List.of("马文博", "120", "80")));

        tap(points, R.id.integral_rule);
        Activity rules = started();
        assertTrue(rules instanceof IntegralRuleActivity);
        // The expected rules text is read from the server store's site record, so the check
        // follows whatever the store holds.
        String rule = host.server.store().object("site").get("integralRule").getAsString();
        awaitText(rules.getWindow().getDecorView(), rule);
    }

    @Test
    public void signingInOnTheMePageBooksThePointsOnceADay() throws Exception {
        logIn(host.server, SEEDED_PHONE);
        Fragment me = mePage();
        TextView sign = me.requireView().findViewById(R.id.tv_sign);
        await("the sign-in state", () -> "签到".equals(sign.getText().toString()));
        // Signing in books 5 points: 120 becomes 125 both in the server's first users row and on
        // the page, and the label stops taking taps.
        tap(sign);
        await("the signed-in state", () -> "已签到".equals(sign.getText().toString()));
        assertEquals("125", host.server.store().table("users").get(0).get("integral").getAsString());
        assertEquals("125", ((TextView) me.requireView().findViewById(R.id.tv_use_integral)).getText().toString());
        assertEquals("你已获得首签", ((TextView) me.requireView().findViewById(R.id.tv_sign_count)).getText().toString());
        assertTrue("a signed-in day can't be tapped again", !sign.isClickable());
    }

    /** The week of sign-in days shows again when the Me page's view is rebuilt, as a switch of the main tabs does. */
    @Test
    public void theSignInDaysShowAgainWhenTheMePagesViewIsRebuilt() throws Exception {
        logIn(host.server, SEEDED_PHONE);
        Fragment me = mePage();
        awaitText(me.requireView().findViewById(R.id.sign_in_recycler_view), "今天");
        // Detaching and then attaching destroys and recreates the fragment's view; commitNow runs
        // each step at once, so requireView on the next line returns the new view.
        me.getParentFragmentManager().beginTransaction().detach(me).commitNow();
        me.getParentFragmentManager().beginTransaction().attach(me).commitNow();
        awaitText(me.requireView().findViewById(R.id.sign_in_recycler_view), "今天");
    }

    /** All the day's tasks come in one reply, so the list has no "loading more" end. */
    @Test
    public void theDailyTaskListLoadsNoMoreAtItsEnd() throws Exception {
        logIn(host.server, SEEDED_PHONE);
        FragmentActivity points = (FragmentActivity) open("/me/activity/IntegralDetailActivity");
        View pages = points.findViewById(R.id.view_pager);
        awaitText(pages, "连续签到");
        Fragment tasks = points.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tasks instanceof IntegralDaysTaskFragment);
        RecyclerView list = tasks.requireView().findViewById(R.id.recyclerview);
        // Scrolls to the last row and then reports the idle scroll state by hand, which is the
        // event a load-more check at the end of a list reacts to.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle(100);
        // The list's texts go into the failure message, so a failing run shows what the list held.
        assertFalse(texts(list).toString(), texts(list).contains("正在加载..."));
    }

    @Test
    public void loggedOutThePointsPageAsksForLoginInsteadOfPoints() throws Exception {
        Activity points = open("/me/activity/IntegralDetailActivity");
        idle(300);
        assertEquals(View.VISIBLE, points.findViewById(R.id.rl_bind_phone).getVisibility());
        // The server's recorded requests must contain no points query, so the logged-out page
        // never asks for points.
        assertTrue(host.server.requests().stream().noneMatch(r -> r.contains("integral/user/query")));
    }
}
