package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.openStartedAndSettle;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.hardware.Sensor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.utils.ShakeDetector;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.fragment.MainFragment;
import com.solmelio.gansu.main.fragment.ShakeNewsDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/** Jobs reached from the home tab's title bar and channels: global search, channel picking, shake. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndChannelsTest {
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user types with a finger: the window is in touch mode, where a cleared focus goes nowhere. */
    public static void touchMode(View view) throws Exception {
        java.lang.reflect.Field info = View.class.getDeclaredField("mAttachInfo");
        info.setAccessible(true);
        Object attach = info.get(view);
        java.lang.reflect.Field touch = attach.getClass().getDeclaredField("mInTouchMode");
        touch.setAccessible(true);
        touch.setBoolean(attach, true);
    }

    @Test
    public void theHomeSearchBoxShowsTheServersHotWordsAndASearchShowsResults() throws Exception {
        // the title bar's search box opens the search once it flips through the server's hot words
        View flipper = openMainScreen().findViewById(R.id.ll_flipper);
        List<String> hotWords = List.of("春耕", "黄河", "文旅");
        await("the hot words", () -> texts(flipper).stream().anyMatch(hotWords::contains));
        tap(flipper);
        Activity search = openStartedAndSettle();
        assertTrue(texts(search).toString(), texts(search).containsAll(hotWords));

        EditText key = search.findViewById(R.id.searchkey);
        touchMode(key);
        key.setText("石林");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> results = awaitShown(search, "视频：航拍黄河石林");
        assertTrue(results.toString(), results.contains("视频：航拍黄河石林"));
        assertFalse(results.contains("黄河之滨迎来春耕好时节"));
    }

    /** A search from a topic tab (tool type topic) lists the server's topics that match. */
    @Test
    public void aTopicSearchListsTheMatchingTopics() throws Exception {
        FootListBean topics = new FootListBean();
        topics.setToolType("topic");
        AppRouter.openSearchFromFoot(topics, 1);
        Activity search = openStartedAndSettle();
        EditText key = search.findViewById(R.id.searchkey);
        touchMode(key);
        key.setText("草原");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(awaitShown(search, "专题：草原旅游季").contains("专题：绿色发展看陇原"));
    }

    /** The grid of a tab's channels, opened by the path the title bar's channel button uses; a tap closes it and the home page shows the picked channel. */
    @Test
    @SuppressWarnings("unchecked")
    public void theChannelGridShowsTheTabsChannelsAndATapPicksOne() throws Exception {
        MainActivity main = openMainScreen();
        awaitShown(main, "要闻", "甘肃", "图片", "广电");
        java.lang.reflect.Field channels = MainFragment.class.getDeclaredField("channelList");
        channels.setAccessible(true);
        Object home = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager_main)).getAdapter()).getItem(0);
        ARouter.getInstance().build("/main/selectChannelActivity")
                .withParcelableArrayList("channel", new ArrayList<>((List<ChannelBean>) channels.get(home)))
                .navigation();
        Activity grid = openStartedAndSettle();
        assertTrue(texts(grid).toString(), texts(grid).containsAll(List.of("要闻", "甘肃", "图片", "广电")));

        listRowWithText(grid.getWindow().getDecorView(), "图片").performClick();
        assertTrue(grid.isFinishing());
        java.lang.reflect.Field pager = MainFragment.class.getDeclaredField("viewPager");
        pager.setAccessible(true);
        assertEquals(2, ((ViewPager) pager.get(home)).getCurrentItem());
    }

    /** The paper channel, opened alone as a channel's sub-channel is, once it lists the server's papers. */
    private static Activity openThePaperChannel() throws Exception {
        ChannelBean papers = new ChannelBean();
        papers.setName("数字报");
        papers.setAlias("gbz");
        papers.setSourceType("inner");
        ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", papers).navigation();
        Activity page = openStartedAndSettle();
        awaitShown(page, "陇原农民报");
        return page;
    }

    /** A channel's sub-channel opens it alone; the paper channel lists the server's papers, a tap goes to "recent". */
    @Test
    public void thePaperChannelListsTheServersPapersAndRemembersTheOneRead() throws Exception {
        Activity page = openThePaperChannel();
        assertEquals(List.of("数字报", "全部报纸", "陇原日报", "兰州晚报", "陇原农民报"), texts(page));

        listRowWithText(page.getWindow().getDecorView(), "兰州晚报").performClick();
        settle(2);
        assertEquals(List.of("数字报", "最近阅读", "兰州晚报", "全部报纸", "陇原日报", "兰州晚报", "陇原农民报"), texts(page));
    }

    /** A paper tapped in the list opens in the reader; another period picked in the reader's grid shows instead. */
    @Test
    public void aPaperTappedInTheListOpensInTheReaderWhoseGridPicksAnother() throws Exception {
        listRowWithText(openThePaperChannel().getWindow().getDecorView(), "兰州晚报").performClick();
        Activity reader = openStartedAndSettle();
        View shown = reader.getWindow().getDecorView();
        assertEquals(List.of("兰州晚报"), texts(reader));
        assertEquals(host.server.baseUrl() + "html/paper.html?period=pp2", loadedUrl(shown));

        tap(reader, R.id.ll_change);
        assertEquals(List.of("数字报", "陇原日报", "兰州晚报", "陇原农民报"), texts(reader));
        tap(listRowWithText(shown, "陇原农民报"));
        assertEquals(List.of("陇原农民报"), texts(reader));
        assertEquals(host.server.baseUrl() + "html/paper.html?period=pp3", loadedUrl(shown));
    }

    /** A link channel shows its address as a web page. */
    @Test
    public void aLinkChannelShowsItsWebPage() throws Exception {
        ChannelBean link = new ChannelBean();
        link.setName("文旅地图");
        link.setSourceType("link");
        link.setLinkUrl("https://map.example/wenlv");
        ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", link).navigation();
        Activity page = openStartedAndSettle();
        assertTrue(texts(page).contains("文旅地图"));
        assertEquals("https://map.example/wenlv", loadedUrl(page.getWindow().getDecorView()));
    }

    /** Shaking the phone on the home tab shows one of the server's hot articles. */
    @Test
    public void shakingOnTheHomeTabSuggestsAHotArticle() throws Exception {
        MainActivity main = openMainScreen();
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShakeDetector shake = ShakeDetector.getInstance(main);
        shake.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        // The detector divides the change by the real time between the two readings; a hard shake
        // keeps the speed over its threshold even when a busy machine makes that time long.
        Thread.sleep(60);
        shake.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{100, 100, -100}).build());
        String tag = ShakeNewsDialogFragment.class.getSimpleName();
        ShakeNewsDialogFragment dialog = awaitValue("the hot article",
                () -> (ShakeNewsDialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag));
        String title = ((TextView) dialog.getDialog().findViewById(R.id.shake_news_title)).getText().toString();
        assertTrue(title, List.of("黄河之滨迎来春耕好时节", "河西走廊新建光伏项目并网发电", "兰州老街区焕新颜 市民游客纷至沓来",
                "甘南草原迎来旅游季").contains(title));
    }

    /** The channel grid's close button closes it with no channel picked. */
    @Test
    public void theChannelGridsCloseButtonClosesIt() throws Exception {
        ARouter.getInstance().build("/main/selectChannelActivity").withParcelableArrayList("channel", new ArrayList<>()).navigation();
        Activity grid = openStartedAndSettle();
        tap(grid, R.id.rl_close);
        assertTrue(grid.isFinishing());
    }
}
