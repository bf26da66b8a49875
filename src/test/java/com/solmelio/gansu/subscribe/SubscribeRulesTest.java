/*
 * Robolectric tests of the subscribe screens' toggles and edge cases against the host rule's test
 * server. Each toggle test acts twice and checks that the second action restores the screen's
 * count, the server's store and, where the app caches it, the local follow state. Other tests
 * check that nothing is sent when input is missing, a signed-out user or an empty letter, by
 * scanning the server's request log after an idle period. The last two check that lists page and
 * refresh as the server's rows allow, with rows added to the store before the screen loads or
 * reloads them.
 */
package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.subscribe.MediaAccountTest.USER;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openMediaPage;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openRoute;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openRow;
import static com.solmelio.gansu.subscribe.MediaAccountTest.showFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Follow and praise toggles, paging, and the pages' answers to an unknown account, a signed-out user and an empty letter. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeRulesTest {
    @Rule
    public final Screens.Host host = new MediaAccountTest.SignedInHost();

    @Test
    public void aSecondTapOnTheMediaPageUnfollowsAndTheFansCountGoesBack() throws Exception {
        Activity page = openMediaPage("m1");
        // Media m1 starts at 120 fans; the first tap makes it 121, and SubscribeCache reports 1
        // for followed.
        awaitShown(page, "120粉丝");
        View follow = page.findViewById(R.id.media_focus_icon);
        follow.performClick();
        awaitShown(page, "121粉丝");
        assertEquals(1, SubscribeCache.getInstance().isFollowed("m1"));

        follow.performClick();
        awaitShown(page, "120粉丝");
        assertFalse(host.server.store().marked("follow", USER, "m1"));
        assertEquals(120, serverRow(host.server, "media", "id", "m1").get("subscribeCount").getAsInt());
        // After the second tap the server row is back at 120, the follow mark is gone and the
        // cache reports 0, so page, server and cache agree.
        assertEquals(0, SubscribeCache.getInstance().isFollowed("m1"));
    }

    @Test
    public void theSubscribeTabsFollowButtonUnfollowsOnASecondTap() throws Exception {
        Fragment tab = showFragment("/subscribe/GsNewsCloudMediaFragment");
        RecyclerView recommended = tab.requireView().findViewById(R.id.header_recommend_list);
        // Rows are read by child index 0, the first recommended account, which the final check
        // takes to be m1.
        await("the recommended accounts", () -> recommended.getChildCount() > 0);
        recommended.getChildAt(0).findViewById(R.id.follow_button).performClick();
        await("the button to read followed", () -> texts(recommended.getChildAt(0)).contains("已关注"));

        recommended.getChildAt(0).findViewById(R.id.follow_button).performClick();
        // contains compares whole texts, so "关注" does not match "已关注"; the wait ends only when the
        // label itself changes back.
        await("the button to read follow again", () -> texts(recommended.getChildAt(0)).contains("关注"));
        assertFalse(host.server.store().marked("follow", USER, "m1"));
    }

    @Test
    public void anAccountTheServerDoesNotKnowShowsTheClosedPage() throws Exception {
        // m404 is an id the server does not know, and the page must show the closed-account string
        // from the app's resources.
        Activity page = openMediaPage("m404");
        awaitShown(page, page.getString(R.string.string_media_closed));
    }

    @Test
    public void signedOutTheFollowButtonSendsNothingToTheServer() throws Exception {
        UserManager.getInstance().setUserInfo(null);
        // Both the in-memory user and the saved copy are cleared, so the page opened next finds no
        // signed-in user in either.
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveUserInfo(null);
        Activity page = openMediaPage("m1");
        awaitShown(page, "120粉丝");
        page.findViewById(R.id.media_focus_icon).performClick();
        idle(500);
        // After half a second of idle time the request log must hold no addSubscribe call, and the
        // fans count must still read 120.
        assertFalse(host.server.requests().toString(), host.server.requests().stream().anyMatch(r -> r.contains("addSubscribe")));
        assertTrue(texts(page).contains("120粉丝"));
    }

    @Test
    public void aSecondPraiseOnAMediaArticleTakesThePraiseBack() throws Exception {
        Activity article = openRow(openMediaPage("m1"), "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");
        TextView count = article.findViewById(R.id.tv_bottom_praise_num);
        await("three praises shown", () -> "3".equals(count.getText().toString())); // the count comes in its own answer

        article.findViewById(R.id.iv_bottom_praise).performClick();
        await("four praises", () -> "4".equals(count.getText().toString()));
        article.findViewById(R.id.iv_bottom_praise).performClick();
        await("three praises", () -> "3".equals(count.getText().toString()));
        // The count goes 3, then 4, then 3, and the store no longer marks article 801 as praised
        // by USER.
        assertFalse(host.server.store().marked("mpPraise", USER, "801"));
    }

    @Test
    public void anEmptyLetterIsNotSent() throws Exception {
        Activity page = openMediaPage("m1");
        awaitShown(page, "私信");
        page.findViewById(R.id.qa_personal_letters).performClick();
        Activity send = openStarted();
        send.findViewById(R.id.tv_confirm).performClick();
        idle(500);
        assertFalse(send.isFinishing());
        // Confirming with an empty box keeps the send screen open and sends no createMessage
        // request.
        assertFalse(host.server.requests().stream().anyMatch(r -> r.contains("createMessage")));
    }

    @Test
    public void unfollowingAPaiUserTakesTheFanBack() throws Exception {
        Activity profile = openRoute("/subscribe/PaiUserDetailActivity", "userId", "20002");
        awaitShown(profile, "马文博");
        TextView fans = profile.findViewById(R.id.tv_fans_count);
        profile.findViewById(R.id.tv_follow).performClick();
        await("one fan", () -> "1".equals(fans.getText().toString()));
        profile.findViewById(R.id.tv_follow).performClick();
        await("no fan", () -> "0".equals(fans.getText().toString()));
        // The fans count goes 0, then 1, then 0, and the "paiFollow" mark from USER to 20002 is
        // gone at the end.
        assertFalse(host.server.store().marked("paiFollow", USER, "20002"));
    }

    @Test
    public void aPaiListLoadsTenAtATimeAndStopsAtTheServersTotal() throws Exception {
        for (int i = 1; i <= 12; i++) { // a user with twelve clips
            // Each copy of row cl1 keeps that row's owner, user 20002; with that user's two clips
            // already on the server this makes fourteen works.
            JsonObject clip = serverRow(host.server, "clips", "id", "cl1").deepCopy();
            clip.addProperty("id", "p" + i);
            clip.addProperty("title", "第" + i + "条");
            // Each copy gets its own publish time, built from its index, along with its own id and
            // title.
            clip.addProperty("publishTime", String.format("2024-06-%02d 10:00:00", i));
            host.server.store().table("clips").add(clip);
        }
        Activity profile = openRoute("/subscribe/PaiUserDetailActivity", "userId", "20002");
        RecyclerView works = profile.findViewById(R.id.recyclerView);
        // The first page holds ten of the fourteen works; the adapter can be null before the first
        // answer, so it is checked first.
        await("the first page", () -> works.getAdapter() != null && works.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = profile.findViewById(R.id.refreshLayout);
        assertFalse(texts(profile).contains("没有更多了"));

        refresh.autoLoadMore(); // the user pulls up at the end of the list
        // The second page brings the remaining four, 10 + 4 = 14, which reaches the server's
        // total, so the "没有更多了" footer shows.
        await("the second page", () -> works.getAdapter().getItemCount() == 14);
        awaitShown(profile, "没有更多了");
        refresh.autoLoadMore();
        idle(500);
        assertEquals(14, works.getAdapter().getItemCount());
        // A third pull adds nothing, and the log holds exactly two POSTs to mpapi/clips/list, one
        // for each page.
        assertEquals(2, host.server.requests().stream().filter(r -> r.equals("POST mpapi/clips/list")).count());
    }

    @Test
    public void pullingTheCloudAccountsPageDownReloadsItsListOnceTheListWasWhole() throws Exception {
        Fragment page = showInHost((Fragment) ARouter.getInstance().build("/subscribe/NewCloudMediaFragment")
                .withString("code", "gansuhao").navigation());
        await("the whole list, its one page", // the first article shows in the slides and in the list
                () -> Collections.frequency(texts(page.requireView()), "城关区新增三处口袋公园") == 2);
        // The new list article copies article 801 and takes a new id in both the outer row and its
        // data, plus its own title and publish time.
        JsonObject article = serverRow(host.server, "news", "id", "801").deepCopy();
        article.addProperty("id", "a1");
        article.remove("carousel"); // a list article, not a slide
        article.getAsJsonObject("data").addProperty("id", "a1");
        article.getAsJsonObject("data").addProperty("title", "新栏目上线");
        article.getAsJsonObject("data").addProperty("publishTime", "2024-05-06 09:00:00");
        host.server.store().table("news").add(article);

        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.refreshLayout);
        // autoRefresh is retried until it returns true, that is until the layout accepts the
        // refresh; the new article then shows only if the pull reloaded the list from the server.
        await("the refresh to start", refresh::autoRefresh);
        awaitShown(page, "新栏目上线");
    }
}
