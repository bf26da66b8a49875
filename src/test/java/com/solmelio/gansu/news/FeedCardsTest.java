/*
 * Drives a channel's news list under Robolectric against the host rule's server and checks the
 * cards it draws: the hot card's order and place, a vote going from tap to server counts and back
 * to the drawn shares, a vote the server refuses, an audio page's play list, and a quiz card
 * without options. Each test waits for texts to appear, acts with taps, then reads either view
 * texts or rows of the server's tables. Tests that change server rows do so before showing the
 * fragment, so the feed's load sees the change. The 3000dp-high screen gives room for many rows to
 * be laid out at once.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.serverRow;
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
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.adapter.VoteItemAdapter;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.news.detail.AudioDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Cards in a channel's news list, on the server's data: the hot card, the vote card, its counts and a refused vote, an audio's play list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedCardsTest {
    /**
     * Supplies the server whose tables the tests read and change; as a rule field, each test gets
     * its own.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();

    /**
     * Shows channel 12 in the host; every test here except the audio one uses it.
     */
    private Fragment gansuChannel() {
        return showInHost(ChannelFragmentFactory.createFragment(channel("12", "甘肃", "inner", 1)));
    }

    /**
     * Reads an option's current vote total from its server row, so tests check what the server
     * counted and not only what the card draws.
     */
    private int count(String table, String id) {
        return serverRow(host.server, table, "id", id).get("amountShow").getAsInt();
    }

    /** The vote card's options once the server's vote detail has come back and redrawn the card, which drops a choice made before. */
    private static RecyclerView awaitVoteDetail(Fragment feed) throws InterruptedException {
        // The first option's count turning positive is the sign that the detail has arrived, since
        // the options carry no counts before.
        await("the vote detail", () -> ((VoteItemAdapter) feed.requireView().<RecyclerView>findViewById(R.id.item_vote_list)
                .getAdapter()).getDataList().get(0).getAmountShow() > 0);
        // Lets the redraw finish before the list is looked up again, so a tap goes to the redrawn
        // options and is not lost.
        idle(200);
        return feed.requireView().findViewById(R.id.item_vote_list);
    }

    @Test
    public void theHotCardShowsItsHotListAsTheChannelsFirstRowWithNoBlankAboveIt() throws Exception {
        Fragment feed = gansuChannel();
        // the most read articles of the card, of any channel
        List<String> shown = awaitShown(feed, "河西走廊新建光伏项目并网发电", "兰州老街区焕新颜 市民游客纷至沓来", "甘南草原迎来旅游季");
        // Checks order, not just presence: the most read article comes before the third one.
        assertTrue(shown.toString(), shown.indexOf("河西走廊新建光伏项目并网发电") < shown.indexOf("甘南草原迎来旅游季"));
        // the channel has no banner: its hidden banner takes no room above the first row
        View card = listRowWithText(feed.requireView(), "24h热榜");
        // Allows a few pixels but not a banner's height above the card.
        assertTrue("the card's top: " + card.getTop(), card.getTop() < 10);
    }

    @Test
    public void theOptionChosenOnAVoteCardIsCountedByTheServerAndTheCardShowsTheCounts() throws Exception {
        // Voting needs a logged-in user.
        logIn(host.server, "13900005678");
        Fragment feed = gansuChannel();
        awaitShown(feed, "莫高窟", "麦积山石窟", "投票");
        RecyclerView options = awaitVoteDetail(feed);
        // Child 1 is the second option, vi2; the server counts it by raising vi2 from 8 to 9.
        tap(options.getChildAt(1));
        tap(viewWithText(feed.requireView(), "投票"));
        await("the vote counted", () -> count("voteItems", "vi2") == 9);
        // Only the chosen option changes; the others keep their counts.
        assertEquals(12, count("voteItems", "vi1"));
        assertEquals(15, count("voteItems", "vi3"));
        // each option's count and share, and no vote button for a second vote
        await("the card's counts", () -> texts(feed).containsAll(List.of("12票\n33.3%", "9票\n25.0%", "15票\n41.7%"))
                && !texts(feed).contains("投票"));
    }

    /**
     * Repeats the vote on a new fragment to check that the counts come back from the server and
     * not from the old card's state.
     */
    @Test
    public void aVoteCardTheUserVotedOnBeforeShowsItsCountsWhenTheFeedLoadsAgain() throws Exception {
        logIn(host.server, "13900005678");
        Fragment feed = gansuChannel();
        awaitShown(feed, "莫高窟", "投票");
        // Child 2 is the third option, vi3, so its count goes from 15 to 16.
        tap(awaitVoteDetail(feed).getChildAt(2));
        tap(viewWithText(feed.requireView(), "投票"));
        await("the vote counted", () -> count("voteItems", "vi3") == 16);
        // the feed on a new screen, as after a restart
        Fragment again = gansuChannel();
        // Same total of 36 as before, now split 12/8/16: 12/36 is 33.3%, 8/36 is 22.2% and 16/36
        // is 44.4%.
        await("the card's counts", () -> texts(again).containsAll(List.of("12票\n33.3%", "8票\n22.2%", "16票\n44.4%"))
                && !texts(again).contains("投票"));
    }

    @Test
    public void aRefusedVoteShowsTheServersMessageAndLeavesTheListsEndAsItWas() throws Exception {
        logIn(host.server, "13900005678");
        Fragment feed = gansuChannel();
        // Waiting for the list's end footer means the whole feed, vote card included, has loaded.
        awaitShown(feed, "投票", "没有更多了");
        // nothing chosen: the server refuses the vote
        tap(viewWithText(feed.requireView(), "投票"));
        await("the server's message", () -> "请选择投票选项".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the failed request time to reach the list's footer, so the two checks below see
        // its final state.
        idle(200);
        assertTrue(texts(feed).contains("没有更多了"));
        // A refused vote must not be shown as a network failure at the list's end.
        assertFalse(texts(feed).contains("网络不给力，点击重试"));
    }

    @Test
    public void anAudioOpenedFromAChannelListsThatChannelsAudio() throws Exception {
        // an audio of another channel
        JsonObject other = serverRow(host.server, "news", "id", "402").deepCopy();
        // deepCopy keeps the stored row 402 unchanged; the copy gets its own id both outside and
        // inside data.
        other.addProperty("id", "403");
        JsonArray channels = new JsonArray();
        channels.add("12");
        // Files the copy under channel 12 only, so channel 11's play list must leave it out.
        other.add("channelIds", channels);
        other.getAsJsonObject("data").addProperty("id", "403");
        other.getAsJsonObject("data").addProperty("title", "听新闻：城市之声");
        host.server.store().table("news").add(other);

        // Channel 11 holds the audio opened below.
        Fragment feed = showInHost(ChannelFragmentFactory.createFragment(channel("11", "要闻", "inner", 1)));
        awaitShown(feed, "听新闻：今日甘肃要闻速览");
        tap(listRowWithText(feed.requireView(), "听新闻：今日甘肃要闻速览"));
        Activity audio = openStarted();
        assertTrue(audio instanceof AudioDetailActivity);
        // More than one entry means the channel's other audio has been added beyond the opened
        // item.
        await("the channel's audio list", () -> MediaPlayerManager.getPlayer().getPlayList().size() > 1);
        tap(audio, R.id.iv_audio_list);
        idle(200);
        // The play list opens as a popup, so its texts are read from the latest popup window.
        List<String> listed = texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(listed.toString(), listed.containsAll(List.of("听新闻：今日甘肃要闻速览", "听新闻：陇原晚间播报")));
        assertFalse(listed.contains("听新闻：城市之声"));
    }

    @Test
    public void aQuizVoteCardWhoseOptionsAreNotSentShowsInTheFeed() throws Exception {
        // A copy of vote vt1 turned into a quiz (isCorrectType 1) with itemNames removed, so the
        // feed gets a vote card without options.
        JsonObject quiz = serverRow(host.server, "news", "id", "vt1").deepCopy();
        quiz.addProperty("id", "vt2");
        quiz.addProperty("contentId", "vt2");
        JsonObject data = quiz.getAsJsonObject("data");
        data.addProperty("id", "vt2");
        data.addProperty("title", "陇原知识问答");
        data.addProperty("isCorrectType", 1);
        data.remove("itemNames");
        host.server.store().table("news").add(quiz);
        Fragment feed = gansuChannel();
        // Waits for the ordinary vote card first, so the feed has loaded before the quiz title is
        // looked for.
        awaitShown(feed, "莫高窟");
        awaitText(feed.requireView(), "陇原知识问答");
    }
}
