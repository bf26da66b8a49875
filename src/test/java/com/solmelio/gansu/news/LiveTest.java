package com.solmelio.gansu.news;

import static com.solmelio.gansu.news.DetailPagesTest.await;
import static com.solmelio.gansu.news.DetailPagesTest.openDetail;
import static com.solmelio.gansu.news.DetailPagesTest.shown;
import static com.solmelio.gansu.news.DetailPagesTest.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.news.live.LiveActivity;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The live event page (content type 7): its room, its chat and booking a live that has not begun. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private static final String PHONE = "13900007788";
    private LocalServer server;

    @Before
    public void startHost() throws Exception {
        server = DetailPagesTest.host();
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        server.stop();
        ARouter.getInstance().destroy();
    }

    private boolean chatHas(String liveId, String text) {
        for (JsonObject c : server.store().table("liveComments")) {
            if (liveId.equals(c.get("liveId").getAsString()) && text.equals(c.get("content").getAsString())) return true;
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aRunningLiveShowsItsReportsAndChatAndAPostedCommentReachesTheServer() throws Exception {
        DetailPagesTest.logIn(server, PHONE);
        Activity live = openDetail(server, "602");
        assertTrue(live instanceof LiveActivity);
        View root = live.getWindow().getDecorView();
        await("the live room", () -> shown(root).contains("专家学者齐聚兰州，共话黄河文化保护。"));
        assertTrue(withText(root, live.getString(R.string.news_live_chat)).performClick());
        await("the chat", () -> shown(root).contains("论坛干货满满。"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the fast-tap guard
        tap(live, R.id.rl_comment);
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_comment)).setText("期待下一场论坛");
        input.getContentView().findViewById(R.id.tv_reply).performClick();
        await("the comment on the server", () -> chatHas("602", "期待下一场论坛"));
        // the chat shows it at its next timed refresh (about 35 s), after the audit
        await("the confirmation", () -> ShadowToast.getTextOfLatestToast().startsWith("发表成功"));
    }

    @Test
    public void aLiveThatHasNotBegunShowsItsChatAndItsBookingIsKeptOnTheServer() throws Exception {
        DetailPagesTest.logIn(server, PHONE);
        Activity live = openDetail(server, "601");
        await("the booking panel", () -> live.findViewById(R.id.tv_appointment) != null && live.findViewById(R.id.tv_appointment).isShown());
        // the booking page carries the live's chat
        await("the chat", () -> shown(live.getWindow().getDecorView()).contains("画面很清楚！"));
        tap(live, R.id.tv_appointment);
        String user = UserManager.getInstance().getUserInfo().getId();
        await("the booking", () -> server.store().marked("advance", user, "601"));
    }
}
