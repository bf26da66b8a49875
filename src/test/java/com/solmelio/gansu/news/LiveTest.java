/*
 * Opens live events against the host rule's server and checks what the live screens show and what
 * they send back: a running live's reports and chat with a posted comment, a picture report listed
 * as text, the cover shown when a live has no streams, booking a live that has not begun both from
 * its page and from the notice list, and a live page taking a new intent. Tests that need special
 * data change or copy the server's rows before opening the page. Booking and commenting need a
 * logged-in user; the checks read the server's "liveComments" table and its "advance" marks.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.viewWithText;
import static com.solmelio.gansu.news.DetailPagesTest.openDetail;
import static com.solmelio.gansu.news.DetailPagesTest.openDetailAsNewIntent;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.news.live.LiveActivity;
import com.solmelio.gansu.news.live.LiveOnlineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The live event page (content type 7): its room, its chat and booking a live that has not begun; the live notice page. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * One account for every test that needs a login.
     */
    private static final String PHONE = "13900007788";
    @Rule
    public final Screens.Host host = new Screens.Host();

    /**
     * Looks through every stored comment for one on this live with exactly this text.
     */
    private boolean chatHas(String liveId, String text) {
        for (JsonObject c : host.server.store().table("liveComments")) {
            if (liveId.equals(c.get("liveId").getAsString()) && text.equals(c.get("content").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void aRunningLiveShowsItsReportsAndChatAndAPostedCommentReachesTheServer() throws Exception {
        logIn(host.server, PHONE);
        // Item 602 is the running live; 601 has not begun.
        Activity live = openDetail(host.server, "602");
        assertTrue(live instanceof LiveActivity);
        View root = live.getWindow().getDecorView();
        awaitText(root, "专家学者齐聚兰州，共话黄河文化保护。");
        // The chat is a tab found by its title from the app's strings.
        tap(viewWithText(root, live.getString(R.string.news_live_chat)));
        awaitText(root, "论坛干货满满。");

        tap(live, R.id.rl_comment);
        // The comment box opens as a popup, so its fields are read from the latest popup window.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_comment)).setText("期待下一场论坛");
        input.getContentView().findViewById(R.id.tv_reply).performClick();
        // Checks the server's table rather than the chat view, which is only refreshed later.
        await("the comment on the server", () -> chatHas("602", "期待下一场论坛"));
        // the chat shows it at its next timed refresh (about 35 s), after the audit
        await("the confirmation", () -> ShadowToast.getTextOfLatestToast().startsWith("发表成功"));
    }

    /** The live room lists a report of the picture kind (type 3) that names no picture layout as text. */
    @Test
    public void theLiveRoomShowsAPictureReportWithoutItsPictureLayoutAsText() throws Exception {
        // deepCopy leaves report lr2 as it is; the copy is made a type-3 report with new text.
        JsonObject report = serverRow(host.server, "liveReports", "id", "lr2").deepCopy();
        report.addProperty("id", "lr3");
        report.addProperty("reportType", 3);
        report.addProperty("content", "圆桌对话正在进行。");
        host.server.store().table("liveReports").add(report);
        // Only the id is set: the fragment loads everything else for live 602 from the server.
        NewsLiveBean live = new NewsLiveBean();
        live.setId("602");
        awaitShown(showInHost(LiveOnlineFragment.newInstance(live)), "专家学者齐聚兰州，共话黄河文化保护。", "圆桌对话正在进行。");
    }

    @Test
    public void aLiveWithNoStreamsWhoseChoseListHasNoDataShowsItsCover() throws Exception {
        // With no reports left, the live has nothing to stream.
        host.server.store().table("liveReports").clear();
        // this chose list answers its records under "list", so its data is null
        serverRow(host.server, "news", "id", "602").getAsJsonObject("data").addProperty("liveChoseJson",
                host.server.baseUrl() + "sceneapi/api/scene/live/getNoLiveReportList?liveId=602");
        Activity live = openDetail(host.server, "602");
        // fl_no_multi_replace is the cover's container; isShown needs it and its parents visible.
        await("the cover in place of the stream", () -> live.findViewById(R.id.fl_no_multi_replace).isShown());
        awaitText(live.getWindow().getDecorView(), "简介：论坛正在进行。");
    }

    @Test
    public void aLiveThatHasNotBegunShowsItsChatAndItsBookingIsKeptOnTheServer() throws Exception {
        logIn(host.server, PHONE);
        Activity live = openDetail(host.server, "601");
        // The panel may not be inflated yet, so findViewById is null-checked before isShown.
        await("the booking panel", () -> live.findViewById(R.id.tv_appointment) != null && live.findViewById(R.id.tv_appointment).isShown());
        // the booking page carries the live's chat
        awaitText(live.getWindow().getDecorView(), "画面很清楚！");
        tap(live, R.id.tv_appointment);
        // The server's booking mark is keyed by the logged-in user's id.
        String user = UserManager.getInstance().getUserInfo().getId();
        await("the booking", () -> host.server.store().marked("advance", user, "601"));
    }

    @Test
    public void theLiveNoticePageListsTheLivesNotBegunAndBookingOneIsKeptOnTheServer() throws Exception {
        logIn(host.server, PHONE);
        Activity page = open("/news/liveNoticeListActivity");
        View root = page.getWindow().getDecorView();
        // awaitShown returns every shown text: the running live 602 must be missing from the list
        // of lives not begun.
        assertFalse(awaitShown(page, "直播预告", "直播：敦煌文化旅游推介会", "预约直播").contains("直播：黄河文化论坛"));
        tap(viewWithText(root, "预约直播"));
        String user = UserManager.getInstance().getUserInfo().getId();
        await("the booking", () -> host.server.store().marked("advance", user, "601"));
        // The button's text changes once the booking is made.
        awaitShown(page, "已预约");
    }

    @Test
    public void aLivePageTakingANewIntentShowsTheNewLive() throws Exception {
        Activity live = openDetail(host.server, "601");
        awaitText(live.getWindow().getDecorView(), "画面很清楚！");
        // The same activity takes 602 as a new intent, and its views must switch to that live's
        // reports.
        openDetailAsNewIntent(live, host.server, "602");
        awaitText(live.getWindow().getDecorView(), "专家学者齐聚兰州，共话黄河文化保护。");
    }

    @Test
    public void aWebLivePageTakingANewIntentShowsTheNewLivesPage() throws Exception {
        // two web lives (type 3): 602 and a copy of it with its own page
        JsonObject data = serverRow(host.server, "news", "id", "602").getAsJsonObject("data");
        data.addProperty("type", 3);
        JsonObject other = serverRow(host.server, "news", "id", "602").deepCopy();
        other.addProperty("id", "603");
        other.addProperty("contentId", "603");
        other.getAsJsonObject("data").addProperty("id", "603");
        // The copy's page differs only in file name, 602.html becoming 603.html.
        other.getAsJsonObject("data").addProperty("url", data.get("url").getAsString().replace("602.html", "603.html"));
        host.server.store().table("news").add(other);

        Activity live = openDetail(host.server, "602");
        View root = live.getWindow().getDecorView();
        // String.valueOf turns a not-yet-loaded null into "null", so the wait keeps polling
        // instead of failing.
        await("the first live's page", () -> String.valueOf(loadedUrl(root)).endsWith("html/content/602.html"));
        openDetailAsNewIntent(live, host.server, "603");
        await("the new live's page", () -> String.valueOf(loadedUrl(root)).endsWith("html/content/603.html"));
    }
}
