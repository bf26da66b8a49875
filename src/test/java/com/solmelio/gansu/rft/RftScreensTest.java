/*
 * Robolectric tests that build the TV and radio channel pages and their detail screens through the
 * app's own entry points (the channel fragment factory, the router and startAction), then wait for
 * texts served by the host's server. Checks then read what the server stored, what an activity
 * shows, or what the notification manager and popup shadows hold. The two helpers mirror a list
 * tap and the home channel bar, so each test reaches its screen the way a user would. Tests that
 * send data compare the server table's size before and after, or read the stored row.
 */
package com.solmelio.gansu.rft;

import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitShownIn;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.resetTapGuard;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.Screens;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.activity.RftLiveDetailActivity;
import com.solmelio.gansu.rft.fragment.GansuRFTFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The TV/radio screens on the local server's channels, programmes, EPG and comments. */
@RunWith(RobolectricTestRunner.class)
public class RftScreensTest {
    /**
     * The rule runs around each test and supplies the server whose store, request log and base URL
     * the tests below read.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();
    /**
     * The application is used to start the live screen and, through its shadow, to reach the
     * latest popup window and the notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a news item of the given type the way a list tap does; returns the screen it started. */
    private Activity openItem(int contentType, String id, String radioJson) throws Exception {
        // Called before routing so the router does not treat this open as a repeat of an earlier
        // tap and drop it.
        resetTapGuard();
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(contentType);
        // The parsed bean and the content type together decide which screen the router opens. For
        // example, type 22 with an empty url opens RftWithOutLiveActivity, while 26 with a video
        // path opens RftVodDetailActivity.
        item.setRadioTelevisionBean(new Gson().fromJson(radioJson, com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean.class));
        // The null and two false arguments are passed as a list tap passes them.
        AppRouter.openNewsDetail(item, null, false, false);
        return openStarted();
    }

    /** The TV (3) or radio (4) channel page, made the way the home channel bar makes it. */
    private static Fragment showRftChannel(int rftType) {
        // The "rft" source type with rftType 3 or 4 makes the factory return the GansuRFTFragment
        // that the first test casts to.
        ChannelBean channel = new ChannelBean();
        channel.setSourceType("rft");
        channel.setRftType(rftType);
        return showInHost(ChannelFragmentFactory.createFragment(channel));
    }

    @Test
    public void theTvChannelShowsLevelTabsTheirChannelsAndTheProgrammesAndPlaysTheFirstChannel() throws Exception {
        Fragment home = showRftChannel(3);

        // Waits for the level tabs, a provincial channel and a programme from the seed before
        // reading the fragment's state.
        awaitShown(home, "省级", "市州", "陇原卫视", "城市零距离");
        GansuRFTFragment tv = (GansuRFTFragment) home;
        // The page hands its first channel to the player by setting rtfChannelBean, so the seed's
        // first TV channel "tv1" is expected.
        assertNotNull("the first TV channel is not handed to the player", tv.rtfChannelBean);
        assertEquals("tv1", tv.rtfChannelBean.getId());
    }

    /** The third level lists the areas as tabs, each with the channels of that area only. */
    @Test
    public void theCountyLevelShowsAreaTabsWithTheirOwnChannels() throws Exception {
        Fragment home = showRftChannel(3);
        awaitShown(home, "县区", "陇原卫视");

        ArrayList<View> tab = new ArrayList<>();
        // findViewsWithText collects every view in the indicator whose text contains the tab name,
        // and the click goes to the first match.
        home.requireView().findViewById(R.id.magic_indicator).findViewsWithText(tab, "县区", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        // The lambda looks the channel container up on each check, so the wait sees the content
        // that the tab switch loads into it.
        List<String> shown = awaitShownIn(() -> home.requireView().findViewById(R.id.fl_channel), "兰州市", "嘉峪关市", "兰州综合频道");
        // A provincial channel in this list would mean the area tab was not filtering to its own
        // area.
        assertFalse(shown.toString(), shown.contains("陇原卫视"));
    }

    @Test
    public void aLiveChannelShowsItsEpgAndItsChatRoom() throws Exception {
        // Starts the live screen for channel "tv1" directly, without a list tap.
        RftLiveDetailActivity.startAction(app, "tv1", 1);
        Activity live = openStarted();
        awaitShown(live, "节目单", "天气预报");

        // the channel's vote: its icon opens the list of the channel's activities
        assertTrue(live.findViewById(R.id.iv_activity).performClick());
        awaitShownIn(() -> shadowOf(app).getLatestPopupWindow().getContentView(), "新闻联播有奖竞猜");
        // The popup is closed before the pager moves, so the later waits look at the activity's
        // own views.
        shadowOf(app).getLatestPopupWindow().dismiss();

        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page index 2 of the pager holds the chat room, and the seed's comment is expected there.
        awaitShown(live, "每天都看！");
    }

    /** The chat room sends nothing while the box is empty; a message goes to the server and into the room. */
    @Test
    public void aChatMessageReachesTheServerAndTheRoom() throws Exception {
        // The signed-in id is what the server should record as the message's userId at the end of
        // the test.
        signInAs("20002", "13800000002", null); // the seed's user 20002
        RftLiveDetailActivity.startAction(app, "tv1", 1);
        Activity live = openStarted();
        awaitShown(live, "聊天室");
        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(2);
        awaitShown(live, "每天都看！");
        // The row count before any send is the baseline for the empty-box check.
        int before = host.server.store().table("rtfComments").size();

        assertTrue(live.findViewById(R.id.tv_send).performClick());
        // The main looper runs 500 ms so any request an empty send would start has time to reach
        // the server before the count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("an empty message was sent", before, host.server.store().table("rtfComments").size());

        EditText box = live.findViewById(R.id.et_comment);
        box.setText("信号很清楚");
        assertTrue(live.findViewById(R.id.tv_send).performClick());
        // While the box still holds the text, the supplier returns the box, which cannot also
        // contain the room's older message, so the wait keeps polling. It passes only after the
        // send clears the box and the pager shows both messages.
        awaitShownIn(() -> box.length() == 0 ? live.findViewById(R.id.view_pager) : box, "信号很清楚", "每天都看！");
        JsonObject sent = host.server.store().table("rtfComments").get(0);
        assertEquals("信号很清楚", sent.get("txt").getAsString());
        assertEquals("20002", sent.get("userId").getAsString());
    }

    @Test
    public void aChannelWithoutStreamShowsItsProgrammesFirstEpisodes() throws Exception {
        // Content type 22 with an empty stream url leads to the screen without a live stream,
        // which lists the programme's on-demand episodes.
        Activity page = openItem(22, "tv1", "{\"id\":\"p1\",\"type\":1,\"channelName\":\"陇原卫视\",\"url\":\"\"}");
        assertEquals("RftWithOutLiveActivity", page.getClass().getSimpleName());
        awaitShown(page, "点播", "陇原新闻联播 5月5日");
    }

    @Test
    public void anOnDemandItemShowsTheProgrammesEpisodes() throws Exception {
        // The path points into the host server's files, so any load of the media address goes to
        // the test server.
        Activity page = openItem(26, "v1", "{\"id\":\"v1\",\"type\":1,\"channelId\":\"tv1\",\"programId\":\"p1\","
                + "\"title\":\"陇原新闻联播 5月5日\",\"path\":\"" + host.server.baseUrl() + "files/vod/v1.m3u8\"}");
        assertEquals("RftVodDetailActivity", page.getClass().getSimpleName());
        awaitShown(page, "点播", "陇原新闻联播 5月5日");
    }

    /** A radio programme is sound only: no TV cast button. */
    @Test
    public void anAudioProgrammeOffersNoTvCast() throws Exception {
        // Type 2 with an mp3 path marks a sound-only programme of the radio channel "fm1".
        Activity page = openItem(27, "v3", "{\"id\":\"v3\",\"type\":2,\"channelId\":\"fm1\",\"programId\":\"p4\","
                + "\"title\":\"陇上书场 第一回\",\"path\":\"" + host.server.baseUrl() + "files/vod/v3.mp3\"}");
        awaitShown(page, "陇上书场 第一回");
        // isShown is false when the button or any of its ancestors is not visible.
        assertFalse(page.findViewById(R.id.iv_tvCast).isShown());
    }

    @Test
    public void theRadioChannelShowsRadioStationsAndProgrammesAndATapOpensTheProgramme() throws Exception {
        Fragment home = showRftChannel(4);

        // awaitShown returns the texts it found, which the next line checks for a TV programme
        // that should be absent.
        List<String> shown = awaitShown(home, "陇原新闻广播", "陇上书场");
        assertFalse("a TV programme is on the radio page", shown.contains("城市零距离"));
        ArrayList<View> programme = new ArrayList<>();
        home.requireView().findViewById(R.id.vod_recyclerview).findViewsWithText(programme, "陇上书场", View.FIND_VIEWS_WITH_TEXT);
        View item = programme.get(0);
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();

        Activity page = openStarted();
        assertEquals("RadioProgramActivity", page.getClass().getSimpleName());
        awaitShown(page, "陇上书场 第一回");
    }

    /** A tap on the playback notification opens the radio programme page itself, as an activity. */
    @Test
    public void thePlaybackNotificationOpensTheRadioProgrammePage() throws Exception {
        Fragment home = showRftChannel(4);
        awaitShown(home, "陇上书场");
        // listRowWithText finds the tappable row holding the text in one call.
        listRowWithText(home.requireView().findViewById(R.id.vod_recyclerview), "陇上书场").performClick();
        awaitShown(openStarted(), "陇上书场 第一回");

        // The test expects the playback notification under id 1001, the id it looks it up by.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertNotNull("no playback notification", shown);
        // The content intent must start an activity, not a broadcast or service, and the next line
        // checks that it targets RadioProgramActivity.
        assertTrue("the tap does not start a page", shadowOf(shown.contentIntent).isActivityIntent());
        assertEquals(RadioProgramActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** With one station and nothing playing, the radio page names that station as paused. */
    @Test
    public void theRadioPageNamesItsOnlyStationAsPaused() throws Exception {
        // With the seed's single radio station and no playback, the page's status text names that
        // station as paused.
        awaitShown(showRftChannel(4), "暂停播放：陇原新闻广播");
    }
}
