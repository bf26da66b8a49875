/*
 * Robolectric tests that drive the news detail screens the way a user reaches them. Each test
 * turns a row of the local server's "news" table into a list item and hands it to
 * AppRouter.openNewsDetail, or navigates an ARouter route instead. It then takes the activity that
 * call started and waits on its views until the server's data shows. Praise, collect, share and
 * comments are checked both on screen and in the server's store or counters. Failures come from
 * pointing the gansu.api.base property at a stopped server and later back at host.server.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.drag;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.pullDownFromTheTop;
import static com.solmelio.gansu.Screens.resetTapGuard;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.activity.VideoSwitchActivity;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.news.detail.AudioDetailActivity;
import com.solmelio.gansu.news.detail.EntryDetailActivity;
import com.solmelio.gansu.news.detail.PhotoDetailActivity;
import com.solmelio.gansu.news.detail.TopicChannelDetailActivity;
import com.solmelio.gansu.news.detail.TopicChannelListActivity;
import com.solmelio.gansu.news.detail.TopicDetailActivity;
import com.solmelio.gansu.news.detail.TopicListActivity;
import com.solmelio.gansu.news.detail.VideoDetailActivity;
import com.solmelio.gansu.server.LocalServer;
import com.solmelio.gansu.subscribe.activity.NewsRecommendListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The detail pages opened the way a news list opens them (AppRouter.openNewsDetail by content type). */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    /**
     * The account that tests needing a signed-in user log in with, since praise, collect and
     * comments are stored per user id.
     */
    private static final String PHONE = "13900005678";
    /**
     * Supplies host.server, the local server every test reads its rows from and checks writes
     * against.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();
    /**
     * The application whose shadow yields started activities, popups and system services
     * throughout.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test and resets both the manager's state and the player set on its
     * instance, so one test's audio page cannot affect the next.
     */
    @After
    public void clearPlayer() {
        MediaPlayerManager.clearAll(); // the audio page's player outlives the page in the process-wide manager
        MediaPlayerManager.getInstance().setPlayer(null);
    }

    /**
     * Casts without checking, so the id must name a TextView in the activity's current layout; any
     * other view throws ClassCastException, and a missing one throws NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the visible text views under a view. */
    static String shown(View view) {
        // Joined with newlines so a test can check several substrings at once and pass the whole
        // text as the failure message.
        return String.join("\n", texts(view));
    }

    /**
     * Opens a seed item as a news list does and returns the screen that it started; audio gets
     * fromType 2 as a channel list gives it (MatrixDailyNewsChildFragment), which plays it with the
     * channel's other audios.
     */
    static Activity openDetail(LocalServer server, String id) throws Exception {
        // deepCopy leaves the server's own row untouched; only the copy loses its detail field, so
        // the item carries what a list entry carries and the page has to load the detail itself.
        JsonObject row = serverRow(server, "news", "id", id).deepCopy();
        row.remove("detail");
        // Parsed by the app's own parser, so the bean's content type picks the screen exactly as
        // it would for a list response.
        NewsItemBean bean = ResponseParser2.parseNewsItem(new JSONObject(row.toString()));
        // The fourth flag is false, so a video opens VideoDetailActivity; the swiping-video tests
        // pass true to reach VideoSwitchActivity instead.
        AppRouter.openNewsDetail(bean, new AudioBean(2), false, false);
        return openStarted();
    }

    /**
     * Reads the live counter from the server's stored row rather than from the screen.
     */
    static int count(LocalServer server, String id, String field) {
        JsonObject data = serverRow(server, "news", "id", id).getAsJsonObject("data");
        // A counter the row never had reads as 0; for example, shareCount starts at 0 and one
        // share makes it 1, which the share test waits for.
        return data.has(field) ? data.get(field).getAsInt() : 0;
    }

    @Test
    public void aPhotoGalleryShowsItsPicturesAndItsPraiseAndCollectReachTheServer() throws Exception {
        // Praise and collect are recorded against the logged-in user's id, which the later marked
        // checks look up.
        logIn(host.server, PHONE);
        Activity photos = openDetail(host.server, "201");
        assertTrue(photos instanceof PhotoDetailActivity);
        // The detail loads asynchronously; the bottom bar becoming visible is the sign the gallery
        // has its data.
        await("the gallery", () -> photos.findViewById(R.id.bottom_bar).isShown());
        String shown = shown(photos.findViewById(R.id.bottom_container));
        // shown doubles as the assertion message, so a failure prints everything the container
        // displayed.
        assertTrue(shown, shown.contains("1/3") && shown.contains("转场") && shown.contains("牧民赶着羊群转往春季草场。"));
        assertEquals(3, ((ViewPager) photos.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The stored praise count for this item is 8, so a single tap must take both the server
        // and the label to 9.
        assertEquals("8", text(photos, R.id.tv_bottom_praise_num));

        tap(photos, R.id.iv_bottom_praise);
        // Waits on the server counter first, then the label, since the request and the UI update
        // complete at different times.
        await("the praise", () -> count(host.server, "201", "praiseCount") == 9);
        await("the praise shown", () -> "9".equals(text(photos, R.id.tv_bottom_praise_num)));
        String user = UserManager.getInstance().getUserInfo().getId();
        assertTrue(host.server.store().marked("praise", user, "201"));

        tap(photos, R.id.iv_bottom_collection);
        await("the collect", () -> host.server.store().marked("collect", user, "201"));
    }

    @Test
    public void aVideoPageShowsItsDescriptionRelatedVideosAndComments() throws Exception {
        Activity video = openDetail(host.server, "301");
        assertTrue(video instanceof VideoDetailActivity);
        // Comments, title, description and related videos come from separate loads, so each one is
        // awaited rather than asserted at once.
        awaitText(video.findViewById(R.id.recyclerViewComment), "石林太壮观了。");
        await("the title", () -> "视频：航拍黄河石林".equals(text(video, R.id.tv_title)));
        await("the description", () -> text(video, R.id.tv_desc).contains("跟随镜头俯瞰黄河石林的壮美景色。"));
        awaitText(video.findViewById(R.id.recyclerviewAbout), "视频：鸣沙山月牙泉的清晨");
    }

    @Test
    public void aVideoPageOpenedThroughItsStartActionShowsTheVideo() throws Exception {
        // A plain activity serves as the launching context and the first argument is empty, so the
        // id alone must be enough for the page to load its video.
        VideoDetailActivity.startAction(Robolectric.setupActivity(Activity.class), "", "301");
        Activity video = openStarted();
        await("the title", () -> "视频：航拍黄河石林".equals(text(video, R.id.tv_title)));
    }

    @Test
    public void aVideoPagesCommentIconWaitsForTheDetail() throws Exception {
        // Login is needed because the comment input opens only for a signed-in user once the
        // detail is present.
        logIn(host.server, PHONE);
        // Starting and then stopping a server yields a base URL nothing answers; pointing
        // gansu.api.base at it makes the detail request fail and the error view appear.
        LocalServer gone = new LocalServer().start();
        gone.stop();
        System.setProperty("gansu.api.base", gone.baseUrl());
        Activity video = openDetail(host.server, "301");
        awaitShown(video.findViewById(R.id.emptyView), "网络不给力，点击屏幕重试");
        // The latest popup is captured so that assertSame can prove the comment tap opened no new
        // popup.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        tap(video, R.id.iv_bottom_comment);
        assertSame("no comment input without the detail", before, shadowOf(app).getLatestPopupWindow());

        // The base URL is restored before the retry tap, so the reload reaches host.server and the
        // description appears.
        System.setProperty("gansu.api.base", host.server.baseUrl());
        tap(video, R.id.emptyView);
        awaitText(video.findViewById(R.id.tv_desc), "跟随镜头俯瞰黄河石林");
        tap(video, R.id.iv_bottom_comment);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void anAudioPagePlaysTheItemListsTheOtherAudiosAndTakesPraise() throws Exception {
        // The praise at the end of the test is sent for the logged-in user.
        logIn(host.server, PHONE);
        Activity audio = openDetail(host.server, "401");
        assertTrue(audio instanceof AudioDetailActivity);
        awaitText(audio.getWindow().getDecorView(), "听新闻：今日甘肃要闻速览");
        // fromType 2 makes the player load the channel's audios, so the play list holds this item
        // and the other channel audio.
        await("the list", () -> MediaPlayerManager.getPlayer().getPlayList().size() == 2);
        tap(audio, R.id.iv_audio_list);
        android.widget.PopupWindow list = shadowOf(app).getLatestPopupWindow();
        assertTrue(list.isShowing());
        // Lets the popup's list bind and lay out its rows before their texts are read.
        idle(200);
        String listed = shown(list.getContentView());
        assertTrue(listed, listed.contains("听新闻：今日甘肃要闻速览") && listed.contains("听新闻：陇原晚间播报"));

        tap(audio, R.id.iv_audio_praise);
        // Waits on the server's counter, because the request completes after the tap returns.
        await("the praise", () -> count(host.server, "401", "praiseCount") == 2);
    }

    @Test
    public void aTopicWithChannelsShowsItsChannelsAndTheirArticles() throws Exception {
        Activity topic = openDetail(host.server, "501");
        assertTrue(topic instanceof TopicDetailActivity);
        View content = topic.findViewById(R.id.fl_content);
        // The channel names and a channel's article arrive in separate loads, so each is awaited.
        awaitText(content, "最新进展");
        awaitText(content, "城市更新");
        awaitText(content, "河西走廊新建光伏项目并网发电");
    }

    @Test
    public void aTopicWithoutChannelsListsItsArticles() throws Exception {
        Activity topic = openDetail(host.server, "502");
        View content = topic.findViewById(R.id.fl_content);
        awaitText(content, "甘南草原迎来旅游季");
    }

    @Test
    public void aTopicChannelsMoreButtonListsThatChannelsArticles() throws Exception {
        Activity topic = openDetail(host.server, "501");
        // the channel's own title (the topic's summary names it too, before the channels come)
        awaitShown(topic.findViewById(R.id.fl_content), "城市更新");
        // Opens the list page for the first channel shown; the next checks prove it lists only
        // that channel's articles.
        tap(topic, R.id.tv_topic_more);
        Activity list = openStarted();
        assertTrue(list instanceof TopicChannelListActivity);
        awaitText(list.findViewById(R.id.recyclerview), "河西走廊新建光伏项目并网发电");
        // This article belongs to the other channel, so finding it here would mean the list was
        // not filtered by channel.
        assertFalse(shown(list.findViewById(R.id.recyclerview)).contains("兰州老街区焕新颜"));
    }

    /** The topic pages that only their route opens, with the extras AppRouter gives a topic. */
    private Activity openRoute(String path, String contentId) throws Exception {
        // Routes are opened through ARouter directly, so this path skips openNewsDetail and its
        // content-type dispatch.
        ARouter.getInstance().build(path).withString("contentId", contentId).navigation();
        return openStarted();
    }

    @Test
    public void theTopicListPageShowsTheTopicsArticles() throws Exception {
        Activity list = openRoute("/news/topicListDetail", "502");
        assertTrue(list instanceof TopicListActivity);
        awaitText(list.findViewById(R.id.recyclerview), "甘南草原迎来旅游季");
    }

    @Test
    public void theTopicListPageOpenedOfflineLoadsOnATapOnItsErrorView() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; null makes the connectivity manager
        // report no active network while the page opens.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity list = openRoute("/news/topicListDetail", "502");
        shadowOf(connectivity).setActiveNetworkInfo(network); // the network comes back
        // Only the tap on the error view loads the list; the test takes the network restored
        // before it as enough for that load to succeed.
        tap(list, R.id.empty_view);
        awaitText(list.findViewById(R.id.recyclerview), "甘南草原迎来旅游季");
    }

    @Test
    public void theTopicChannelPageShowsEachChannelWithItsArticles() throws Exception {
        Activity page = openRoute("/news/topicChannelDetail", "501");
        assertTrue(page instanceof TopicChannelDetailActivity);
        View root = page.getWindow().getDecorView();
        awaitText(root, "最新进展");
        awaitText(root, "兰州老街区焕新颜 市民游客纷至沓来");
    }

    /** A pull to refresh of a topic page that the server doesn't answer ends, so the page can be pulled again. */
    @Test
    public void aTopicPagesFailedRefreshEnds() throws Exception {
        // All three pages load while the server is still up, so each has content on screen before
        // any refresh fails.
        Activity topic = openDetail(host.server, "501");
        awaitText(topic.findViewById(R.id.fl_content), "城市更新");
        // openNewsDetail ignores a second open within a second, as DetailRulesTest shows, so the
        // guard is reset before the next open.
        resetTapGuard();
        Activity plain = openDetail(host.server, "502");
        awaitText(plain.findViewById(R.id.fl_content), "甘南草原迎来旅游季");
        Activity channels = openRoute("/news/topicChannelDetail", "501");
        awaitText(channels.getWindow().getDecorView(), "最新进展");

        // From here every request goes to a server that is down, so each refresh below fails.
        LocalServer gone = new LocalServer().start();
        gone.stop();
        System.setProperty("gansu.api.base", gone.baseUrl());
        // Both of these pages refresh through a SmartRefreshLayout; a drag of 100 to 900 starts a
        // refresh, and the layout returning to RefreshState.None shows the failure ended it.
        for (SmartRefreshLayout layout : List.of((SmartRefreshLayout) topic.findViewById(R.id.refresh_layout),
                channels.findViewById(R.id.refreshLayout))) {
            drag(layout, 100, 900);
            await("the refresh to end", () -> layout.getState() == RefreshState.None);
        }
        // The plain topic page refreshes through its list's own header instead, so its end is
        // shown by the header collapsing to zero height.
        RecyclerView list = plain.findViewById(R.id.recyclerview);
        pullDownFromTheTop(list);
        View header = viewWithText(list, "正在刷新...");
        await("the refresh to end", () -> header.getHeight() == 0);
    }

    @Test
    public void aSignUpOpensItsFormPageFromTheServer() throws Exception {
        Activity entry = openDetail(host.server, "701");
        assertTrue(entry instanceof EntryDetailActivity);
        X5WebView web = entry.findViewById(R.id.webView);
        // String.valueOf turns a null URL, before any load starts, into "null", so the check
        // simply keeps waiting.
        await("the form page", () -> String.valueOf(web.getUrl()).endsWith("html/content/701.html"));
        // The right-hand button shows only once the form page has been set up.
        assertTrue(entry.findViewById(R.id.right_btn).isShown());
    }

    @Test
    public void theRelatedPageListsAnArticlesRelatedNewsAndTopicsAndOpensThem() throws Exception {
        // the article's detail as a detail page holds it, handed over the way the article page does
        NewsDetailParams params = new NewsDetailParams();
        // The detail is fetched synchronously through the app's repository, giving the same result
        // object the article page would pass on.
        params.setId("102");
        params.setContentType(1);
        ArticleDetailResult detail = NewsRepository.getInstance(app).getNewsDetail(params).getArticleDetailResult();
        // the related news list is asked of the recommendation service, which has the newer title
        serverRow(host.server, "news", "id", "602").getAsJsonObject("data").addProperty("title", "直播：黄河文化论坛开幕");
        // The article's id and detail are passed as the extras the related page reads.
        ARouter.getInstance().build("/subscribe/webDetailRecommendList").withString("contentId", "102")
                .withParcelable("result", detail).navigation();
        Activity related = openStarted();
        assertTrue(related instanceof NewsRecommendListActivity);
        View root = related.getWindow().getDecorView();
        awaitText(root, "直播：黄河文化论坛开幕");

        ViewPager pages = related.findViewById(R.id.view_pager);
        // The related page has two tabs; index 1 holds the topics.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        // instantiateItem is used to reach the topics tab's fragment; requireView needs that
        // fragment to have built its view.
        View topics = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).requireView();
        awaitText(topics, "新甘肃");
        tap(listRowWithText(topics, "新甘肃"));
        Activity topic = openStarted();
        assertTrue(topic instanceof TopicDetailActivity);
        // The topic's id reaches the topic page as the contentId extra.
        assertEquals("501", topic.getIntent().getStringExtra("contentId"));
    }

    /** The main screen, which stays open under every detail page and sends their counts on. */
    private void openMainScreenUnder() {
        // The keys include the version name, so they are built the same way here, with the stored
        // policy value, before the main screen starts.
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        SpUtils.putBoolean(app, "KEY_GUIDE" + AppContext.getVersionName(app), true);
        new LocalDataManager(app).setPolicySuccess("1000");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Anything the main screen started during setup is dropped, so openStarted next finds the
        // detail page.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void likingAVideoReportsThePraiseCountToTheServerAndCountsTheLikeOnce() throws Exception {
        openMainScreenUnder();
        // The count is read before the tap so that the result can be checked as exactly one more.
        int before = count(host.server, "301", "praiseCount");
        Activity video = openDetail(host.server, "301");
        awaitText(video.findViewById(R.id.tv_desc), "跟随镜头俯瞰黄河石林"); // the video's detail, which the praise needs
        tap(video, R.id.iv_bottom_praise);
        // The report event is identified by its type and id among all the events the server has
        // recorded.
        await("the praise count report", () -> host.server.store().events().stream()
                .anyMatch(e -> "praiseCount".equals(e.get("type").getAsString()) && "301".equals(e.get("id").getAsString())));
        await("the praise shown", () -> String.valueOf(before + 1).equals(text(video, R.id.tv_bottom_praise_num)));
        // before + 1 rather than + 2 shows that the like was counted only once on the server.
        assertEquals(before + 1, count(host.server, "301", "praiseCount"));
    }

    @Test
    public void sharingAVideoCountsTheShareOnTheServerAndTheShareSdkSaysItIsNotAvailable() throws Exception {
        openMainScreenUnder();
        Activity video = openDetail(host.server, "301");
        // The share icon becomes visible only once the video has loaded.
        await("the video", () -> video.findViewById(R.id.iv_audio_detail_share).isShown());
        tap(video, R.id.iv_audio_detail_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView channels = sheet.findViewById(R.id.share_container_recycler);
        // Clicks the first share channel in the sheet; performClick returns true only if the row
        // has a click listener.
        assertTrue(channels.getChildAt(0).performClick());
        // shareCount starts absent, so count reads 0 and then 1 after this single share.
        await("the share count", () -> count(host.server, "301", "shareCount") == 1);
        assertEquals(" 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFirstCommentOnAVideoWithoutCommentsShowsInTheSwipingVideoPagesCommentSheet() throws Exception {
        // Sending a comment requires a logged-in user.
        logIn(host.server, PHONE);
        JsonObject row = serverRow(host.server, "news", "id", "302").deepCopy(); // a video with no comments yet
        row.remove("detail");
        // The fourth flag true opens the swiping video page instead of VideoDetailActivity.
        AppRouter.openNewsDetail(ResponseParser2.parseNewsItem(new JSONObject(row.toString())), new AudioBean(2), false, true);
        FragmentActivity videos = (FragmentActivity) openStarted();
        RecyclerView list = videos.findViewById(R.id.recyclerview);
        await("the videos", () -> list.getChildCount() > 0);
        tap(list.getChildAt(0).findViewById(R.id.video_comment)); // row 0 is the opened video
        // The comment sheet is found by the tag the page adds it under.
        Fragment sheet = videos.getSupportFragmentManager().findFragmentByTag("VideoCommentDialog");
        awaitText(sheet.requireView().findViewById(R.id.tv_bottom_praise_num), "4"); // the video's detail, which sending needs
        tap(sheet.requireView().findViewById(R.id.rl_comment));
        // Gives the input dialog time to be attached as the sheet's child fragment.
        idle(100);
        // The input dialog is taken to be the sheet's only child fragment, so index 0 is used.
        View input = ((DialogFragment) sheet.getChildFragmentManager().getFragments().get(0)).requireView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("月牙泉的清晨真美。");
        tap(input.findViewById(R.id.tv_send));
        // The comment appears in the sheet's own list, which had no rows before.
        awaitText(sheet.requireView().findViewById(R.id.recyclerview_comment), "月牙泉的清晨真美。");
    }

    /** A turn of the phone with the swiping video page's comment sheet open recreates the page; the sheet, whose player was the old page's, closes. */
    @Test
    public void theSwipingVideoPageIsRecreatedWithItsCommentSheetOpen() throws Exception {
        JsonObject row = serverRow(host.server, "news", "id", "302").deepCopy();
        row.remove("detail");
        AppRouter.openNewsDetail(ResponseParser2.parseNewsItem(new JSONObject(row.toString())), new AudioBean(2), false, true);
        // A controller is built from the started intent, rather than using openStarted, so that
        // recreate can be called on it later.
        ActivityController<VideoSwitchActivity> videos = Robolectric.buildActivity(VideoSwitchActivity.class,
                awaitValue("the swiping video page", () -> shadowOf(app).getNextStartedActivity())).setup();
        RecyclerView list = videos.get().findViewById(R.id.recyclerview);
        await("the videos", () -> list.getChildCount() > 0);
        tap(list.getChildAt(0).findViewById(R.id.video_comment));
        assertTrue(videos.get().getSupportFragmentManager().findFragmentByTag("VideoCommentDialog") instanceof DialogFragment);
        // Simulates a configuration change such as rotating the phone: the activity is destroyed
        // and rebuilt from its saved state.
        videos.recreate();
        idle(100);
        // No sheet with that tag may remain in the recreated page's fragment manager.
        assertNull(videos.get().getSupportFragmentManager().findFragmentByTag("VideoCommentDialog"));
        // Looked up again because recreation builds a new activity with a new view tree.
        RecyclerView again = videos.get().findViewById(R.id.recyclerview);
        await("the videos again", () -> again.getChildCount() > 0);
    }

    /** The screen that the app just started, handed to the open page as a new intent, as a single-top launch hands it. */
    public static void takeStartedAsNewIntent(Activity page) throws Exception {
        // Waits until the app has started a screen, then delivers that intent to the page already
        // open instead of launching a new activity.
        Intent next = awaitValue("the started screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(page, next);
    }

    /** Opens a seed item as openDetail does, into the open page as a new intent. */
    static void openDetailAsNewIntent(Activity page, LocalServer server, String id) throws Exception {
        JsonObject row = serverRow(server, "news", "id", id).deepCopy();
        row.remove("detail");
        // Required because the page itself was just opened through openNewsDetail, and a second
        // open within a second would be ignored.
        resetTapGuard();
        AppRouter.openNewsDetail(ResponseParser2.parseNewsItem(new JSONObject(row.toString())), new AudioBean(2), false, false);
        takeStartedAsNewIntent(page);
    }

    @Test
    public void aGalleryTakingANewIntentShowsOnlyTheNewPictures() throws Exception {
        // Picture URLs on host.server, first two of them and then three, so the second intent
        // changes the picture count.
        String img = host.server.baseUrl() + "img/";
        ARouter.getInstance().build("/news/photoDetail").withString("picString", img + "101.png," + img + "102.png")
                .withBoolean("isBottomNumShow", true).navigation();
        FragmentActivity photos = (FragmentActivity) openStarted();
        ARouter.getInstance().build("/news/photoDetail").withString("picString", img + "201.png," + img + "202.png," + img + "203.png")
                .withBoolean("isBottomNumShow", true).navigation();
        takeStartedAsNewIntent(photos);
        idle(200);
        // Three pages and a 1/3 counter show that the gallery was reset to the new pictures and to
        // their first page.
        assertEquals(3, ((ViewPager) photos.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("1/3", text(photos, R.id.tv_num));
        // the pages that the pager shows are the new pictures' (not the old ones reattached by position)
        List<String> shown = new ArrayList<>();
        // Only fragments that are added, not hidden and carrying arguments count, which leaves the
        // pages the pager currently shows.
        for (Fragment page : photos.getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && !page.isHidden() && page.getArguments() != null) shown.add(page.getArguments().getString("photo_detail_imgsrc"));
        }
        // On the first page, ViewPager keeps that page and its neighbour by default, so the first
        // two of the three new pictures are expected.
        assertEquals(List.of(img + "201.png", img + "202.png"), shown);
    }

    @Test
    public void theTopicListPageTakingANewIntentListsTheNewTopicsArticlesFromTheFirstPage() throws Exception {
        Activity list = openRoute("/news/topicListDetail", "502");
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        awaitText(rows, "甘南草原迎来旅游季");
        // Routes the same page to another topic; the new intent should restart the list from the
        // first page.
        ARouter.getInstance().build("/news/topicListDetail").withString("contentId", "501").navigation();
        takeStartedAsNewIntent(list);
        awaitText(rows, "河西走廊新建光伏项目并网发电");
        // A single item decoration after the reload shows the divider was not added a second time.
        assertEquals("one divider", 1, rows.getItemDecorationCount());
    }

    @Test
    public void aVideoPageTakingANewIntentShowsTheNewVideoAndItsComments() throws Exception {
        // Item 302 has no comments, so comments seen later can only belong to the new video.
        Activity video = openDetail(host.server, "302"); // no comments
        await("the first video", () -> "视频：鸣沙山月牙泉的清晨".equals(text(video, R.id.tv_title)));
        settle(4); // its comment page answered
        openDetailAsNewIntent(video, host.server, "301");
        RecyclerView comments = video.findViewById(R.id.recyclerViewComment);
        awaitText(comments, "石林太壮观了。");
        // The title must change along with the comments, so the whole page now shows the new
        // video.
        assertEquals("视频：航拍黄河石林", text(video, R.id.tv_title));
        // As with the topic list, the reload must not add another divider.
        assertEquals("one divider", 1, comments.getItemDecorationCount());
    }

    @Test
    public void aTopicPageTakingANewIntentShowsTheNewTopic() throws Exception {
        Activity topic = openDetail(host.server, "501");
        awaitText(topic.findViewById(R.id.fl_content), "城市更新");
        // The topic page reloads from the new intent's item, replacing the channel topic with the
        // plain one.
        openDetailAsNewIntent(topic, host.server, "502");
        awaitText(topic.findViewById(R.id.fl_content), "甘南草原迎来旅游季");
    }
}
