package com.solmelio.gansu.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.common.util.ClickUtils;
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
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The detail pages opened the way a news list opens them (AppRouter.openNewsDetail by content type). */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    private static final String PHONE = "13900005678";
    private LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startHost() throws Exception {
        server = host();
    }

    /** The host's part (AppHost), with no user and with the state that outlives a test reset. */
    static LocalServer host() throws Exception {
        LocalServer server = AppHost.start();
        UserManager.getInstance().setUserInfo(null);
        // a test class that ran before may have left ARouter bound to its own application
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        resetTapGuard();
        return server;
    }

    /** The fast-tap guard keeps the last tap time across tests, while each test's clock starts over. */
    static void resetTapGuard() throws Exception {
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        MediaPlayerManager.clearAll(); // the audio page's player outlives the page in the process-wide manager
        MediaPlayerManager.getInstance().setPlayer(null);
        server.stop();
        ARouter.getInstance().destroy();
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void logIn(LocalServer server, String phone) throws Exception {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        tap(login, R.id.tv_register);
        await("the SMS code", () -> server.store().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(server.store().smsCode(phone));
        tap(login, R.id.tv_selected);
        tap(login, R.id.btn_login);
        await("the login to finish", login::isFinishing);
    }

    /** The text of the visible text views under a view. */
    static String shown(View view) {
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    static JsonObject item(LocalServer server, String id) {
        for (JsonObject row : server.store().table("news")) {
            if (id.equals(row.get("id").getAsString())) return row;
        }
        throw new AssertionError("no seed item " + id);
    }

    /**
     * Opens a seed item as a news list does and returns the screen that it started; audio gets
     * fromType 2 as a channel list gives it (MatrixDailyNewsChildFragment), which plays it with the
     * channel's other audios.
     */
    static Activity openDetail(LocalServer server, String id) throws Exception {
        JsonObject row = item(server, id).deepCopy();
        row.remove("detail");
        NewsItemBean bean = ResponseParser2.parseNewsItem(new JSONObject(row.toString()));
        AppRouter.openNewsDetail(bean, new AudioBean(2), false, false);
        return started();
    }

    /** The screen that was started last, set up. */
    static Activity started() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static int count(LocalServer server, String id, String field) {
        JsonObject data = item(server, id).getAsJsonObject("data");
        return data.has(field) ? data.get(field).getAsInt() : 0;
    }

    @Test
    public void aPhotoGalleryShowsItsPicturesAndItsPraiseAndCollectReachTheServer() throws Exception {
        logIn(server, PHONE);
        Activity photos = openDetail(server, "201");
        assertTrue(photos instanceof PhotoDetailActivity);
        await("the gallery", () -> photos.findViewById(R.id.bottom_bar).isShown());
        String shown = shown(photos.findViewById(R.id.bottom_container));
        assertTrue(shown, shown.contains("1/3") && shown.contains("转场") && shown.contains("牧民赶着羊群转往春季草场。"));
        assertEquals(3, ((ViewPager) photos.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("8", text(photos, R.id.tv_bottom_praise_num));

        tap(photos, R.id.iv_bottom_praise);
        await("the praise", () -> count(server, "201", "praiseCount") == 9);
        await("the praise shown", () -> "9".equals(text(photos, R.id.tv_bottom_praise_num)));
        String user = UserManager.getInstance().getUserInfo().getId();
        assertTrue(server.store().marked("praise", user, "201"));

        tap(photos, R.id.iv_bottom_collection);
        await("the collect", () -> server.store().marked("collect", user, "201"));
    }

    @Test
    public void aVideoPageShowsItsDescriptionRelatedVideosAndComments() throws Exception {
        Activity video = openDetail(server, "301");
        assertTrue(video instanceof VideoDetailActivity);
        await("the comments", () -> shown(video.findViewById(R.id.recyclerViewComment)).contains("石林太壮观了。"));
        assertEquals("视频：航拍黄河石林", text(video, R.id.tv_title));
        await("the description", () -> text(video, R.id.tv_desc).contains("跟随镜头俯瞰黄河石林的壮美景色。"));
        assertTrue(shown(video.findViewById(R.id.recyclerviewAbout)).contains("视频：鸣沙山月牙泉的清晨"));
    }

    @Test
    public void anAudioPagePlaysTheItemListsTheOtherAudiosAndTakesPraise() throws Exception {
        logIn(server, PHONE);
        Activity audio = openDetail(server, "401");
        assertTrue(audio instanceof AudioDetailActivity);
        await("the player", () -> shown(audio.getWindow().getDecorView()).contains("听新闻：今日甘肃要闻速览"));
        await("the list", () -> MediaPlayerManager.getPlayer().getPlayList().size() == 2);
        tap(audio, R.id.iv_audio_list);
        android.widget.PopupWindow list = shadowOf(app).getLatestPopupWindow();
        assertTrue(list.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String listed = shown(list.getContentView());
        assertTrue(listed, listed.contains("听新闻：今日甘肃要闻速览") && listed.contains("听新闻：陇原晚间播报"));

        tap(audio, R.id.iv_audio_praise);
        await("the praise", () -> count(server, "401", "praiseCount") == 2);
    }

    @Test
    public void aTopicWithChannelsShowsItsChannelsAndTheirArticles() throws Exception {
        Activity topic = openDetail(server, "501");
        assertTrue(topic instanceof TopicDetailActivity);
        View content = topic.findViewById(R.id.fl_content);
        await("the channels", () -> shown(content).contains("最新进展") && shown(content).contains("城市更新"));
        await("the articles", () -> shown(content).contains("河西走廊新建光伏项目并网发电"));
    }

    @Test
    public void aTopicWithoutChannelsListsItsArticles() throws Exception {
        Activity topic = openDetail(server, "502");
        View content = topic.findViewById(R.id.fl_content);
        await("the articles", () -> shown(content).contains("甘南草原迎来旅游季"));
    }

    @Test
    public void aTopicChannelsMoreButtonListsThatChannelsArticles() throws Exception {
        Activity topic = openDetail(server, "501");
        await("the channels", () -> shown(topic.findViewById(R.id.fl_content)).contains("城市更新"));
        tap(topic, R.id.tv_topic_more);
        Activity list = started();
        assertTrue(list instanceof TopicChannelListActivity);
        await("the channel's articles", () -> shown(list.findViewById(R.id.recyclerview)).contains("河西走廊新建光伏项目并网发电"));
        assertFalse(shown(list.findViewById(R.id.recyclerview)).contains("兰州老街区焕新颜"));
    }

    /** The topic pages that only their route opens, with the extras AppRouter gives a topic. */
    private Activity openRoute(String path, String contentId) throws Exception {
        ARouter.getInstance().build(path).withString("contentId", contentId).navigation();
        return started();
    }

    @Test
    public void theTopicListPageShowsTheTopicsArticles() throws Exception {
        Activity list = openRoute("/news/topicListDetail", "502");
        assertTrue(list instanceof TopicListActivity);
        await("the articles", () -> shown(list.findViewById(R.id.recyclerview)).contains("甘南草原迎来旅游季"));
    }

    @Test
    public void theTopicChannelPageShowsEachChannelWithItsArticles() throws Exception {
        Activity page = openRoute("/news/topicChannelDetail", "501");
        assertTrue(page instanceof TopicChannelDetailActivity);
        View root = page.getWindow().getDecorView();
        await("the channels", () -> shown(root).contains("最新进展") && shown(root).contains("兰州老街区焕新颜 市民游客纷至沓来"));
    }

    @Test
    public void aSignUpOpensItsFormPageFromTheServer() throws Exception {
        Activity entry = openDetail(server, "701");
        assertTrue(entry instanceof EntryDetailActivity);
        X5WebView web = entry.findViewById(R.id.webView);
        await("the form page", () -> String.valueOf(web.getUrl()).endsWith("html/content/701.html"));
        assertTrue(entry.findViewById(R.id.right_btn).isShown());
    }

    @Test
    public void theRelatedPageListsAnArticlesRelatedNewsAndTopicsAndOpensThem() throws Exception {
        // the article's detail as a detail page holds it, handed over the way the article page does
        NewsDetailParams params = new NewsDetailParams();
        params.setId("102");
        params.setContentType(1);
        ArticleDetailResult detail = NewsRepository.getInstance(app).getNewsDetail(params).getArticleDetailResult();
        ARouter.getInstance().build("/subscribe/webDetailRecommendList").withString("contentId", "102")
                .withParcelable("result", detail).navigation();
        Activity related = started();
        assertTrue(related instanceof NewsRecommendListActivity);
        View root = related.getWindow().getDecorView();
        await("the related news", () -> shown(root).contains("直播：黄河文化论坛"));

        ViewPager pages = related.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        View topics = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).requireView();
        await("the related topic", () -> row(topics, "新甘肃") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the fast-tap guard
        assertTrue(row(topics, "新甘肃").performClick());
        Activity topic = started();
        assertTrue(topic instanceof TopicDetailActivity);
        assertEquals("501", topic.getIntent().getStringExtra("contentId"));
    }

    /** The shown list row holding this text. */
    static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && shown(view).contains(text)) return view;
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sharingAVideoCountsTheShareOnTheServerAndTheShareSdkSaysItIsNotAvailable() throws Exception {
        // the share count goes through the main screen, which stays open under every detail page
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        SpUtils.putBoolean(app, "KEY_GUIDE" + AppContext.getVersionName(app), true);
        new LocalDataManager(app).setPolicySuccess("1000");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        Activity video = openDetail(server, "301");
        await("the video", () -> video.findViewById(R.id.iv_audio_detail_share).isShown());
        tap(video, R.id.iv_audio_detail_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView channels = sheet.findViewById(R.id.share_container_recycler);
        assertTrue(channels.getChildAt(0).performClick());
        await("the share count", () -> count(server, "301", "shareCount") == 1);
        assertEquals("分享功能暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
