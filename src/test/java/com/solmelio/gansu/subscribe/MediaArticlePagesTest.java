package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.news.DetailPagesTest.takeStartedAsNewIntent;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openMediaPage;
import static com.solmelio.gansu.subscribe.MediaAccountTest.openRow;
import static com.solmelio.gansu.subscribe.MediaAccountTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.base.JsBridge;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.main.activity.LiveReportActivity;
import com.solmelio.gansu.subscribe.activity.NewsRecommendListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pages reached from a media account's article: a link article's related news, the complaint report of the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class MediaArticlePagesTest {
    @Rule
    public final Screens.Host host = new MediaAccountTest.SignedInHost();

    @Test
    public void aLinkArticleShowsItsLinkedPageAndItsButtonOpensTheRelatedNewsAndTopics() throws Exception {
        Activity article = openRow(openMediaPage("m1"), "外链：兰州市民服务指南");
        View page = article.findViewById(R.id.link_frame_layout);
        await("the linked page", () -> loadedUrl(page) != null);
        assertTrue(loadedUrl(page), loadedUrl(page).endsWith("html/content/803.html"));
        assertTrue("the linked page shows", page.isShown());
        assertFalse(article.findViewById(R.id.refreshLayout).isShown());

        View related = article.findViewById(R.id.btn_float);
        assertTrue("the related news button shows", related.isShown());
        tap(related);
        Activity list = openStarted();
        assertEquals(NewsRecommendListActivity.class, list.getClass());
        awaitShown(list, "城关区新增三处口袋公园", "短片：丹霞日落");
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1); // 相关专题
        awaitShown(list, "专题：绿色发展看陇原");
    }

    @Test
    public void theShareSheetsReportOpensTheComplaintFormWhichReachesTheServer() throws Exception {
        Activity article = openRow(openMediaPage("m1"), "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");
        tap(article, R.id.right_btn);
        // the sheet's row of targets ends with the report, scrolled to as a finger does
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView targets = find(sheet, RecyclerView.class);
        targets.scrollToPosition(targets.getAdapter().getItemCount() - 1);
        idle(100);
        tap(listRowWithText(sheet, "举报"));
        Activity report = openStarted();
        assertEquals(LiveReportActivity.class, report.getClass());
        assertEquals("the article's type", 11, report.getIntent().getIntExtra("reportType", 0));
        awaitShown(report, "色情低俗");

        tap(listRowWithText(report.findViewById(R.id.rl_reason), "虚假谣言"));
        ((EditText) report.findViewById(R.id.report_contract_phone)).setText("13800000001");
        tap(report, R.id.report_ok);
        await("the report on the server", () -> serverRow(host.server, "informs", "mediaId", "m1") != null);
        assertEquals("虚假谣言", serverRow(host.server, "informs", "mediaId", "m1").get("informType").getAsString());
    }

    /** An article page that takes a new intent, as a single-top launch hands it, shows the new intent's article. */
    @Test
    public void anArticlePageTakingANewIntentShowsTheNewArticle() throws Exception {
        Activity media = openMediaPage("m1");
        Activity article = openRow(media, "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");
        await("the article's detail", () -> ((ViewGroup) article.findViewById(R.id.frame_layout)).getChildCount() > 0);
        tapRow(media.getWindow().getDecorView(), "外链：兰州市民服务指南");
        takeStartedAsNewIntent(article);
        View page = article.findViewById(R.id.link_frame_layout);
        await("the linked page", () -> loadedUrl(page) != null);
        assertTrue(loadedUrl(page), loadedUrl(page).endsWith("html/content/803.html"));
    }

    /** A video playing in the article leaves the page for the floating card when a later scroll takes it out of view. */
    @Test
    public void aPlayingVideoMovesToTheFloatingCardWhenALaterScrollLeavesIt() throws Exception {
        Activity article = openRow(openMediaPage("m1"), "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");
        assertAPlayingVideoMovesToTheFloatingCard(article);
    }

    /** After a new intent, the new article's detail moves its playing video to the floating card too. */
    @Test
    public void anArticlePageTakingANewIntentStillMovesAPlayingVideoToTheFloatingCard() throws Exception {
        Activity media = openMediaPage("m1");
        Activity article = openRow(media, "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");
        scrollALongArticle(article);
        tapRow(media.getWindow().getDecorView(), "城关区新增三处口袋公园");
        takeStartedAsNewIntent(article);
        idle(100);
        assertAPlayingVideoMovesToTheFloatingCard(article);
    }

    /** The page's bridge answers the app's own pages alone: a video tap from a site the user linked out to plays nothing. */
    @Test
    public void aVideoTapFromAnOutsidePageInTheArticleViewPlaysNothing() throws Exception {
        Activity article = openRow(openMediaPage("m1"), "城关区新增三处口袋公园");
        awaitShown(article, "周末带孩子去看看。");
        WebView page = scrollALongArticle(article);
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("android");
        String video = "{\"url\":\"http://video.test/clip.mp4\",\"x\":0,\"y\":300,\"w\":320,\"h\":180}";
        String own = page.getUrl();
        page.loadUrl("https://outside.test/news"); // the link followed stays in the same view
        bridge.clickVideo(video);
        idle(100);
        assertNull("no player for the outside page", find(article.getWindow().getDecorView(), PdmiVideoPlayer.class));
        page.loadUrl(own);
        bridge.clickVideo(video);
        idle(100);
        assertNotNull("the article's own video plays", find(article.getWindow().getDecorView(), PdmiVideoPlayer.class));
        MediaPlayerManager.releaseAllVideos();
    }

    private static void assertAPlayingVideoMovesToTheFloatingCard(Activity article) throws Exception {
        WebView page = scrollALongArticle(article);
        // the page's script reports a tap on a video far down the article, which starts playing
        ((JsBridge) shadowOf(page).getJavascriptInterface("android"))
                .clickVideo("{\"url\":\"http://video.test/clip.mp4\",\"x\":0,\"y\":3000,\"w\":320,\"h\":180}");
        idle(100);
        article.findViewById(R.id.scrollView).scrollBy(0, 10);
        idle(100);
        assertTrue("the floating card shows", article.findViewById(R.id.video_container).isShown());
        MediaPlayerManager.releaseAllVideos();
    }

    /** Makes the article's page far taller than the screen, as a long article is, and scrolls it a little. */
    private static WebView scrollALongArticle(Activity article) throws Exception {
        await("the article's detail", () -> ((ViewGroup) article.findViewById(R.id.frame_layout)).getChildCount() > 0);
        WebView page = find(article.findViewById(R.id.frame_layout), WebView.class);
        page.getLayoutParams().height = 5000;
        page.requestLayout();
        idle(100);
        article.findViewById(R.id.scrollView).scrollBy(0, 10);
        idle(100);
        return page;
    }
}
