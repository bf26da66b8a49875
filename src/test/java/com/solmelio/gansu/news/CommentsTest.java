package com.solmelio.gansu.news;

import static com.solmelio.gansu.news.DetailPagesTest.await;
import static com.solmelio.gansu.news.DetailPagesTest.openDetail;
import static com.solmelio.gansu.news.DetailPagesTest.shown;
import static com.solmelio.gansu.news.DetailPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solmelio.gansu.core.widget.comment.CommentDialog;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.news.detail.NewsCommentDetailActivity;
import com.solmelio.gansu.news.detail.NewsCommentsActivity;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The comment list of a detail page (the gallery's comment button): posting, replying, praising, a comment's replies; the comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private static final String PHONE = "13900003344";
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

    /** Logs in, opens the gallery and taps its comment button; returns the comment list once it shows. */
    private Activity openComments() throws Exception {
        DetailPagesTest.logIn(server, PHONE);
        Activity photos = openDetail(server, "201");
        await("the gallery", () -> photos.findViewById(R.id.bottom_bar).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the fast-tap guard
        Activity comments = Robolectric.buildActivity(NewsCommentsActivity.class, startedBy(photos, R.id.iv_bottom_comment)).setup().get();
        await("the comments", () -> shown(list(comments)).contains("牧场真美。"));
        return comments;
    }

    /** Taps a view and returns the screen it starts for a result (earlier starts are passed over). */
    private static Intent startedBy(Activity from, View view) {
        while (shadowOf(from).getNextStartedActivityForResult() != null) ;
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        return next.intent;
    }

    private static Intent startedBy(Activity from, int id) {
        return startedBy(from, from.findViewById(id));
    }

    private static View list(Activity comments) {
        return comments.findViewById(R.id.rlv_child);
    }

    /** The row of the first-level comment with this text, as laid out in the list. */
    private static View row(Activity comments, String text) {
        RecyclerView list = (RecyclerView) list(comments);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row for " + text);
    }

    private static void write(String text) {
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_comment)).setText(text);
        input.getContentView().findViewById(R.id.tv_reply).performClick();
    }

    private JsonObject serverComment(String text) {
        for (JsonObject c : server.store().table("comments")) {
            if (text.equals(c.get("txt").getAsString())) return c;
        }
        return null;
    }

    @Test
    public void theListShowsCommentsWithTheirRepliesAndAPostedCommentJoinsItAndTheServer() throws Exception {
        Activity comments = openComments();
        assertTrue(shown(row(comments, "牧场真美。")).contains("夏天一定去看看。"));

        tap(comments, R.id.tv_comment);
        write("想去看看这片牧场");
        await("the comment on the server", () -> serverComment("想去看看这片牧场") != null);
        assertEquals("201", serverComment("想去看看这片牧场").get("contentId").getAsString());
        await("the comment in the list", () -> shown(list(comments)).contains("想去看看这片牧场"));
    }

    @Test
    public void aReplyIsKeptUnderItsCommentOnTheServerAndShownUnderIt() throws Exception {
        Activity comments = openComments();
        assertTrue(row(comments, "牧场真美。").findViewById(R.id.iv_comment_action).performClick());
        write("同感");
        await("the reply on the server", () -> serverComment("同感") != null);
        assertEquals("c5", serverComment("同感").get("firstCommentId").getAsString());
        assertEquals("c5", serverComment("同感").get("replyId").getAsString());
        await("the reply under its comment", () -> shown(row(comments, "牧场真美。")).contains("同感"));
    }

    @Test
    public void praisingACommentCountsOnTheServerAndOnTheRow() throws Exception {
        Activity comments = openComments();
        assertTrue(row(comments, "牧场真美。").findViewById(R.id.tv_comment_praise).performClick());
        String user = UserManager.getInstance().getUserInfo().getId();
        await("the praise on the server", () -> server.store().marked("commentPraise", user, "c5"));
        assertEquals(1, serverComment("牧场真美。").get("praiseNum").getAsInt());
        await("the count on the row", () -> "1".equals(((TextView) row(comments, "牧场真美。").findViewById(R.id.tv_comment_praise)).getText().toString()));
    }

    @Test
    public void openingACommentShowsAllItsReplies() throws Exception {
        Activity comments = openComments();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ViewGroup replies = row(comments, "牧场真美。").findViewById(R.id.rlv_child_comment);
        assertFalse(shown(replies).contains("一言为定。")); // two replies and the total
        Activity detail = Robolectric.buildActivity(NewsCommentDetailActivity.class,
                startedBy(comments, replies.getChildAt(replies.getChildCount() - 1))).setup().get();
        assertEquals("牧场真美。", ((TextView) detail.findViewById(R.id.tv_comment_content)).getText().toString());
        await("the replies", () -> shown(detail.findViewById(R.id.rlv_child)).contains("夏天一定去看看。")
                && shown(detail.findViewById(R.id.rlv_child)).contains("一言为定。"));
    }

    @Test
    public void aCommentPostedInTheVerticalVideoCommentSheetJoinsItAndTheServer() throws Exception {
        DetailPagesTest.logIn(server, PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the vertical video row opens it (NormalVerticalVideoHolder.gotoCommentDetail)
        CommentDialog sheet = CommentDialog.newInstance("301", 1, 0, null);
        sheet.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View list = sheet.getDialog().findViewById(R.id.rlv_comment);
        await("the comments", () -> shown(list).contains("石林太壮观了。"));

        assertTrue(sheet.getDialog().findViewById(R.id.tv_comment).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View input = sheet.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("航拍真震撼");
        assertTrue(input.findViewById(R.id.tv_send).performClick());
        await("the comment on the server", () -> serverComment("航拍真震撼") != null);
        assertEquals("301", serverComment("航拍真震撼").get("contentId").getAsString());
        await("the comment in the sheet", () -> shown(list).contains("航拍真震撼"));
    }
}
