package com.solmelio.gansu.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.Launch;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The subscribe tab, a media account's page, following it, its content pages and my followed media. */
@RunWith(RobolectricTestRunner.class)
public class MediaAccountTest {
    static final String USER = "20001";
    private static long lastTap;
    private LocalServer server;

    @Before
    public void startHost() throws Exception {
        server = AppHost.start();
        signIn();
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveUserInfo(null);
        server.stop();
        ARouter.getInstance().destroy();
    }

    /** A seed user as signed in (the server knows a user by the userId the app sends). */
    static void signIn() throws Exception {
        signIn(USER);
    }

    @SuppressWarnings("unchecked")
    static void signIn(String id) throws Exception {
        // a fresh install: the app's in-memory follow and praise marks from an earlier test go
        ((java.util.Map<String, List<String>>) field(SubscribeCache.getInstance(), "listCache")).values().forEach(List::clear);
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        user.setPhone("13800000001");
        UserManager.getInstance().setUserInfo(user);
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static void awaitShown(Activity activity, String text) throws InterruptedException {
        try {
            await("\"" + text + "\"", () -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows " + shown(activity));
        }
    }

    /** The activity the app started last, created and shown. */
    static Activity openStarted() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return Launch.open(next);
    }

    /** A fragment made by its route, shown in a plain activity. */
    static Fragment showFragment(String path) {
        return host((Fragment) ARouter.getInstance().build(path).navigation());
    }

    static Fragment host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Lets a minute pass: the openers drop a tap within a second of the last one, whose time they
     * keep across tests while the clock restarts with each test.
     */
    static void later() {
        long now = SystemClock.elapsedRealtime();
        lastTap = Math.max(lastTap, now) + 60_000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastTap - now));
    }

    /** Taps the row of a list under root that shows the text (the row's own view). */
    static void tapRow(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        later();
        assertTrue(row.performClick());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static com.google.gson.JsonObject row(LocalServer server, String table, String id) {
        for (com.google.gson.JsonObject row : server.store().table(table)) {
            if (id.equals(row.get("id").getAsString())) return row;
        }
        return null;
    }

    /** A part a view keeps to itself (the comment popup a bottom bar opens). */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private boolean follows(String mediaId) {
        return server.store().marked("follow", USER, mediaId);
    }

    private Activity openMediaPage(String mediaId, String name) throws Exception {
        later();
        AppRouter.openMediaDetailById(mediaId);
        Activity page = openStarted();
        awaitShown(page, name);
        return page;
    }

    @Test
    public void theSubscribeTabShowsRecommendedAccountsAndItsFollowButtonFollowsOnTheServer() throws Exception {
        Fragment tab = showFragment("/subscribe/GsNewsCloudMediaFragment");
        RecyclerView recommended = tab.requireView().findViewById(R.id.header_recommend_list);
        await("the recommended accounts", () -> recommended.getChildCount() == 3);
        assertTrue(texts(recommended).toString(), texts(recommended).containsAll(List.of("兰州发布", "陇原视界")));

        View first = recommended.getChildAt(0);
        first.findViewById(R.id.follow_button).performClick();
        await("the follow on the server", () -> follows("m1"));
        await("the button to read followed", () -> texts(recommended.getChildAt(0)).contains("已关注"));
    }

    @Test
    public void theMediaHomeTabShowsRecommendedAccountsAndTheAccountsContent() throws Exception {
        // as the main screen makes a "wemedia" tab
        Fragment home = host((Fragment) ARouter.getInstance().build("/subscribe/mediaFragment").withString("code", "gansuhao").navigation());
        await("the accounts' content", () -> texts(home.requireView()).contains("短片：丹霞日落"));
        List<String> shown = texts(home.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("推荐关注", "兰州发布", "陇原视界", "城关区新增三处口袋公园")));
    }

    @Test
    public void theMediaPageShowsTheAccountWithATabPerServiceAndItsOwnContent() throws Exception {
        Activity page = openMediaPage("m1", "兰州发布");
        List<String> shown = shown(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("兰州发布", "120粉丝", "推荐", "图文", "视频", "问答")));
        assertFalse(shown.toString(), shown.contains(page.getString(R.string.string_media_closed)));
        awaitShown(page, "城关区新增三处口袋公园");
        assertFalse("another account's video is not on this page", shown(page).contains("短片：丹霞日落"));
    }

    @Test
    public void followingOnTheMediaPageCountsAFanAndListsTheAccountUnderMyFollows() throws Exception {
        Activity page = openMediaPage("m1", "兰州发布");
        page.findViewById(R.id.media_focus_icon).performClick();
        await("the follow on the server", () -> follows("m1"));
        awaitShown(page, "121粉丝");
        assertEquals(121, row(server, "media", "m1").get("subscribeCount").getAsInt());

        ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation();
        Activity mine = openStarted();
        awaitShown(mine, "兰州发布");
        assertFalse(shown(mine).contains("陇原视界"));
    }

    @Test
    public void aMediaArticleOpensFromItsAccountPageAndItsPraiseCollectAndCommentReachTheServer() throws Exception {
        Activity page = openMediaPage("m1", "兰州发布");
        awaitShown(page, "城关区新增三处口袋公园");
        tapRow(page.getWindow().getDecorView(), "城关区新增三处口袋公园");
        Activity article = openStarted();
        awaitShown(article, "周末带孩子去看看。");

        article.findViewById(R.id.iv_bottom_praise).performClick();
        await("the praise on the server", () -> server.store().marked("mpPraise", USER, "801"));
        article.findViewById(R.id.iv_bottom_collection).performClick();
        await("the collect on the server", () -> server.store().marked("mpCollect", USER, "801"));

        BottomBar bar = (BottomBar) field(article, "mBottomBar");
        bar.findViewById(R.id.rl_comment).performClick();
        View popup = ((CommentView) field(bar, "commentPopup")).getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("公园里有健身步道吗？");
        popup.findViewById(R.id.tv_reply).performClick();
        await("the comment on the server", () -> server.store().table("mpComments").size() == 2);
        awaitShown(article, "公园里有健身步道吗？");

        // read aloud: the text comes from the server, and the speech stand-in reports "not available"
        article.findViewById(R.id.ic_audio).performClick();
        await("the article text", () -> server.requests().contains("POST contentapi/api/content/getArticlesTxtInfo"));
        await("the speech to end", () -> SpeechManager.getInstance().getState() == SpeechManager.STATE_STOPPED);
        assertFalse(SpeechManager.getInstance().isSpeaking());
    }

    @Test
    public void aMediaVideoOpensFromItsAccountPageWithItsTitleAndSourceAndTakesPraiseCollectAndComments() throws Exception {
        Activity page = openMediaPage("m2", "陇原视界");
        awaitShown(page, "短片：丹霞日落");
        tapRow(page.getWindow().getDecorView(), "短片：丹霞日落");
        Activity video = openStarted();
        awaitShown(video, "短片：丹霞日落");
        awaitShown(video, "陇原视界");

        BottomBar bar = (BottomBar) field(video, "mBottomBar");
        bar.findViewById(R.id.iv_bottom_praise).performClick();
        await("the praise on the server", () -> server.store().marked("mpPraise", USER, "802"));
        bar.findViewById(R.id.iv_bottom_collection).performClick();
        await("the collect on the server", () -> server.store().marked("mpCollect", USER, "802"));
        bar.findViewById(R.id.rl_comment).performClick();
        View popup = ((CommentView) field(bar, "commentPopup")).getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("颜色太美了");
        popup.findViewById(R.id.tv_reply).performClick();
        await("the comment on the server", () -> server.store().table("mpComments").size() == 2);
        awaitShown(video, "颜色太美了");
    }

    @Test
    public void searchingFromAGroupsMoreListFindsOnlyThatGroupsAccounts() throws Exception {
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").withString("code", "mth").navigation();
        Activity more = openStarted();
        more.findViewById(R.id.ll_search).performClick();
        Activity search = openStarted();
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("兰州");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "兰州新区");
        assertFalse("兰州发布 is in another group", shown(search).contains("兰州发布"));
    }
}
