/*
 * Checks that ChannelFragmentFactory turns each kind of channel into the expected fragment class,
 * and that the fragment shows the right data from the local server held by the Host rule. Each
 * test may first add rows to the server's store, then shows the fragment with showInHost, waits
 * for texts to appear and asserts on what is shown and in what order. publish clones the seeded
 * news row "104", so new articles keep that row's other fields. The failure test points the
 * gansu.api.base system property at a stopped server and then back at the Host's server.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.findAll;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.pullDownFromTheTop;
import static com.solmelio.gansu.Screens.scrollToTheEnd;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.main.activity.NewsActivity;
import com.solmelio.gansu.main.fragment.ChildChannelFragment;
import com.solmelio.gansu.news.detail.LeaderNewsActivity;
import com.solmelio.gansu.news.fragment.ActivityFragment;
import com.solmelio.gansu.news.fragment.FirstNewsFragment;
import com.solmelio.gansu.news.fragment.LeaderListFragment;
import com.solmelio.gansu.news.fragment.RecommFragment;
import com.solmelio.gansu.news.fragment.NewsFragment;
import com.solmelio.gansu.news.fragment.NewsLiveFragment;
import com.solmelio.gansu.server.LocalServer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The channel pages, made by ChannelFragmentFactory the way the home channel bar makes them, on the server's data: a
 * channel's news list, the first channel, the recommended channel, sub-channels, leaders and activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ChannelFeedTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    /**
     * Sets only id, name, source type and index; every other field keeps ChannelBean's default.
     * The tests show that the index matters: "inner" with index 0 gives FirstNewsFragment, while
     * "inner" with index 1 gives NewsFragment.
     */
    static ChannelBean channel(String id, String name, String sourceType, int index) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        channel.setName(name);
        channel.setSourceType(sourceType);
        channel.setIndex(index);
        return channel;
    }

    /**
     * Fixes source type "inner" and index 1, so the alias and the recommend and show-sub flags
     * choose the page. For example, alias "shouye" with showSub 1 gives ChildChannelFragment.
     */
    private static ChannelBean channel(String id, String name, String alias, int recommend, int showSub) {
        ChannelBean channel = channel(id, name, "inner", 1);
        channel.setAlias(alias);
        channel.setIsOpenRecommend(recommend);
        channel.setIsShowSub(showSub);
        return channel;
    }

    /** Puts an article into the server's channel, published at the given time. */
    private void publish(String id, String channelId, String title, String time) {
        // Starts from a deep copy of seed row "104", so overwriting fields leaves the seed row
        // untouched; get() throws if the seed has no such row.
        JsonObject item = host.server.store().table("news").stream().filter(i -> i.get("id").getAsString().equals("104")).findFirst().get().deepCopy();
        // The id, contentId and data.id all take the new id, so nothing in the copy still carries
        // 104's id.
        item.addProperty("id", id);
        item.addProperty("contentId", id);
        // Replaces channelIds with a single entry, so the copy belongs only to the given channel.
        JsonArray channels = new JsonArray();
        channels.add(channelId);
        item.add("channelIds", channels);
        item.getAsJsonObject("data").addProperty("id", id);
        item.getAsJsonObject("data").addProperty("title", title);
        item.getAsJsonObject("data").addProperty("publishTime", time);
        // Appended to the table; the feed order follows publishTime, newest first, as the page-one
        // assertions below rely on.
        host.server.store().table("news").add(item);
    }

    /** Channel 19 has no articles in the seed, and so none in the app's five-minute page cache either. */
    @Test
    public void aChannelListShowsItsNewsLoadsPageTwoAtTheEndAndRefreshesOnAPull() throws Exception {
        // Adds eleven articles, ids 910 to 920, titled 快讯10 to 快讯20 and dated 2024-01-10 to
        // 2024-01-20. At ten a page, page one runs from 快讯20 down to 快讯11, leaving 快讯10 for page
        // two.
        for (int i = 10; i <= 20; i++) {
            publish("9" + i, "19", "快讯" + i, "2024-01-" + i + " 08:00:00");
        }
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("19", "快讯", "inner", 1)));
        assertEquals(NewsFragment.class, fragment.getClass());
        awaitShown(fragment, "快讯11");
        assertTrue(texts(fragment).toString(), texts(fragment).containsAll(List.of("快讯20", "快讯11")));
        assertFalse("eleven articles, ten a page", texts(fragment).contains("快讯10"));
        // No end footer yet, because a second page remains.
        assertFalse(texts(fragment).contains(fragment.getString(R.string.list_footer_end)));
        // A seeded headline from outside channel 19 must not leak into this list.
        assertFalse(texts(fragment).contains("黄河之滨迎来春耕好时节"));

        LRecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        // Reaching the end of the list triggers the load-more request for page two.
        scrollToTheEnd(list);
        awaitShown(fragment, "快讯10");
        assertTrue(texts(fragment).contains("快讯10"));
        // After page two of two, the footer switches to the end text.
        assertTrue("page two of two", texts(fragment).contains(fragment.getString(R.string.list_footer_end)));

        // Dated 2030, so it is the newest article and lands on the first page that the pull-down
        // refresh reloads.
        publish("999", "19", "刚刚发布的快讯", "2030-01-01 08:00:00");
        pullDownFromTheTop(list);
        awaitShown(fragment, "刚刚发布的快讯");
        assertTrue(texts(fragment).contains("刚刚发布的快讯"));
    }

    @Test
    public void aStyleCardTakesTheRowOfItsSortAndACardWithNothingInItIsLeftOut() throws Exception {
        // Adds ids 981 to 983 dated 2024-02-01 to 2024-02-03, so the list order is 本地新闻3, 本地新闻2,
        // 本地新闻1.
        for (int i = 1; i <= 3; i++) {
            publish("98" + i, "18", "本地新闻" + i, "2024-02-0" + i + " 08:00:00");
        }
        // A card with sort 2 holding content 301; the order check below expects it second, between
        // 本地新闻3 and 本地新闻2.
        host.server.store().table("styleCards").add(JsonParser.parseString("{\"id\":\"sc18\",\"channelId\":\"18\",\"title\":\"本地视频\","
                + "\"cardType\":3,\"sort\":2,\"contentIds\":[\"301\"]}").getAsJsonObject());
        // This card has sort 1 but an empty contentIds array; it must be dropped rather than take
        // the first row.
        host.server.store().table("styleCards").add(JsonParser.parseString("{\"id\":\"sc19\",\"channelId\":\"18\",\"title\":\"空卡片\","
                + "\"cardType\":3,\"sort\":1,\"contentIds\":[]}").getAsJsonObject());
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("18", "本地", "inner", 1)));
        awaitShown(fragment, "本地新闻1");
        List<String> shown = texts(fragment);
        assertTrue(shown.toString(), shown.containsAll(List.of("本地新闻3", "本地视频", "本地新闻2", "本地新闻1")));
        // indexOf gives -1 for a missing text, but the containsAll above has already ruled that
        // out, so the comparisons are meaningful.
        assertTrue(shown.toString(), shown.indexOf("本地新闻3") < shown.indexOf("本地视频")
                && shown.indexOf("本地视频") < shown.indexOf("本地新闻2") && shown.indexOf("本地新闻2") < shown.indexOf("本地新闻1"));
        assertFalse(shown.contains("空卡片"));
    }

    @Test
    public void theFirstChannelShowsItsBannerStyleCardsAndNews() throws Exception {
        // Index 0 with "inner" gives the first-channel page, whose banner view must be visible.
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("11", "要闻", "inner", 0)));
        assertEquals(FirstNewsFragment.class, fragment.getClass());
        awaitShown(fragment, "精彩视频");
        List<String> shown = texts(fragment);
        assertTrue(shown.toString(), shown.containsAll(List.of("黄河之滨迎来春耕好时节", "河西走廊新建光伏项目并网发电", "精彩视频", "短片：丹霞日落")));
        // A headline from the recommended feed must not appear in channel 11.
        assertFalse(shown.contains("城关区新增三处口袋公园"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void theRecommendedChannelShowsThePersonalisedFeedNotInterestedRemovesAnItemAndTheEndLoadsMore() throws Exception {
        // Alias tuijian-list with the recommend flag on gives RecommFragment.
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("21", "推荐", "tuijian-list", 1, 0)));
        assertEquals(RecommFragment.class, fragment.getClass());
        awaitShown(fragment, "甘南草原迎来旅游季");
        assertTrue(texts(fragment).toString(), texts(fragment).containsAll(List.of("兰州老街区焕新颜 市民游客纷至沓来", "城关区新增三处口袋公园")));

        // Scans every ViewGroup in the list for a visible close button whose row title matches.
        // The last match wins; if nothing matches, close stays null and performClick throws.
        View close = null;
        for (View row : findAll(fragment.getView().findViewById(R.id.recyclerview), ViewGroup.class)) {
            View button = row.findViewById(R.id.iv_news_close);
            TextView title = row.findViewById(R.id.tv_news_title);
            if (button != null && button.isShown() && title != null && "甘南草原迎来旅游季".contentEquals(title.getText())) {
                close = button;
            }
        }
        close.performClick();
        // Idles the main looper so the dialog fragment's transaction commits before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shield = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ShieldFragment");
        View dialog = shield.getDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("看过了"));
        // Confirms in the shield dialog; after idling, only the chosen row must be gone and its
        // neighbour must stay.
        dialog.findViewById(R.id.tv_shield_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(fragment).contains("甘南草原迎来旅游季"));
        assertTrue(texts(fragment).contains("兰州老街区焕新颜 市民游客纷至沓来"));

        // Checked before scrolling, so that its arrival can only come from the load-more page.
        assertFalse("an old article, past the first ten", texts(fragment).contains("报名：黄河岸边健步走"));
        LRecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        scrollToTheEnd(list);
        awaitShown(fragment, "报名：黄河岸边健步走");
        assertTrue(texts(fragment).contains("报名：黄河岸边健步走"));
    }

    /** A page that fails to come neither repeats the rows shown nor is skipped: the next try at the end brings it. */
    @Test
    public void aFailedLoadMoreOfTheRecommendedChannelAddsNothingAndTheNextTryBringsThatPage() throws Exception {
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("21", "推荐", "tuijian-list", 1, 0)));
        awaitShown(fragment, "甘南草原迎来旅游季");
        LRecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        // Baseline row count to compare against after the failed page.
        int rows = list.getAdapter().getItemCount();

        // Starting and then stopping a LocalServer yields an address with nothing listening, so
        // the load-more that follows fails to connect.
        LocalServer gone = new LocalServer().start();
        gone.stop();
        System.setProperty("gansu.api.base", gone.baseUrl());
        scrollToTheEnd(list);
        // The loading footer disappearing marks the end of the failed request.
        await("the failed page", () -> !texts(fragment).contains(fragment.getString(R.string.list_footer_loading)));
        // An unchanged count shows the failure added no rows.
        assertEquals(rows, list.getAdapter().getItemCount());

        // Points the requests back at the live server; the retry must then bring the same page
        // that failed.
        System.setProperty("gansu.api.base", host.server.baseUrl());
        scrollToTheEnd(list);
        // Waits for the count to grow, then scrolls to the last row so it is laid out for
        // awaitShown.
        await("the page", () -> list.getAdapter().getItemCount() > rows);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitShown(fragment, "报名：黄河岸边健步走");
    }

    @Test
    public void aChannelWithSubChannelsShowsTheirTabsAndATabShowsThatChannelsNews() throws Exception {
        // Alias shouye with showSub 1 gives tabbed sub-channels; the first tab shows 要闻's news.
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("1", "首页", "shouye", 0, 1)));
        assertEquals(ChildChannelFragment.class, fragment.getClass());
        awaitShown(fragment, "黄河之滨迎来春耕好时节");
        assertTrue(texts(fragment).toString(), texts(fragment).containsAll(List.of("要闻", "甘肃", "图片", "广电")));

        MagicIndicator tabs = find(fragment.getView(), MagicIndicator.class);
        ((CommonNavigator) tabs.getNavigator()).getTitleContainer().getChildAt(1).performClick();
        awaitShown(fragment, "甘南草原迎来旅游季");
        assertTrue(texts(fragment).toString(), texts(fragment).contains("甘南草原迎来旅游季"));
        assertEquals(1, find(fragment.getView(), ViewPager.class).getCurrentItem());
    }

    @Test
    public void subChannelsShownAsOnePageAreARowOfIconsAndAnIconOpensThatChannel() throws Exception {
        ChannelBean home = channel("1", "首页", "shouye", 0, 1);
        // Show style 2 lays the sub-channels out as a row of icons instead of tabs.
        home.setSubChannelShowStyle(2);
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(home));
        awaitShown(fragment, "广电");
        assertTrue(texts(fragment).toString(), texts(fragment).containsAll(List.of("要闻", "甘肃", "图片", "广电")));

        View gansu = null;
        for (TextView name : findAll(fragment.getView(), TextView.class)) {
            // Matches the name view by both id and text; the click goes to its parent, the icon
            // cell.
            if (name.getId() == R.id.tv_channel_name && "甘肃".contentEquals(name.getText())) gansu = name;
        }
        ((View) gansu.getParent()).performClick();
        // The started intent must target NewsActivity and carry the tapped channel, id "12", as a
        // Parcelable extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", ((ChannelBean) next.getExtras().getParcelable("channel")).getId());
    }

    @Test
    public void theLeadersChannelListsTheLeadersAndATappedLeadersPageShowsTheirNews() throws Exception {
        // Alias ldbd gives the leader list.
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("11", "领导", "ldbd", 0, 0)));
        assertEquals(LeaderListFragment.class, fragment.getClass());
        awaitShown(fragment, "林慧娟");
        assertTrue(texts(fragment).toString(), texts(fragment).containsAll(List.of("周明远", "市委书记", "林慧娟", "市长")));

        tap(listRowWithText(fragment.getView(), "周明远"));
        Activity news = openStarted();
        assertEquals(LeaderNewsActivity.class, news.getClass());
        // The leader's page must list only the tapped leader's articles, so an article of the
        // other leader is asserted absent.
        List<String> shown = awaitShown(news, "河西走廊新建光伏项目并网发电");
        assertTrue(shown.toString(), shown.containsAll(List.of("周明远", "黄河之滨迎来春耕好时节", "河西走廊新建光伏项目并网发电")));
        assertFalse("林慧娟's article", shown.contains("兰州老街区焕新颜 市民游客纷至沓来"));
    }

    /** A live channel without sub-channels: the server's live notices (lives not yet begun) above the channel's news. */
    @Test
    public void aLiveChannelShowsTheServersLiveNoticesAboveItsNews() throws Exception {
        // Source type live at index 1 gives NewsLiveFragment.
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("12", "直播", "live", 1)));
        assertEquals(NewsLiveFragment.class, fragment.getClass());
        // awaitShown waits for every given text and returns the shown texts, which are used for
        // the order check.
        List<String> shown = awaitShown(fragment, "直播：敦煌文化旅游推介会", "预约直播", "甘南草原迎来旅游季");
        assertTrue(shown.toString(), shown.indexOf("预约直播") < shown.indexOf("甘南草原迎来旅游季"));
        assertFalse("a running live is no notice", shown.contains("直播：黄河文化论坛"));
    }

    @Test
    public void theActivitiesChannelListsOnlyTheChannelsEvents() throws Exception {
        // Alias gansu-hdtb gives ActivityFragment, which lists events but no ordinary news.
        Fragment fragment = showInHost(ChannelFragmentFactory.createFragment(channel("11", "活动", "gansu-hdtb", 0, 0)));
        assertEquals(ActivityFragment.class, fragment.getClass());
        awaitShown(fragment, "报名：黄河岸边健步走");
        assertTrue(texts(fragment).contains("报名：黄河岸边健步走"));
        assertFalse(texts(fragment).contains("黄河之滨迎来春耕好时节"));
    }
}
