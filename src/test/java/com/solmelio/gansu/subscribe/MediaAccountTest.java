/*
 * Robolectric tests for the subscribe tab, a media account's page, following an account, its
 * content pages, the account search and the user's followed accounts. They also hold the shared
 * helpers that MatrixAndLettersTest imports: the signed-in host rule, signIn, showFragment, later,
 * tapRow, openRoute, openMediaPage and openRow. Tests act on the UI and then check the host
 * server's store (follow, praise and collect marks, table rows) or its request log. later() is
 * called before each router open or row tap made through these helpers, so the opener's guard
 * against quick repeat taps never drops the action.
 */
package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.drag;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.openStartedAndSettle;
import static com.solmelio.gansu.Screens.scrollToTheEnd;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.signInAs;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.main.SearchAndChannelsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The subscribe tab, a media account's page, following it, its content pages and my followed media. */
@RunWith(RobolectricTestRunner.class)
public class MediaAccountTest {
    /**
     * USER is the seed user signed in for every test of both classes, and the userId the server
     * records on follows, praises, comments and letters.
     */
    static final String USER = "20001";
    /**
     * The clock value that later() last advanced to; only later() reads and writes it.
     */
    private static long lastTap;
    @Rule
    public final Screens.Host host = new SignedInHost();

    /** The host (Screens.Host) with the seed user signed in, also in the app's saved user. */
    static class SignedInHost extends Screens.Host {
        @Override
        protected void before() throws Throwable {
            // The host's own setup runs first, then the seed user is signed in.
            super.before();
            signIn(USER);
        }

        @Override
        protected void after() {
            // The saved user is cleared before the host shuts down, so a later test does not start
            // out signed in.
            new LocalDataManager(RuntimeEnvironment.getApplication()).saveUserInfo(null);
            super.after();
        }
    }

    /** A seed user as signed in (the server knows a user by the userId the app sends). */
    static void signIn(String id) {
        // a fresh install: the app's in-memory follow and praise marks from an earlier test go
        ReflectionHelpers.<Map<String, List<String>>>getField(SubscribeCache.getInstance(), "listCache").values().forEach(List::clear);
        // The phone number is passed along, while the server identifies the user only by the id.
        signInAs(id, "13800000001", null);
        // Saving the in-memory user makes the app's saved copy match the signed-in one.
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveUserInfo(UserManager.getInstance().getUserInfo());
    }

    /** A fragment made by its route, shown in a plain activity. */
    static Fragment showFragment(String path) {
        // For a fragment route, navigation returns a new fragment instance, which is cast and
        // shown in the host activity.
        return showInHost((Fragment) ARouter.getInstance().build(path).navigation());
    }

    /**
     * Lets a minute pass: the openers drop a tap within a second of the last one, whose time they
     * keep across tests while the clock restarts with each test.
     */
    static void later() {
        // Example: with lastTap 0 and now 100, lastTap becomes 60,100 and the clock moves 60,000
        // ms. If the next test's clock restarts at 100, lastTap becomes 120,100 and the clock
        // moves 120,000 ms, so each tap is a minute past the last one kept.
        long now = SystemClock.elapsedRealtime();
        lastTap = Math.max(lastTap, now) + 60_000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastTap - now));
    }

    /** Taps the row of a list under root that shows the text, alone or in a longer text (the row's own view). */
    static void tapRow(View root, String text) {
        // Takes the first shown text that contains the given text, such as a longer title, and
        // falls back to the given text when none does.
        String shown = texts(root).stream().filter(t -> t.contains(text)).findFirst().orElse(text);
        View row = listRowWithText(root, shown);
        later();
        // performClick returns true only if the row had a click listener.
        assertTrue(row.performClick());
    }

    private boolean follows(String mediaId) {
        // Asks the server's store whether USER has a follow mark on the account.
        return host.server.store().marked("follow", USER, mediaId);
    }

    /** Opens the screen at the route with a text extra, as a link in the app does. */
    static Activity openRoute(String path, String key, String value) throws Exception {
        // The extra is attached to the route's intent, and navigation starts the activity that
        // openStarted returns.
        ARouter.getInstance().build(path).withString(key, value).navigation();
        return openStarted();
    }

    /** Opens a media account's page as its links do. */
    static Activity openMediaPage(String mediaId) throws Exception {
        later();
        AppRouter.openMediaDetailById(mediaId);
        return openStarted();
    }

    private Activity openMediaPage(String mediaId, String name) throws Exception {
        // Waits for the account's name, so callers get a page that has loaded.
        Activity page = openMediaPage(mediaId);
        awaitShown(page, name);
        return page;
    }

    /** Waits for the row showing the text on the page, taps it and returns the screen it starts. */
    static Activity openRow(Activity page, String text) throws Exception {
        awaitShown(page, text);
        tapRow(page.getWindow().getDecorView(), text);
        return openStarted();
    }

    @Test
    public void theSubscribeTabShowsRecommendedAccountsAndItsFollowButtonFollowsOnTheServer() throws Exception {
        Fragment tab = showFragment("/subscribe/GsNewsCloudMediaFragment");
        RecyclerView recommended = tab.requireView().findViewById(R.id.header_recommend_list);
        // The wait expects exactly the three recommended accounts the seed serves.
        await("the recommended accounts", () -> recommended.getChildCount() == 3);
        assertTrue(texts(recommended).toString(), texts(recommended).containsAll(List.of("兰州发布", "陇原视界")));

        View first = recommended.getChildAt(0);
        // The follow button of the first row, which the later check expects to be account "m1".
        first.findViewById(R.id.follow_button).performClick();
        await("the follow on the server", () -> follows("m1"));
        // The row's button must change to the followed text once the server has the follow.
        await("the button to read followed", () -> texts(recommended.getChildAt(0)).contains("已关注"));
    }

    @Test
    public void theMediaHomeTabShowsRecommendedAccountsAndTheAccountsContent() throws Exception {
        // as the main screen makes a "wemedia" tab
        Fragment home = showInHost((Fragment) ARouter.getInstance().build("/subscribe/mediaFragment").withString("code", "gansuhao").navigation());
        await("the accounts' content", () -> texts(home.requireView()).contains("短片：丹霞日落"));
        List<String> shown = texts(home.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("推荐关注", "兰州发布", "陇原视界", "城关区新增三处口袋公园")));
    }

    @Test
    public void theMediaPageShowsTheAccountWithATabPerServiceAndItsOwnContent() throws Exception {
        Activity page = openMediaPage("m1", "兰州发布");
        List<String> shown = texts(page);
        // The tab names and the fan count of 120 come from the seed's row for "m1".
        assertTrue(shown.toString(), shown.containsAll(List.of("兰州发布", "120粉丝", "推荐", "图文", "视频", "问答")));
        // The closed-account string must not show for an open account.
        assertFalse(shown.toString(), shown.contains(page.getString(R.string.string_media_closed)));
        awaitShown(page, "城关区新增三处口袋公园");
        assertFalse("another account's video is not on this page", texts(page).contains("短片：丹霞日落"));
    }

    @Test
    public void followingOnTheMediaPageCountsAFanAndListsTheAccountUnderMyFollows() throws Exception {
        Activity page = openMediaPage("m1", "兰州发布");
        page.findViewById(R.id.media_focus_icon).performClick();
        await("the follow on the server", () -> follows("m1"));
        // After the follow, the page count rises by one to 121, and the server's subscribeCount
        // must match it.
        awaitShown(page, "121粉丝");
        assertEquals(121, serverRow(host.server, "media", "id", "m1").get("subscribeCount").getAsInt());

        // The followed accounts screen must list the followed account and not one that was never
        // followed.
        Activity mine = open("/subscribe/mediaFollowActivity");
        awaitShown(mine, "兰州发布");
        assertFalse(texts(mine).contains("陇原视界"));
    }

    @Test
    public void aMediaArticleOpensFromItsAccountPageAndItsPraiseCollectAndCommentReachTheServer() throws Exception {
        Activity article = openRow(openMediaPage("m1", "兰州发布"), "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");

        // "801" is the article's content id, under which the praise and collect marks are stored.
        praiseCollectAndComment(article, "801", "公园里有健身步道吗？");

        // read aloud: the text comes from the server, and the speech stand-in reports "not available"
        article.findViewById(R.id.ic_audio).performClick();
        // Waits for the article text request first, then for the speech manager to report it
        // stopped.
        await("the article text", () -> host.server.requests().contains("POST contentapi/api/content/getArticlesTxtInfo"));
        await("the speech to end", () -> SpeechManager.getInstance().getState() == SpeechManager.STATE_STOPPED);
        assertFalse(SpeechManager.getInstance().isSpeaking());
    }

    @Test
    public void aMediaVideoOpensFromItsAccountPageWithItsTitleAndSourceAndTakesPraiseCollectAndComments() throws Exception {
        Activity video = openRow(openMediaPage("m2", "陇原视界"), "短片：丹霞日落");
        awaitShown(video, "短片：丹霞日落");
        awaitShown(video, "陇原视界");

        praiseCollectAndComment(video, "802", "颜色太美了");
    }

    @Test
    public void onAMediaVideoTheCommentIconWritesAFirstLevelCommentAfterAReplyLeftUnsent() throws Exception {
        // A copy of the seed comment "mc1" is placed on the video "802", so the video has a
        // comment row to reply to.
        JsonObject earlier = serverRow(host.server, "mpComments", "id", "mc1").deepCopy();
        earlier.addProperty("id", "mc2");
        earlier.addProperty("contentId", "802");
        host.server.store().table("mpComments").add(earlier);
        Activity video = openRow(openMediaPage("m2", "陇原视界"), "短片：丹霞日落");
        awaitShown(video, "周末带孩子去看看。");
        // The comment's own action icon opens the reply input in a popup.
        listRowWithText(video.getWindow().getDecorView(), "周末带孩子去看看。").findViewById(R.id.iv_comment_action).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // the reply is not sent

        // The bottom bar is read from the activity's private mBottomBar field, and its comment
        // icon must open a fresh first-level input even after the unsent reply.
        ReflectionHelpers.<BottomBar>getField(video, "mBottomBar").findViewById(R.id.iv_bottom_comment).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("片尾是哪里？");
        input.findViewById(R.id.tv_reply).performClick();
        // The request log must show the first-level comment call rather than a reply.
        await("the comment on the server", () -> host.server.requests().contains("POST mpapi/api/mp/comment/addFirstComment"));
        awaitShown(video, "片尾是哪里？");
    }

    /** Praises, collects and comments through the page's bottom bar: each reaches the server, and the comment shows. */
    private void praiseCollectAndComment(Activity page, String id, String comment) throws Exception {
        // The bottom bar is a private field of the page and is read through reflection.
        BottomBar bar = ReflectionHelpers.getField(page, "mBottomBar");
        bar.findViewById(R.id.iv_bottom_praise).performClick();
        // The praise and collect each wait for the server's mark for USER on the content id.
        await("the praise on the server", () -> host.server.store().marked("mpPraise", USER, id));
        bar.findViewById(R.id.iv_bottom_collection).performClick();
        await("the collect on the server", () -> host.server.store().marked("mpCollect", USER, id));
        bar.findViewById(R.id.rl_comment).performClick();
        // The comment popup is a private field of the bar; its content view holds the input box
        // and the send button.
        View popup = ReflectionHelpers.<CommentView>getField(bar, "commentPopup").getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText(comment);
        popup.findViewById(R.id.tv_reply).performClick();
        // The wait expects two rows in the whole comments table, the seed's one and this new one.
        await("the comment on the server", () -> host.server.store().table("mpComments").size() == 2);
        awaitShown(page, comment);
    }

    @Test
    public void theSubscribeTabsSearchFindsTheMatchingAccountsOfAllGroups() throws Exception {
        showFragment("/subscribe/GsNewsCloudMediaFragment").requireView().findViewById(R.id.search_container).performClick();
        Activity search = openStartedAndSettle();
        EditText key = search.findViewById(R.id.searchkey);
        SearchAndChannelsTest.touchMode(key);
        key.setText("兰州");
        // Sending IME_ACTION_SEARCH to the field acts as the keyboard's search key.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "兰州发布", "兰州新区");
        assertFalse(texts(search).contains("陇原视界"));
    }

    @Test
    public void loadingMoreAccountSearchResultsShowsNoAccountTwice() throws Exception {
        // Eleven copies of account "m3" (n1 to n11), each named with the search key, make twelve
        // matching accounts counting "m3".
        for (int i = 1; i <= 11; i++) { // twelve accounts match
            JsonObject media = serverRow(host.server, "media", "id", "m3").deepCopy();
            media.addProperty("id", "n" + i);
            media.addProperty("name", "新区号" + i);
            host.server.store().table("media").add(media);
        }
        Activity search = open("/subscribe/SubsSearchActivity");
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("新区");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "兰州新区");
        // Scrolling to the end of the results makes the list load its next page.
        scrollToTheEnd(search.findViewById(R.id.rv_subs));
        settle(8);
        // Exactly twelve rows in the adapter means no account was added twice by the second page.
        assertEquals(12, ReflectionHelpers.<BaseListAdapter<?, ?>>getField(search, "adapter").getDataList().size());
    }

    /** An account search that finds no network shows the network error instead of a blank page. */
    @Test
    public void anAccountSearchThatFailsShowsTheNetworkError() throws Exception {
        Activity search = open("/subscribe/SubsSearchActivity");
        // The server is stopped after the screen opens, so only the search request fails.
        host.server.stop();
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("新区");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "网络不给力，点击屏幕重试");
    }

    @Test
    public void theSearchsAccountContentTabLoadsEachOfItsPages() throws Exception {
        // Twenty copies of article "801" plus the original make 21 matches. With ten a page, the
        // list grows 10, 20, 21.
        for (int i = 1; i <= 20; i++) { // twenty-one articles match: three pages
            JsonObject article = serverRow(host.server, "news", "id", "801").deepCopy();
            article.addProperty("id", "p" + i);
            host.server.store().table("news").add(article);
        }
        Fragment tab = showInHost((Fragment) ARouter.getInstance().build("/subscribe/subscribeSearchNewFragment")
                .withString("searchKey", "公园").navigation());
        BaseListAdapter<?, ?> list = ReflectionHelpers.getField(tab, "mediaAdapter");
        await("the first page", () -> list.getDataList().size() == 10);
        SmartRefreshLayout layout = tab.requireView().findViewById(R.id.refreshLayout);
        // For each page after the first, the loop waits for the previous load to end, scrolls to
        // the bottom, pulls up and expects the next size.
        for (int size : new int[] {20, 21}) {
            await("the last load to end", () -> layout.getState() == RefreshState.None);
            find(tab.requireView(), NestedScrollView.class).fullScroll(View.FOCUS_DOWN);
            drag(layout, 600, 100); // the user pulls up at the end
            await(size + " articles", () -> list.getDataList().size() == size);
        }
    }

    @Test
    public void searchingFromAGroupsMoreListFindsOnlyThatGroupsAccounts() throws Exception {
        // The "code" extra "mth" selects the group whose more list is opened.
        Activity more = openRoute("/subscribe/subscribeMoreActivity", "code", "mth");
        // Search opened from the group's more list should cover only that group's accounts, which
        // the last check confirms.
        more.findViewById(R.id.ll_search).performClick();
        Activity search = openStarted();
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("兰州");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "兰州新区");
        assertFalse("兰州发布 is in another group", texts(search).contains("兰州发布"));
    }
}
