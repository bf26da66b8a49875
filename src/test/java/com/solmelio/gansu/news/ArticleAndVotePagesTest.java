package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.findAll;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.scrollToTheEnd;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.core.utils.DownloadUtils;
import com.solmelio.gansu.core.utils.NewsTemplateCache;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.news.detail.NewsDetailActivity;
import com.solmelio.gansu.news.detail.VoteDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The article page (/news/webDetail) and the vote page (/news/voteDetail), opened by a tap in the main screen's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ArticleAndVotePagesTest {
    private static final String TITLE = "河西走廊新建光伏项目并网发电";
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();

    private ActivityController<MainActivity> main;

    /** The main screen's feed after a start, as Screens.openMainScreen gives it, its screen kept to be closed after the test. */
    private View openFeed() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(8);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main.get().findViewById(R.id.view_pager_main);
    }

    /**
     * An open main screen stays subscribed to the app's events, which a later test's screens post; the template
     * cache lives as long as the process. The next test's app starts as a new one would, without either.
     */
    @After
    public void closeMainScreenAndForgetTheTemplate() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        ReflectionHelpers.setField(NewsTemplateCache.getInstance(), "template", "");
    }

    /** The reading's player outlives the page in the process-wide manager. */
    @After
    public void forgetTheReadingPlayer() {
        MediaPlayerManager.clearAll();
        MediaPlayerManager.getInstance().setPlayer(null);
    }

    /** The main screen's 要闻 feed, with the article template downloaded as an earlier article page does; taps the article. */
    private Activity openArticle() throws Exception {
        View feed = openFeed();
        if (NewsTemplateCache.getInstance().getTemplate().isEmpty()) {
            File template = new File(DownloadUtils.getHtmlDir(), "newsDetailTem.html");
            await("the article template", template::exists);
        }
        awaitShown(feed, TITLE);
        tap(feedRow(feed, TITLE));
        Activity article = openStarted();
        assertTrue(article instanceof NewsDetailActivity);
        return article;
    }

    /** The feed's own row of the item (the last one showing its title: a card above the rows may show it too). */
    private static View feedRow(View feed, String title) {
        View row = null;
        for (TextView text : findAll(feed, TextView.class)) {
            if (title.contentEquals(text.getText())) {
                row = text;
            }
        }
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The page the article's web view was given to show. */
    private static String page(Activity article) {
        WebView web = find(article.getWindow().getDecorView(), WebView.class);
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anArticleShowsItsTitleAndBodyFromTheServerInTheTemplate() throws Exception {
        Activity article = openArticle();
        await("the article", () -> page(article).contains("光伏电站日前并网发电"));
        assertTrue(page(article).contains("<h1 id=\"title\">" + TITLE + "</h1>"));
    }

    private static void write(String text) {
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_comment)).setText(text);
        input.getContentView().findViewById(R.id.tv_reply).performClick();
    }

    @Test
    public void anEmptyCommentIsRefusedAndAWrittenOneReachesTheServer() throws Exception {
        logIn(host.server, "13900007788");
        Activity article = openArticle();
        await("the article", () -> !page(article).isEmpty());
        tap(article, R.id.rl_comment);
        write("");
        assertEquals(article.getString(R.string.comment_empty_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(host.server.requests().toString().contains("addComment"));

        write("光伏发电前景好");
        await("the comment on the server", () -> serverRow(host.server, "comments", "txt", "光伏发电前景好") != null);
        assertEquals("102", serverRow(host.server, "comments", "txt", "光伏发电前景好").get("contentId").getAsString());
    }

    @Test
    public void readingAloudFetchesTheArticlesTextAndTheSpeechStandInAnswersNotAvailable() throws Exception {
        Activity article = openArticle();
        await("the article", () -> !page(article).isEmpty());
        assertEquals(View.VISIBLE, article.findViewById(R.id.ic_audio).getVisibility());
        SpeechManager.getInstance().setState(0); // an earlier test's speech may have ended already

        tap(article, R.id.ic_audio);
        await("the article text", () -> host.server.requests().contains("POST contentapi/api/content/getArticlesTxtInfo"));
        await("the speech to end", () -> SpeechManager.getInstance().getState() == SpeechManager.STATE_STOPPED);
        assertFalse(SpeechManager.getInstance().isSpeaking());
        assertEquals("102", MediaPlayerManager.getPlayer().getCurrentPositionId());
    }

    @Test
    public void aVoteOpensItsPageAtTheVotesWebAddress() throws Exception {
        View feed = openFeed();
        awaitShown(feed, TITLE);
        scrollToTheEnd(find(feed, LRecyclerView.class)); // the vote is older than the first page of 要闻
        awaitShown(feed, "投票：你心中最美的陇原景色");
        tap(feedRow(feed, "投票：你心中最美的陇原景色"));
        Activity vote = openStarted();
        assertTrue(vote instanceof VoteDetailActivity);
        await("the vote's page", () -> String.valueOf(loadedUrl(vote.getWindow().getDecorView())).endsWith("html/content/810.html"));
    }
}
