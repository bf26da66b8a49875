/*
 * Robolectric tests for the matrix lists, the recommended accounts list and private letters, run
 * with MediaAccountTest's signed-in host and reusing its helpers (showFragment, tapRow, openRoute,
 * later). Each test opens a fragment by its route or a screen through AppRouter, then waits for
 * seeded texts. For letters, it then reads the row the server stored. Some tests first clear a
 * server table or stop the server, to reach the empty-list and failed-request paths.
 */
package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static com.solmelio.gansu.subscribe.MediaAccountTest.USER;
import static com.solmelio.gansu.subscribe.MediaAccountTest.later;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openRoute;
import static com.solmelio.gansu.subscribe.MediaAccountTest.showFragment;
import static com.solmelio.gansu.subscribe.MediaAccountTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The matrix tab and its "more" list, private letters to an account (and its thread) and to a pai user. */
@RunWith(RobolectricTestRunner.class)
public class MatrixAndLettersTest {
    /**
     * SignedInHost signs in USER before each test and clears the app's saved user after it.
     */
    @Rule
    public final Screens.Host host = new MediaAccountTest.SignedInHost();

    /** Taps the button that opens the letter form, writes the text and sends it; the form closes. */
    private static void writeLetter(View opener, String text) throws Exception {
        // The opener's click starts the letter form, which openStarted returns.
        opener.performClick();
        Activity form = openStarted();
        ((EditText) form.findViewById(R.id.et_qa_content)).setText(text);
        form.findViewById(R.id.tv_confirm).performClick();
        // Callers read the stored letter from the server right after this returns, so waiting for
        // the form to finish orders the send before those checks.
        await("the letter form to close", form::isFinishing);
    }

    @Test
    public void theMatrixTabListsTheMatricesAndAnAccountMatrixOpensThatAccountsPage() throws Exception {
        // Opens the tab by its route, as the news screen builds it.
        Fragment tab = showFragment("/news/NewGansuMatrixFragment");
        // the studio tab beside it lists the same names (and opens account pages): wait for and tap the matrix grid
        await("the matrices", () -> tab.requireView().findViewById(R.id.grid_recycler) != null
                && texts(tab.requireView().findViewById(R.id.grid_recycler)).contains("陇原日报"));
        assertTrue(texts(tab.requireView()).containsAll(List.of("融媒矩阵", "融媒工作室", "兰州发布")));

        // tapRow moves the clock on first, so the opener does not drop this tap.
        tapRow(tab.requireView().findViewById(R.id.grid_recycler), "兰州发布");
        Activity page = openStarted();
        // The class is compared by simple name because it is not referenced directly from this
        // package.
        assertEquals("MediaMatrixDetailActivity", page.getClass().getSimpleName());
        awaitShown(page, "城市资讯");
        awaitShown(page, "黄河之滨迎来春耕好时节");
    }

    @Test
    public void pullingTheMatrixTabWhenTheServerHasNoMatricesLeavesItOpen() throws Exception {
        // Emptying the table makes the server answer the matrix request with no rows.
        host.server.store().table("matrices").clear();
        Fragment tab = showFragment("/subscribe/fragment/MatrixFragment");
        // The pull is started only after the first list request has gone out and settle has let
        // its answer be handled, so the refresh runs on an already empty list.
        await("the matrix list", () -> host.server.requests().stream().anyMatch(r -> r.endsWith("getMatrixList")));
        settle(4);
        tab.requireView().<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        settle(8);
        // The fragment must still be resumed after a refresh that finds nothing.
        assertTrue(tab.isResumed());
    }

    @Test
    public void aMatrixListThatFailsShowsTheRetryView() throws Exception {
        // Stopping the server before the tab is shown makes its first list request fail, which
        // should show the retry text.
        host.server.stop();
        Fragment tab = showFragment("/subscribe/fragment/MatrixFragment");
        awaitShown(tab, "网络不给力，点击屏幕重试");
    }

    @Test
    public void theSubscribeTabsMatrixTabShowsTheGroupsSubGroupsAndASubGroupListsItsAccounts() throws Exception {
        Fragment tab = showFragment("/subscribe/GsNewsCloudMediaFragment");
        awaitShown(tab, "矩阵");
        View matrixTab = viewWithText(tab.requireView(), "矩阵");
        while (!matrixTab.isClickable()) matrixTab = (View) matrixTab.getParent();
        matrixTab.performClick();
        // The sub-group names appear only after the matrix tab has loaded its groups.
        await("the sub-groups", () -> texts(tab.requireView()).contains("市州"));
        assertTrue(texts(tab.requireView()).containsAll(List.of("政务号", "媒体号")));

        tapRow(tab.requireView(), "市州");
        Activity group = openStarted();
        awaitShown(group, "兰州发布");
        // An account of another group on this list would mean the sub-group was not filtering its
        // accounts.
        assertFalse(texts(group).contains("陇原视界"));
    }

    @Test
    public void theSubscribeTabsMoreLinkListsTheRecommendedAccounts() throws Exception {
        Fragment tab = showFragment("/subscribe/GsNewsCloudMediaFragment");
        // The header's "more" link opens the recommended accounts screen.
        tab.requireView().findViewById(R.id.header_recommend_title_more).performClick();
        Activity more = openStarted();
        awaitShown(more, "推荐关注");
        awaitShown(more, "兰州发布");
        assertTrue(texts(more).toString(), texts(more).containsAll(List.of("政务号", "媒体号")));
        // An account of the second group is not listed until that group is selected below.
        assertFalse(texts(more).contains("兰州新区"));

        // The group labels are searched in the whole window, since they are not inside a single
        // list view.
        View group = viewWithText(more.getWindow().getDecorView(), "媒体号");
        while (!group.isClickable()) group = (View) group.getParent();
        group.performClick();
        awaitShown(more, "兰州新区");
        assertTrue(texts(more).toString(), texts(more).contains("陇原视界"));
    }

    @Test
    public void aLetterSentFromAnAccountsPageIsStoredAndItsThreadShowsIt() throws Exception {
        // Opens the page of account "m1", the mediaId the stored letter should carry.
        AppRouter.openMediaDetailById("m1");
        Activity page = openStarted();
        awaitShown(page, "私信");
        writeLetter(page.findViewById(R.id.qa_personal_letters), "公园开放到几点？");

        // serverRow finds the row of the letters table by its content, and the checks below expect
        // the sender, the account and type 1.
        JsonObject letter = serverRow(host.server, "mpQuestions", "content", "公园开放到几点？");
        assertEquals(USER, letter.get("userId").getAsString());
        assertEquals("m1", letter.get("mediaId").getAsString());
        assertEquals(1, letter.get("type").getAsInt());

        // the user's messages list opens a thread by its id
        Bundle bundle = new Bundle();
        // The thread is opened with the stored letter's id, taken from the server's own row.
        bundle.putString("id", letter.get("id").getAsString());
        AppRouter.openRouteWithBundle("/subscribe/PrivateLettersDetailActivity", bundle);
        Activity thread = openStarted();
        awaitShown(thread, "公园开放到几点？");
    }

    @Test
    public void theAccountsOwnerRepliesInTheThreadAndTheReplyShowsThere() throws Exception {
        // The signed-in user becomes the owner of account "m1" in memory and also in the saved
        // copy, so code that reads either one sees the owner.
        UserInfoBean owner = UserManager.getInstance().getUserInfo();
        owner.setMediaId("m1");
        owner.setMediaList(new ArrayList<>(List.of(new MediaIdListBean("m1", "兰州发布"))));
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveUserInfo(owner);

        // a message to the account opens as type 43 for its owner
        NewsItemBean item = new NewsItemBean();
        item.setId("q1");
        // Content type 43 with the seed's question id "q1" opens the thread for the account's
        // owner.
        item.setContentType(43);
        // The clock moves a minute first, so the router does not drop this open as a repeat tap.
        later();
        AppRouter.openNewsDetail(item, null, false, false);
        Activity thread = openStarted();
        awaitShown(thread, "请问口袋公园什么时候开放？");
        assertTrue(texts(thread).contains("已于五一前全部开放，欢迎前往。"));

        // right_tv on the thread opens the same letter form, here used to reply.
        writeLetter(thread.findViewById(R.id.right_tv), "晚上十点关闭。");
        List<JsonObject> questions = host.server.store().table("mpQuestions");
        // The reply is taken as the table's last row, and its pid must point at the question "q1".
        JsonObject answer = questions.get(questions.size() - 1);
        assertEquals("q1", answer.get("pid").getAsString());
        assertEquals("晚上十点关闭。", answer.get("content").getAsString());

        // back on the thread, which reloads as it resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(thread);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(thread);
        awaitShown(thread, "晚上十点关闭。");
    }

    @Test
    public void aLetterFromAPaiUsersProfileReachesThatUser() throws Exception {
        // The profile route receives the recipient through its "userId" extra.
        Activity profile = openRoute("/subscribe/PaiUserDetailActivity", "userId", "20002");
        awaitShown(profile, "马文博");
        writeLetter(profile.findViewById(R.id.tv_letters), "视频在哪拍的？");

        JsonObject sent = serverRow(host.server, "letters", "content", "视频在哪拍的？");
        assertEquals(USER, sent.get("userId").getAsString());
        // The stored letter names its recipient in clipsUserId and its sender in userId.
        assertEquals("20002", sent.get("clipsUserId").getAsString());
    }
}
