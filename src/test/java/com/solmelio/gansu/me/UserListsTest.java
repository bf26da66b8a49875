/*
 * Logs the seeded user in before each test, then opens each of the user's lists from the Me page,
 * by a button or a named menu entry, and checks what it shows against the fake server's store.
 * Some tests first call the server directly, as detail pages would, to put data in place. Others
 * act on a list, cancelling a collection or a sign-up, and wait until both the store and the
 * screen change. row finds a list row by its text, and two tests switch to a second user.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.pullDownFromTheTop;
import static com.solmelio.gansu.Screens.started;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static com.solmelio.gansu.me.MeScreens.SEEDED_PHONE;
import static com.solmelio.gansu.me.MeScreens.mePage;
import static com.solmelio.gansu.me.MeScreens.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.me.activity.AnswerActivity;
import com.solmelio.gansu.me.activity.BurstDetailActivity;
import com.solmelio.gansu.me.activity.LeaveMessageActivity;
import com.solmelio.gansu.me.activity.MyCollectActivity;
import com.solmelio.gansu.me.activity.MyEntryActivity;
import com.solmelio.gansu.me.activity.UserMsgActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

/** The user's own lists on the Me page: collections, comments, messages, sign-ups, tip-offs, answers and messages left. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    @Before
    public void logInTheSeededUser() throws Exception {
        // Every test starts logged in as the seeded user; the tests that need another user clear
        // this login first.
        logIn(host.server, SEEDED_PHONE);
    }

    private void tapOnMePage(int id) {
        tap(mePage().requireView().findViewById(id));
    }

    /** The row of the list under the view whose text is given. */
    private static View row(View root, String text) {
        // Looks only in the first RecyclerView found under root and only at its laid-out children,
        // so a row scrolled out of view is not found.
        RecyclerView list = find(root, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure lists the texts the rows did show.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private void serverCall(String pathAndQuery) throws Exception {
        // Reading the reply to its end lets the request finish before the test goes on, and
        // try-with-resources then closes the stream.
        try (InputStream in = new URL(host.server.baseUrl() + pathAndQuery).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void itemsCollectedShowUnderMyCollectionsAndCancellingOneRemovesItOnTheServer() throws Exception {
        // what the detail pages send when the user collects an article and a media account's post
        serverCall("contentapi/api/content/collect?userId=20001&contentId=101");
        // A media account's post, 801, is collected as well, for the second tab of the collections
        // page.
        serverCall("mpapi/api/mp/content/addCollect?userId=20001&contentId=801");
        tapOnMePage(R.id.ll_collect);
        Activity collect = started();
        assertTrue(collect instanceof MyCollectActivity);
        View page = collect.getWindow().getDecorView();
        awaitText(page, "黄河之滨迎来春耕好时节");
        ViewPager tabs = collect.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        awaitText(tabs, "城关区新增三处口袋公园");
        tabs.setCurrentItem(0);
        idle(200);

        // The activity's edit button turns on edit mode; the row's own view with the same id then
        // cancels that one collection.
        tap(collect, R.id.edit_ll);
        tap(row(page, "黄河之滨迎来春耕好时节").findViewById(R.id.edit_ll));
        // The store is checked first: its collect mark for user 20001 and content 101 must be
        // gone.
        await("the server to drop the collection", () -> !host.server.store().marked("collect", "20001", "101"));
        await("the row to go", () -> !texts(page).contains("黄河之滨迎来春耕好时节"));
    }

    @Test
    public void myCommentsShowWithTheArticleTheyWereMadeOn() throws Exception {
        tapOnMePage(R.id.ll_comment);
        Activity comments = started();
        // The comments entry opens the same activity class as collections, and the comment shows
        // with its article's title.
        assertTrue(comments instanceof MyCollectActivity);
        awaitText(comments.getWindow().getDecorView(), "家乡的变化真大！");
        awaitText(comments.getWindow().getDecorView(), "原文：黄河之滨迎来春耕好时节");

        // The routed comment screen shows the same comment.
        Activity mine = open("/me/MyCommentActivity");
        awaitText(mine.getWindow().getDecorView(), "家乡的变化真大！");
    }

    @Test
    public void openingMyMessagesShowsThemAndMarksThemAllReadOnTheServer() throws Exception {
        // msg1 starts unread, so a read mark seen later comes from opening the messages screen.
        assertFalse(host.server.store().marked("readMsg", "20001", "msg1"));
        tapOnMePage(R.id.iv_message);
        Activity messages = started();
        assertTrue(messages instanceof UserMsgActivity);
        awaitText(messages.getWindow().getDecorView(), "欢迎使用新甘肃");
        await("the server to mark it read", () -> host.server.store().marked("readMsg", "20001", "msg1"));
    }

    /** The Me page's bell shows a dot while the server counts unread messages. */
    @Test
    public void theMePageUnreadDotGoesOnceTheMessagesAreRead() throws Exception {
        Fragment me = mePage();
        View dot = me.requireView().findViewById(R.id.iv_message_unread);
        await("the unread dot", () -> dot.getVisibility() == View.VISIBLE);
        tap(me.requireView().findViewById(R.id.iv_message));
        started();
        await("the server to mark it read", () -> host.server.store().marked("readMsg", "20001", "msg1"));
        // Calling onResume directly makes the page refresh its unread state, as coming back to it
        // would.
        me.onResume();
        await("the dot to go", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aSignUpCancelledWithAReasonIsCancelledOnTheServer() throws Exception {
        tapMenu(mePage(), "我的报名");
        Activity entries = started();
        assertTrue(entries instanceof MyEntryActivity);
        View page = entries.getWindow().getDecorView();
        awaitText(page, "报名：陇原读书会");
        tap(row(page, "报名：陇原读书会").findViewById(R.id.btn_cancel_apply));

        // The reasons popup is reached by reflection, through the activity's private field and its
        // content view; the first reason is picked and then committed.
        Object reasons = ReflectionHelpers.getField(entries, "applyRefundPopView");
        View pop = ReflectionHelpers.callInstanceMethod(reasons, "getContentView");
        RecyclerView list = pop.findViewById(R.id.recyclerView);
        idle(100);
        tap(list.getChildAt(0));
        tap(pop.findViewById(R.id.btn_commit));
        // Record er2 must reach state 9 in the store, and after that the row shows the cancelled
        // label.
        await("the server to cancel it", () -> host.server.store().table("entryRecords").stream()
                .anyMatch(e -> e.get("recordId").getAsString().equals("er2") && e.get("state").getAsInt() == 9));
        awaitText(page, "已取消");
    }

    /** Offline, a pull on my sign-ups ends with the error: the refresh header closes. */
    @Test
    public void aFailedRefreshOfMySignUpsClosesTheRefreshHeader() throws Exception {
        tapMenu(mePage(), "我的报名");
        View page = started().getWindow().getDecorView();
        awaitText(page, "报名：陇原读书会");
        // With the server stopped the pull fails; a height of 0 for the refreshing text means the
        // header closed.
        host.server.stop();
        pullDownFromTheTop(find(page, RecyclerView.class));
        await("the failure", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        idle(100);
        assertEquals(0, viewWithText(page, "正在刷新...").getHeight());
    }

    @Test
    public void aSignUpOpensItsDetailAtTheUsersOwnEntryPage() throws Exception {
        tapMenu(mePage(), "我的报名");
        View page = started().getWindow().getDecorView();
        awaitText(page, "报名：黄河岸边健步走");
        tap(row(page, "报名：黄河岸边健步走"));
        View detail = started().getWindow().getDecorView();
        // String.valueOf turns a missing URL into the text null, so the wait keeps polling until
        // the loaded URL names record er1 in detail mode.
        await("the entry page", () -> String.valueOf(loadedUrl(detail)).endsWith("701.html?record=er1&action=detail"));
    }

    @Test
    public void myTipOffsListTheirTitlesAndTheDetailShowsTheHandling() throws Exception {
        tapMenu(mePage(), "我的爆料");
        Activity bursts = started();
        awaitText(bursts.getWindow().getDecorView(), "路口信号灯故障");
        // The list shows each tip-off with its handling state.
        assertTrue(texts(bursts.getWindow().getDecorView()).contains("已处理"));

        tap(row(bursts.getWindow().getDecorView(), "路口信号灯故障"));
        Activity detail = started();
        assertTrue(detail instanceof BurstDetailActivity);
        View page = detail.getWindow().getDecorView();
        awaitText(page, "东岗路口信号灯不亮，早高峰拥堵。");
        // The detail shows the handling note and the review state; the failure message lists the
        // page's texts.
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.List.of("已转交交警部门处理", "审核通过")));
    }

    @Test
    public void myMessagesLeftListMyMessagesToAnAccountButNotMyQuestions() throws Exception {
        // Clears the user the before hook logged in, so that the second user's login takes its
        // place.
        UserManager.getInstance().setUserInfo(null);
        logIn(host.server, "13800000002");
        tapMenu(mePage(), "我的留言");
        Activity left = started();
        assertTrue(left instanceof LeaveMessageActivity);
        awaitText(left.getWindow().getDecorView(), "请问口袋公园什么时候开放");
        // Only messages left for an account count; the same user's question to that account must
        // not appear.
        assertFalse(texts(left.getWindow().getDecorView()).toString().contains("黄河风情线的夜景灯几点亮"));
    }

    @Test
    public void myAnswersListTheAccountsRepliesToMyQuestionsButNotToMyMessages() throws Exception {
        UserManager.getInstance().setUserInfo(null);
        logIn(host.server, "13800000002");
        tapMenu(mePage(), "我的回答");
        Activity answers = started();
        assertTrue(answers instanceof AnswerActivity);
        awaitText(answers.getWindow().getDecorView(), "每晚七点半亮灯。");
        // A reply to one of the user's messages must not appear among the answers.
        assertFalse(texts(answers.getWindow().getDecorView()).toString().contains("已于五一前全部开放"));
    }

    @Test
    public void myCollectionsMarkTheirArticlesCollectedAndNotPraised() throws Exception {
        // This direct call collects article 101 for the user, as its detail page would.
        serverCall("contentapi/api/content/collect?userId=20001&contentId=101");
        tapOnMePage(R.id.ll_collect);
        awaitText(started().getWindow().getDecorView(), "黄河之滨迎来春耕好时节");
        // the marks that an article's detail page shows on its collect and praise buttons
        assertEquals(1, SubscribeCache.getInstance().isItemStored(SubscribeCache.COLLECTED_NEWS_KEY, "101"));
        // After the collection list loads, SubscribeCache is expected to report 101 as collected
        // (1) and not praised (0).
        assertEquals(0, SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_NEWS_KEY, "101"));
    }
}
