/*
 * Exercises the comment list opened from the gallery "201", the single-comment page and the
 * comment sheet for content 301, all against the Host's local server. Robolectric does not launch
 * screens started for a result, so startedBy takes the intent that a tap produces and each test
 * builds the next activity from it. Text is sent either through the latest popup window's input
 * (write) or through the sheet's child input fragment (postInSheet). Each test then waits for both
 * the server's comments table and the shown list to reflect the change. Every test logs in with
 * PHONE first.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.news.DetailPagesTest.openDetail;
import static com.solmelio.gansu.news.DetailPagesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.widget.comment.CommentDialog;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.news.detail.NewsCommentDetailActivity;
import com.solmelio.gansu.news.detail.NewsCommentsActivity;
import com.solmelio.gansu.server.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The comment list of a detail page (the gallery's comment button): posting, replying, praising, a comment's replies; the comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private static final String PHONE = "13900003344";
    @Rule
    public final Screens.Host host = new Screens.Host();

    /** Logs in, opens the gallery and taps its comment button; returns the comment list once it shows. */
    private Activity openComments() throws Exception {
        // Logs in before opening; the praise test later reads the user id from UserManager.
        logIn(host.server, PHONE);
        Activity photos = openDetail(host.server, "201");
        // Waits for the bottom bar to show, so the comment button exists and is visible before it
        // is tapped.
        await("the gallery", () -> photos.findViewById(R.id.bottom_bar).isShown());
        // Builds the comment list from the intent that the comment button starts for a result.
        Activity comments = Robolectric.buildActivity(NewsCommentsActivity.class, startedBy(photos, R.id.iv_bottom_comment)).setup().get();
        awaitText(list(comments), "牧场真美。");
        return comments;
    }

    /** Taps a view and returns the screen it starts for a result (earlier starts are passed over). */
    private static Intent startedBy(Activity from, View view) {
        while (shadowOf(from).getNextStartedActivityForResult() != null) ;
        // The loop above drains earlier queued starts, so the next entry after this tap belongs to
        // it.
        tap(view);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // Fails if the tap started nothing for a result.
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
        // Only rows that are laid out can be found; a row scrolled out of view ends in the
        // AssertionError.
        RecyclerView list = (RecyclerView) list(comments);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row for " + text);
    }

    private static void write(String text) {
        // The input shows as a popup window, and the latest one is taken, so it must be opened
        // just before this call.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_comment)).setText(text);
        input.getContentView().findViewById(R.id.tv_reply).performClick();
    }

    /**
     * Returns the server row whose txt field equals the text, or null until it is posted.
     */
    private JsonObject serverComment(String text) {
        return serverRow(host.server, "comments", "txt", text);
    }

    @Test
    public void theListShowsCommentsWithTheirRepliesAndAPostedCommentJoinsItAndTheServer() throws Exception {
        Activity comments = openComments();
        // A first-level comment shows its replies inline in its own row.
        assertTrue(shown(row(comments, "牧场真美。")).contains("夏天一定去看看。"));

        tap(comments, R.id.tv_comment);
        write("想去看看这片牧场");
        await("the comment on the server", () -> serverComment("想去看看这片牧场") != null);
        // The comment is filed under the gallery's content id.
        assertEquals("201", serverComment("想去看看这片牧场").get("contentId").getAsString());
        awaitText(list(comments), "想去看看这片牧场");
    }

    /** A refresh that can't reach the server ends, and the comments shown stay. */
    @Test
    public void aRefreshThatCannotReachTheServerEnds() throws Exception {
        Activity comments = openComments();
        // The same stopped-server address as in the channel tests makes the refresh's request
        // fail.
        LocalServer gone = new LocalServer().start();
        gone.stop();
        System.setProperty("gansu.api.base", gone.baseUrl());
        SmartRefreshLayout refresh = comments.findViewById(R.id.smart_refresh);
        // Baseline toast count; the failure is detected by a new toast appearing.
        int toasts = ShadowToast.shownToastCount();
        refresh.autoRefresh();
        await("the failure", () -> ShadowToast.shownToastCount() > toasts);
        // RefreshState.None means the refresh layout has finished refreshing.
        await("the refresh to end", () -> refresh.getState() == RefreshState.None);
        assertTrue(shown(list(comments)).contains("牧场真美。"));
    }

    @Test
    public void aReplyIsKeptUnderItsCommentOnTheServerAndShownUnderIt() throws Exception {
        Activity comments = openComments();
        // performClick returns true only if a click listener ran, so this also proves the action
        // button is wired.
        assertTrue(row(comments, "牧场真美。").findViewById(R.id.iv_comment_action).performClick());
        write("同感");
        await("the reply on the server", () -> serverComment("同感") != null);
        // The reply points at c5, the first-level comment, both as its root and as the comment it
        // answers.
        assertEquals("c5", serverComment("同感").get("firstCommentId").getAsString());
        assertEquals("c5", serverComment("同感").get("replyId").getAsString());
        await("the reply under its comment", () -> shown(row(comments, "牧场真美。")).contains("同感"));
    }

    @Test
    public void praisingACommentCountsOnTheServerAndOnTheRow() throws Exception {
        Activity comments = openComments();
        assertTrue(row(comments, "牧场真美。").findViewById(R.id.tv_comment_praise).performClick());
        String user = UserManager.getInstance().getUserInfo().getId();
        // Praise is marked per user and per comment id on the server.
        await("the praise on the server", () -> host.server.store().marked("commentPraise", user, "c5"));
        assertEquals(1, serverComment("牧场真美。").get("praiseNum").getAsInt());
        await("the count on the row", () -> "1".equals(((TextView) row(comments, "牧场真美。").findViewById(R.id.tv_comment_praise)).getText().toString()));
    }

    @Test
    public void openingACommentShowsAllItsReplies() throws Exception {
        Activity comments = openComments();
        // The row's inline reply list does not hold every reply.
        ViewGroup replies = row(comments, "牧场真美。").findViewById(R.id.rlv_child_comment);
        assertFalse(shown(replies).contains("一言为定。")); // two replies and the total
        Activity detail = Robolectric.buildActivity(NewsCommentDetailActivity.class,
                startedBy(comments, replies.getChildAt(replies.getChildCount() - 1))).setup().get();
        assertEquals("牧场真美。", ((TextView) detail.findViewById(R.id.tv_comment_content)).getText().toString());
        // The detail page must list both replies, including the one the inline list left out.
        await("the replies", () -> shown(detail.findViewById(R.id.rlv_child)).contains("夏天一定去看看。")
                && shown(detail.findViewById(R.id.rlv_child)).contains("一言为定。"));
    }

    @Test
    public void aCommentPostedInTheVerticalVideoCommentSheetJoinsItAndTheServer() throws Exception {
        logIn(host.server, PHONE);
        // as the vertical video row opens it (NormalVerticalVideoHolder.gotoCommentDetail)
        CommentDialog sheet = CommentDialog.newInstance("301", 1, 0, null);
        View list = postInSheet(sheet, "航拍真震撼");
        await("the comment on the server", () -> serverComment("航拍真震撼") != null);
        assertEquals("301", serverComment("航拍真震撼").get("contentId").getAsString());
        awaitText(list, "航拍真震撼");
    }

    @Test
    public void closingTheCommentSheetWithBackReportsTheCommentsPostedInIt() throws Exception {
        logIn(host.server, PHONE);
        CommentDialog sheet = CommentDialog.newInstance("301", 1, 0, null);
        // A one-element array so the lambda can write to it; -1 means no count was reported.
        int[] reported = {-1};
        sheet.setCommentCountListener(count -> reported[0] = count);
        awaitText(postInSheet(sheet, "云海也好看"), "云海也好看");

        sheet.getDialog().cancel(); // what the back key and a tap outside do
        // Lets the dismissal run before the reported count is checked.
        idle(100);
        // One comment was posted in the sheet, so the count reported on close is 1.
        assertEquals(1, reported[0]);
    }

    /** Shows the sheet over a plain screen, waits for its comments, and sends text from its input; returns its list. */
    private static View postInSheet(CommentDialog sheet, String text) throws Exception {
        // The sheet needs a fragment manager, so it is shown over a freshly set-up plain
        // FragmentActivity.
        sheet.show(Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager());
        idle(100);
        View list = sheet.getDialog().findViewById(R.id.rlv_comment);
        // Waits for a seeded comment, so the sheet has finished loading before anything is posted.
        awaitText(list, "石林太壮观了。");
        tap(sheet.getDialog().findViewById(R.id.tv_comment));
        // The tap on tv_comment leaves the input as the sheet's first child fragment.
        View input = sheet.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        tap(input.findViewById(R.id.tv_send));
        return list;
    }
}
