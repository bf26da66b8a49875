/*
 * Robolectric tests that drive the pai screens against the host rule's test server. Each test
 * opens a screen by route, by card or by tap. It then waits until the screen's texts or the
 * server's store show the expected state, acts, and checks that the action reached the store or
 * changed what the screen shows. Tests that edit server rows or sign in another user do so before
 * opening the screen that loads them. paiTab is the shared starting point for the feed tests, and
 * serverCall and followButton serve the own-profile test at the end.
 */
package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.subscribe.MediaAccountTest.USER;
import static com.solmelio.gansu.subscribe.MediaAccountTest.later;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openRoute;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openRow;
import static com.solmelio.gansu.subscribe.MediaAccountTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.widget.zoom_praise.LikeButton;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import org.json.JSONObject;
import razerdp.basepopup.BasePopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The pai feed and its short-video player, pai users, my pai, pai search and challenges. */
@RunWith(RobolectricTestRunner.class)
public class PaiTest {
    /**
     * Every assertion on the server goes through this rule's host.server, both its stored rows and
     * its log of requests.
     */
    @Rule
    public final Screens.Host host = new MediaAccountTest.SignedInHost();

    /** The pai tab, made as the main screen makes it, once its clips show. */
    private static Fragment paiTab() throws Exception {
        // The fragment reads its arguments from a Bundle nested under the key "bundle", so the
        // type goes into its own Bundle passed with withBundle.
        Bundle tab = new Bundle();
        tab.putInt("type", 210);
        // The tab is built through its ARouter path rather than by class, so its route
        // registration is exercised too.
        Fragment feed = showInHost((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", tab).navigation());
        // Waiting on one clip title means the feed's answer has been bound before a caller taps a
        // row; callers check any other titles after this returns.
        await("the clips", () -> texts(feed.requireView()).contains("戈壁上的风"));
        return feed;
    }

    @Test
    public void thePaiTabShowsTheClipsAndATapPlaysOneWithItsAuthorAndText() throws Exception {
        Fragment feed = paiTab();
        assertTrue(texts(feed.requireView()).containsAll(List.of("夜色中的中山桥", "黄河边的晚霞")));

        tapRow(feed.requireView(), "夜色中的中山桥");
        Activity player = openStarted();
        // The player class is compared by simple name because this test does not import it.
        assertEquals("MediaShortVideoListActivity", player.getClass().getSimpleName());
        awaitShown(player, "@马文博");
        // The clip's title and its text share one view, joined by a newline, so the check matches
        // that joined string as a single text.
        assertTrue(texts(player).toString(), texts(player).contains("夜色中的中山桥\n散步随手拍"));
    }

    @Test
    public void aClipWithoutATitleStillShowsInThePaiTab() throws Exception {
        // Removing the title from row cl1 before the tab opens makes the server send that clip
        // without one; the feed must still list the other clip and no longer show the old title.
        serverRow(host.server, "clips", "id", "cl1").remove("title");
        Fragment feed = paiTab();
        assertTrue(texts(feed.requireView()).contains("黄河边的晚霞"));
        assertFalse(texts(feed.requireView()).contains("夜色中的中山桥"));
    }

    @Test
    public void inThePlayerOfThePaiTabTheLikeReachesTheServerAndTheFollowedAuthorIsListedInMyFollowing() throws Exception {
        tapRow(paiTab().requireView(), "夜色中的中山桥");
        Activity player = openStarted();
        awaitShown(player, "@马文博");
        // The like goes to clip cl1, the tapped row, and the store records it under "paiPraise"
        // for the signed-in USER.
        player.findViewById(R.id.likeBtn).performClick();
        await("the praise on the server", () -> host.server.store().marked("paiPraise", USER, "cl1"));
        later();
        player.findViewById(R.id.iv_follow_add).performClick();
        // Following from the player marks the author's pai media id mp20002 under "follow", not
        // the user id under "paiFollow" as the profile tests do.
        await("the follow of the author's pai media", () -> host.server.store().marked("follow", USER, "mp20002"));

        // The signed-in user's own profile is opened with USER as userId; "编辑资料" shows the
        // own-profile layout, and its following count opens the list that must hold the author
        // just followed.
        Activity mine = openRoute("/subscribe/PaiUserDetailActivity", "userId", USER);
        awaitShown(mine, "编辑资料");
        mine.findViewById(R.id.tv_follow_count).performClick();
        awaitShown(openStarted(), "马文博");
    }

    @Test
    public void aClipCollectedInThePlayerOfThePaiTabIsListedInMyCollections() throws Exception {
        tapRow(paiTab().requireView(), "夜色中的中山桥");
        Activity player = openStarted();
        awaitShown(player, "@马文博");
        later();
        // The collect control is the count view tv_collect_num itself.
        player.findViewById(R.id.tv_collect_num).performClick();
        await("the collect on the server", () -> host.server.store().marked("paiCollect", USER, "cl1"));

        Activity mine = openRoute("/subscribe/PaiUserDetailActivity", "userId", USER);
        awaitShown(mine, "编辑资料");
        // The pager is the private field mViewPager, read by reflection; page 1 is the collections
        // tab, which must list the clip collected above.
        ReflectionHelpers.<ViewPager>getField(mine, "mViewPager").setCurrentItem(1); // 收藏
        awaitShown(mine, "夜色中的中山桥");
    }

    /** A user without a pai media of their own agrees to the pai terms, gets one, and the recorder (a stand-in) starts. */
    @Test
    public void theRecordButtonMakesAUserWithoutAPaiMediaOneBeforeTheRecorder() throws Exception {
        // The record flow needs camera, microphone and storage permissions, so they are granted on
        // the shadow application before the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Fragment feed = paiTab();
        later();
        feed.requireView().findViewById(R.id.iv_pai_entrance).performClick();
        // The terms popup is taken from the fragment's private field privacyPopup, and its OK
        // button is clicked directly.
        BasePopupWindow terms = awaitValue("the pai terms", () -> ReflectionHelpers.getField(feed, "privacyPopup"));
        terms.findViewById(R.id.tv_ok).performClick();

        // The record step reports through a toast, so the test waits on that toast's text.
        await("the recorder", () -> "短视频录制暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The server's users row for USER now carries a mediaId, and UserManager must hold the
        // same value, so the new media is known on both sides.
        String mediaId = serverRow(host.server, "users", "id", USER).get("mediaId").getAsString();
        assertEquals(mediaId, UserManager.getInstance().getMediaId());
    }

    @Test
    public void aPaiUsersProfileShowsOnlyTheirWorksAndFollowingThemCountsAFan() throws Exception {
        // User 20002 owns the two clips checked here but not the third, so the profile must list
        // only that user's works; its fans count starts at "0".
        Activity profile = openRoute("/subscribe/PaiUserDetailActivity", "userId", "20002");
        awaitShown(profile, "黄河边的晚霞");
        assertTrue(texts(profile).contains("夜色中的中山桥"));
        assertFalse("another user's clip", texts(profile).contains("戈壁上的风"));
        assertEquals("0", ((TextView) profile.findViewById(R.id.tv_fans_count)).getText().toString());

        profile.findViewById(R.id.tv_follow).performClick();
        await("the follow on the server", () -> host.server.store().marked("paiFollow", USER, "20002"));
        // The fans count must rise to "1" on the same page, without reopening it.
        await("one fan", () -> "1".equals(((TextView) profile.findViewById(R.id.tv_fans_count)).getText().toString()));
    }

    @Test
    public void aClipOnAProfilePlaysAndItsLikeButtonPraisesItOnTheServerAndCountsItOnce() throws Exception {
        Activity profile = openRoute("/subscribe/PaiUserDetailActivity", "userId", "20002");
        Activity player = openRow(profile, "夜色中的中山桥");
        awaitShown(player, "@马文博");
        // the clip's detail, which the player asks for as it shows the clip, comes before the tap
        await("the clip's detail", () -> host.server.requests().stream().anyMatch(r -> r.endsWith("clips/detail")));
        // The count is read only after settling, once the detail's count has been bound; it starts
        // at 6, from the server's row.
        settle(2);
        View screen = player.getWindow().getDecorView();
        assertEquals(List.of("6"), texts(find(screen, LikeButton.class)));
        find(screen, LikeButton.class).performClick();
        // The tap raises the row's praiseCount from 6 to 7; the last check shows the button reads
        // 7 afterwards, not 8, so the praise is counted once.
        await("the praise on the server", () -> serverRow(host.server, "clips", "id", "cl1").get("praiseCount").getAsInt() == 7);
        assertTrue(host.server.store().marked("paiPraise", USER, "cl1"));
        settle(4);
        assertEquals(List.of("7"), texts(find(screen, LikeButton.class)));
    }

    @Test
    public void myPaiListsMyClipsAndItsSearchFindsAmongThem() throws Exception {
        // Signing in as 20002 makes "my pai" that user's list, which holds the same two clips the
        // profile showed and not the other user's clip.
        MediaAccountTest.signIn("20002");
        Activity mine = open("/subscribe/MyPaiListActivity");
        awaitShown(mine, "黄河边的晚霞");
        assertTrue(texts(mine).contains("夜色中的中山桥"));
        assertFalse(texts(mine).contains("戈壁上的风"));

        mine.findViewById(R.id.right_btn).performClick();
        Activity search = openStarted();
        EditText box = search.findViewById(R.id.cet_search);
        box.setText("中山桥");
        // The search runs on the Enter key, not on a button; only the key-down event is
        // dispatched.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        awaitShown(search, "夜色中的中山桥");
        assertFalse(texts(search).contains("黄河边的晚霞"));
    }

    @Test
    public void aChallengeCardOpensTheChallengesAndOneShowsItsTermsAndWorks() throws Exception {
        // The card carries only an id, a type and a title, and openNewsDetail picks the screen
        // from them, here the challenges list checked below.
        NewsItemBean card = ResponseParser2.parseNewsItem(new JSONObject(
                "{\"id\":\"t1\",\"contentType\":60,\"data\":{\"id\":\"t1\",\"title\":\"春日挑战\"}}"));
        later();
        AppRouter.openNewsDetail(card, null, false, false);
        Activity list = openStarted();
        awaitShown(list, "进行中");
        // The list must show an ongoing and an ended challenge together with their work counts,
        // one and zero.
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("春日挑战", "已结束", "作品: 1", "作品: 0")));

        tapRow(list.getWindow().getDecorView(), "陇原春色随手拍");
        Activity challenge = openStarted();
        awaitShown(challenge, "夜色中的中山桥");
        assertTrue(texts(challenge).toString(), texts(challenge).containsAll(List.of("发起单位：甘肃文旅", "1作品")));

        // The terms link is the private view field detailTsk, clicked through reflection.
        ReflectionHelpers.<View>getField(challenge, "detailTsk").performClick();
        Activity terms = openStarted();
        awaitShown(terms, "竖屏，15秒以内");
        assertTrue(texts(terms).containsAll(List.of("优秀作品首页展示", "原创作品")));
    }

    @Test
    public void aChallengeOpenedByItsIdSearchesItsWorksBeforeItsDetailHasCome() throws Exception {
        // This card opens a single challenge, ch1, directly by its id.
        NewsItemBean card = ResponseParser2.parseNewsItem(new JSONObject(
                "{\"id\":\"ch1\",\"contentType\":16,\"data\":{\"id\":\"ch1\",\"title\":\"陇原春色随手拍\"}}"));
        later();
        AppRouter.openNewsDetail(card, null, false, false);
        Activity challenge = openStarted();
        challenge.findViewById(R.id.common_search).performClick(); // the detail's reply has not been handled yet
        Activity search = openStarted();
        assertEquals("SearchActivity", search.getClass().getSimpleName());
        // The search screen must take the challenge id from the card it was opened with, because
        // the detail has not been handled yet; the id is read from its private field challengeId.
        assertEquals("ch1", ReflectionHelpers.getField(search, "challengeId"));
    }

    @Test
    public void theShortVideoPlayerLoadsTheChosenVideosDetailAndItsLikeReachesTheServer() throws Exception {
        ArrayList<NewsItemBean> items = new ArrayList<>();
        for (String id : new String[]{"801", "802"}) { // as a channel list holds them: ids and types only
            items.add(ResponseParser2.parseNewsItem(new JSONObject("{\"id\":\"" + id + "\",\"contentType\":14,\"data\":{\"id\":\"" + id + "\"}}")));
        }
        later();
        // Index 1 picks item 802, which holds only an id and a type, so the player must fetch its
        // detail to show the author and the title.
        AppRouter.openShortVideoList(items, 1);
        Activity player = openStarted();
        assertEquals("ShortVideoDetailActivity", player.getClass().getSimpleName());
        awaitShown(player, "@陇原视界");
        assertTrue(texts(player).toString(), texts(player).contains("短片：丹霞日落"));

        player.findViewById(R.id.likeBtn).performClick();
        // A like in this player is stored under "mpPraise", not "paiPraise", for item 802.
        await("the praise on the server", () -> host.server.store().marked("mpPraise", USER, "802"));
    }

    @Test
    public void myOwnProfileListsMyWorksWithTheirReviewStateAndShowsMyLettersFansAndFollowing() throws Exception {
        MediaAccountTest.signIn("20002");
        Activity profile = openRoute("/subscribe/PaiUserDetailActivity", "userId", "20002");
        awaitShown(profile, "黄河边的晚霞");
        // On the user's own profile each work shows its review state, here "审核通过", beside the edit
        // button and the works and collections tabs.
        assertTrue(texts(profile).toString(), texts(profile).containsAll(List.of("编辑资料", "作品", "收藏", "夜色中的中山桥", "审核通过")));
        assertFalse("another user's clip", texts(profile).contains("戈壁上的风"));

        ReflectionHelpers.<ViewPager>getField(profile, "mViewPager").setCurrentItem(2); // 私信
        awaitShown(profile, "你拍的视频真好看！");

        // These calls change the follow relations on the server directly, before the lists are
        // opened, so the fans and following screens load them when they open.
        serverCall("mpapi/clips/user/addSubscribe?userId=20003&subscribeUserId=20002"); // 李雪梅 follows me
        serverCall("mpapi/clips/user/addSubscribe?userId=20002&subscribeUserId=20001"); // I follow 陈晓岚
        profile.findViewById(R.id.tv_fans_count).performClick();
        Activity fans = openStarted();
        awaitShown(fans, "李雪梅");
        // The fans list must hold the follower, user 20003, and not user 20001, whom the signed-in
        // user follows.
        assertTrue(texts(fans).toString(), texts(fans).contains("粉丝") && !texts(fans).contains("陈晓岚"));
        // On a fan's row the button follows back, which the store records as "paiFollow" from
        // 20002 to 20003.
        followButton(fans, "李雪梅").performClick(); // following a fan back
        await("the follow on the server", () -> host.server.store().marked("paiFollow", "20002", "20003"));

        profile.findViewById(R.id.tv_follow_count).performClick();
        Activity following = openStarted();
        awaitShown(following, "陈晓岚");
        assertTrue(texts(following).toString(), texts(following).containsAll(List.of("关注", "李雪梅")));
        // On a followed user's row the same button unfollows, so the wait ends when the store's
        // mark from 20002 to 20001 is gone.
        followButton(following, "陈晓岚").performClick(); // a followed user's button unfollows
        await("the unfollow on the server", () -> !host.server.store().marked("paiFollow", "20002", "20001"));
    }

    private void serverCall(String pathAndQuery) throws Exception {
        // The whole body is read so that the request has completed before the test goes on;
        // try-with-resources closes the stream, and an HTTP error throws and fails the test.
        try (java.io.InputStream in = new java.net.URL(host.server.baseUrl() + pathAndQuery).openStream()) {
            in.readAllBytes();
        }
    }

    private static View followButton(Activity page, String user) {
        // The row is found by the user's name shown in it, and its btn_subs is looked up only
        // inside that row.
        return listRowWithText(page.getWindow().getDecorView(), user).findViewById(R.id.btn_subs);
    }
}
