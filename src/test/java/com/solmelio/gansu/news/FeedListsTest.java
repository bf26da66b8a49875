/*
 * Opens the lists that sit beside a channel feed and checks what each shows against the host
 * rule's server: a video card's and a subscription card's "更多" lists, the scene tab's lives, the
 * hot card's ranked list, and the subscription channel before and after following every
 * recommended media account. The subscription tests log in, tap "一键关注", check the server's follow
 * marks, then load or pull the channel to see the followed news replace the recommendations. The
 * follow cache is shared by the whole process, so it is cleared before and after each test. One
 * test keeps a screen stopped while another screen reloads, then counts server requests to know
 * both reloads were asked for.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.drag;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static com.solmelio.gansu.news.ChannelFeedTest.channel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.activity.StyleCardMoreActivity;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.news.detail.GanSuHotNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Lists beside the channel feed: a video card's and a subscription card's full lists, a card's hot list, scene lives, my subscriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedListsTest {
    /**
     * Supplies the server whose tables, follow marks and request log the tests read.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();

    @Before
    public void forgetEarlierFollows() {
        // the app keeps the user's follows for the process; an earlier test's are not this user's
        SubscribeCache.getInstance().clearFollowed();
    }

    /**
     * Clears again so later test classes in the same process do not start with this test's
     * follows.
     */
    @After
    public void forgetThisTestsFollows() {
        SubscribeCache.getInstance().clearFollowed();
    }

    /**
     * Logs in the shared test user and returns its id, which the server's follow marks are keyed
     * by.
     */
    private String logIn() throws Exception {
        Screens.logIn(host.server, "13900005678");
        assertTrue(UserManager.getInstance().isLoggedIn());
        return UserManager.getInstance().getUserId();
    }

    /**
     * Counts the requests for the followed media list so far; the stopped-screen test compares
     * this before and after a pull.
     */
    private long followedListRequests() {
        return host.server.requests().stream().filter(request -> request.endsWith("getMediaListByUserId")).count();
    }

    @Test
    public void aVideoCardsTitleOpensTheCardsFullListOfVideos() throws Exception {
        // Channel 11 in index 0 holds the video card "精彩视频".
        Fragment feed = showInHost(ChannelFragmentFactory.createFragment(channel("11", "要闻", "inner", 0)));
        awaitShown(feed, "精彩视频");
        ((View) viewWithText(feed.getView(), "更多").getParent()).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StyleCardMoreActivity.class.getName(), next.getComponent().getClassName());

        // Starts the list page from the exact intent the card sent, so its extras decide what the
        // page shows.
        Activity more = Robolectric.buildActivity(StyleCardMoreActivity.class, next).setup().get();
        awaitShown(more, "视频：航拍黄河石林");
        List<String> shown = texts(more);
        assertTrue(shown.toString(), shown.containsAll(List.of("精彩视频", "视频：航拍黄河石林")));
        // An ordinary feed article must not leak into the card's own list.
        assertFalse(shown.contains("黄河之滨迎来春耕好时节"));
    }

    @Test
    public void aSubscriptionCardsMoreListsTheCardsItems() throws Exception {
        // Channel 13 holds the subscription card "订阅推荐".
        Fragment feed = showInHost(ChannelFragmentFactory.createFragment(channel("13", "图片", "inner", 1)));
        awaitShown(feed, "订阅推荐");
        tap((View) viewWithText(feed.getView(), "更多").getParent());
        Activity more = openStarted();
        assertTrue(more instanceof StyleCardMoreActivity);
        List<String> shown = awaitShown(more, "城关区新增三处口袋公园", "短片：丹霞日落");
        assertTrue(shown.toString(), shown.contains("订阅推荐"));
        // This article is in the channel but not in the card, so the list holds only the card's
        // items.
        assertFalse(shown.contains("图说：祁连山下的牧场"));
    }

    @Test
    public void theSceneTabListsTheServersLives() throws Exception {
        // The scene tab is built through its route, as the app does, not by its class.
        Fragment lives = showInHost((Fragment) ARouter.getInstance().build("/news/liveFragment").navigation());
        awaitShown(lives, "直播：敦煌文化旅游推介会");
        assertTrue(texts(lives).toString(), texts(lives).containsAll(List.of("直播：敦煌文化旅游推介会", "预告")));
        assertFalse(texts(lives).contains("黄河之滨迎来春耕好时节"));
    }

    @Test
    public void mySubscriptionsRecommendMediaFollowAllFollowsThemAndThenShowTheirNews() throws Exception {
        String user = logIn();
        // The alias "xgsdy" makes the factory give the subscription screen (checked in the
        // factory's own test); without it channel 11 is a plain news list.
        ChannelBean channel = channel("11", "订阅", "inner", 1);
        channel.setAlias("xgsdy");
        Fragment mine = showInHost(ChannelFragmentFactory.createFragment(channel));
        awaitShown(mine, "陇原视界");
        assertTrue(texts(mine).containsAll(List.of("推荐媒体号", "兰州发布", "陇原视界")));
        // the app's double-tap guard remembers the last tap of any screen in the process: tap a while after it
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 3_600_000L);
        viewWithText(mine.getView(), "一键关注").performClick();
        // Waits for the last account, m2, then checks both marks, since one tap must follow both.
        await("the server to hold the follows", () -> host.server.store().marked("follow", user, "m2"));
        assertTrue(host.server.store().marked("follow", user, "m1"));
        assertTrue(host.server.store().marked("follow", user, "m2"));
        // List.contains matches whole texts, so only a button still reading exactly "关注" keeps
        // this waiting.
        await("every button to say followed", () -> !texts(mine).contains("关注"));
        assertFalse("every button says followed", texts(mine).contains("关注"));

        // A new fragment for the same channel loads again from the server, which now has follows
        // for this user.
        Fragment again = showInHost(ChannelFragmentFactory.createFragment(channel));
        awaitShown(again, "短片：丹霞日落");
        assertTrue("the followed media's news", texts(again).containsAll(List.of("城关区新增三处口袋公园", "短片：丹霞日落")));
        assertFalse(texts(again).contains("推荐媒体号"));
    }

    @Test
    public void afterFollowingAllAPullOnMySubscriptionsShowsTheFollowedNewsInPlaceOfTheRecommendations() throws Exception {
        logIn();
        ChannelBean channel = channel("11", "订阅", "inner", 1);
        channel.setAlias("xgsdy");
        Fragment mine = showInHost(ChannelFragmentFactory.createFragment(channel));
        awaitShown(mine, "陇原视界");
        tap(viewWithText(mine.getView(), "一键关注"));
        await("every button to say followed", () -> !texts(mine).contains("关注"));

        // Drags the refresh layout down from y 100 to 900 to start a pull.
        drag(mine.requireView().findViewById(R.id.my_subscribe_refresh), 100, 900);
        awaitShown(mine, "城关区新增三处口袋公园", "短片：丹霞日落");
        assertFalse("the recommendations are gone", texts(mine).contains("推荐媒体号"));
    }

    @Test
    public void mySubscriptionsSwitchToTheFollowedNewsOnAPullAfterAReloadThatWasAnsweredWhileTheScreenWasAway() throws Exception {
        logIn();
        ChannelBean channel = channel("11", "订阅", "inner", 1);
        channel.setAlias("xgsdy");
        // A bare activity of its own lets this screen be stopped and restarted apart from the
        // host.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment mine = ChannelFragmentFactory.createFragment(channel);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        awaitShown(mine, "陇原视界");

        // on another screen the user follows all and pulls: this screen, away, reloads too
        screen.pause().stop();
        Fragment other = showInHost(ChannelFragmentFactory.createFragment(channel));
        awaitShown(other, "陇原视界");
        tap(viewWithText(other.getView(), "一键关注"));
        await("every button to say followed", () -> !texts(other).contains("关注"));
        // Snapshot before the pull: the pulled screen and the stopped one should add exactly two
        // requests.
        long asked = followedListRequests();
        drag(other.requireView().findViewById(R.id.my_subscribe_refresh), 100, 900);
        awaitShown(other, "城关区新增三处口袋公园", "短片：丹霞日落");
        await("both screens to ask for the followed list", () -> followedListRequests() == asked + 2);
        settle(4);

        // Brings the first screen back; its pull must then show the followed news even though its
        // reload answered while it was stopped.
        screen.restart().resume();
        drag(mine.requireView().findViewById(R.id.my_subscribe_refresh), 100, 900);
        awaitShown(mine, "城关区新增三处口袋公园", "短片：丹霞日落");
        assertFalse("the recommendations are gone", texts(mine).contains("推荐媒体号"));
    }

    @Test
    public void aHotCardsTitleOpensItsHotListRankedByReads() throws Exception {
        // Channel 12 in index 0 shows the hot card, which holds a ViewFlipper.
        Fragment feed = showInHost(ChannelFragmentFactory.createFragment(channel("12", "甘肃", "inner", 0)));
        ViewFlipper card = awaitValue("the hot card", () -> find(feed.getView(), ViewFlipper.class));
        // The title row sits beside the flipper, so it is found from the flipper's parent.
        tap(((View) card.getParent()).findViewById(R.id.ll_title));
        Activity hot = openStarted();
        assertEquals(GanSuHotNewsActivity.class, hot.getClass());
        awaitText(hot.getWindow().getDecorView(), "甘南草原迎来旅游季");
        List<String> shown = new ArrayList<>();
        // Titles are trimmed before indexOf, which needs an exact match.
        texts(hot).forEach(text -> shown.add(text.trim()));
        int first = shown.indexOf("河西走廊新建光伏项目并网发电");
        int second = shown.indexOf("兰州老街区焕新颜 市民游客纷至沓来");
        int third = shown.indexOf("甘南草原迎来旅游季");
        assertTrue(shown.toString(), first >= 0 && first < second && second < third);
        // The text just before the first title is its rank badge, so the top row must read "1".
        assertEquals("the top row's rank badge", "1", shown.get(first - 1));
    }
}
