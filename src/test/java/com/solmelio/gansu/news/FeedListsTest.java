package com.solmelio.gansu.news;

import static com.solmelio.gansu.news.ChannelFeedTest.await;
import static com.solmelio.gansu.news.ChannelFeedTest.channel;
import static com.solmelio.gansu.news.ChannelFeedTest.find;
import static com.solmelio.gansu.news.ChannelFeedTest.show;
import static com.solmelio.gansu.news.ChannelFeedTest.shown;
import static com.solmelio.gansu.news.ChannelFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.activity.StyleCardMoreActivity;
import com.solmelio.gansu.main.fragment.NewsShortVideoFragment;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Lists beside the channel feed: a video card's full list, a card's hot list, scene lives, my subscriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedListsTest {
    private LocalServer server;

    @Before
    public void startHost() throws Exception {
        server = AppHost.start();
        UserManager.getInstance().setUserInfo(null);
        // the app keeps the user's follows for the process; an earlier test's are not this user's
        SubscribeCache.getInstance().clearFollowed();
    }

    @After
    public void stop() {
        SubscribeCache.getInstance().clearFollowed();
        UserManager.getInstance().setUserInfo(null);
        server.stop();
        ARouter.getInstance().destroy();
    }

    private static View withText(View root, String text) {
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError(text + " is not shown");
    }

    private String logIn() throws Exception {
        String phone = "13900005678";
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        for (int id : new int[]{R.id.tv_register, R.id.tv_selected, R.id.btn_login}) {
            if (id == R.id.tv_selected) {
                await(() -> server.store().smsCode(phone) != null);
                ((EditText) login.findViewById(R.id.et_user_pwd)).setText(server.store().smsCode(phone));
            }
            login.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        await(login::isFinishing);
        assertTrue(UserManager.getInstance().isLoggedIn());
        return UserManager.getInstance().getUserId();
    }

    @Test
    public void aVideoCardsTitleOpensTheCardsFullListOfVideos() throws Exception {
        Fragment feed = show(ChannelFragmentFactory.createFragment(channel("11", "要闻", "inner", 0)));
        await(() -> shown(feed).contains("精彩视频"));
        ((View) withText(feed.getView(), "更多").getParent()).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StyleCardMoreActivity.class.getName(), next.getComponent().getClassName());

        Activity more = Robolectric.buildActivity(StyleCardMoreActivity.class, next).setup().get();
        await(() -> texts(more.getWindow().getDecorView(), new ArrayList<>()).contains("视频：航拍黄河石林"));
        List<String> shown = texts(more.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("精彩视频", "视频：航拍黄河石林")));
        assertFalse(shown.contains("黄河之滨迎来春耕好时节"));
    }

    @Test
    public void theSceneTabListsTheServersLives() throws Exception {
        Fragment lives = show((Fragment) ARouter.getInstance().build("/news/liveFragment").navigation());
        await(() -> shown(lives).contains("直播：敦煌文化旅游推介会"));
        assertTrue(shown(lives).toString(), shown(lives).containsAll(List.of("直播：敦煌文化旅游推介会", "预告")));
        assertFalse(shown(lives).contains("黄河之滨迎来春耕好时节"));
    }

    @Test
    public void mySubscriptionsRecommendMediaFollowAllFollowsThemAndThenShowTheirNews() throws Exception {
        String user = logIn();
        ChannelBean channel = channel("11", "订阅", "inner", 1);
        channel.setAlias("xgsdy");
        Fragment mine = show(ChannelFragmentFactory.createFragment(channel));
        await(() -> shown(mine).contains("陇原视界"));
        assertTrue(shown(mine).containsAll(List.of("推荐媒体号", "兰州发布", "陇原视界")));
        // the app's double-tap guard remembers the last tap of any screen in the process: tap a while after it
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 3_600_000L);
        withText(mine.getView(), "一键关注").performClick();
        await(() -> server.store().marked("follow", user, "m2"));
        assertTrue(server.store().marked("follow", user, "m1"));
        assertTrue(server.store().marked("follow", user, "m2"));
        await(() -> !shown(mine).contains("关注"));
        assertFalse("every button says followed", shown(mine).contains("关注"));

        Fragment again = show(ChannelFragmentFactory.createFragment(channel));
        await(() -> shown(again).contains("短片：丹霞日落"));
        assertTrue("the followed media's news", shown(again).containsAll(List.of("城关区新增三处口袋公园", "短片：丹霞日落")));
        assertFalse(shown(again).contains("推荐媒体号"));
    }

    @Test
    public void aCardsHotListRanksItsArticlesByReads() throws Exception {
        Fragment hot = show((Fragment) ARouter.getInstance().build("/news/HotNewsFragment").withString("id", "sc1").navigation());
        await(() -> shown(hot).contains("甘南草原迎来旅游季"));
        List<String> shown = new ArrayList<>();
        shown(hot).forEach(text -> shown.add(text.trim()));
        int first = shown.indexOf("河西走廊新建光伏项目并网发电");
        int second = shown.indexOf("兰州老街区焕新颜 市民游客纷至沓来");
        int third = shown.indexOf("甘南草原迎来旅游季");
        assertTrue(shown.toString(), first >= 0 && first < second && second < third);
        assertEquals("the top row's rank badge", "1", shown.get(first - 1));
    }
}
