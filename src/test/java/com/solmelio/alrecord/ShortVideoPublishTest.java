/*
 * Robolectric tests for the short-video publish form and the screens around it, run against the
 * local server of Screens.Host. Most tests sign in the seeded user and write a small video and a
 * PNG cover into the cache. They then open the form through ARouter with the bundle the editor
 * passes, set a title and tap save. Success is checked by polling the server's clips table for
 * that title, or by reading its request log. Other tests cover the account and area pickers,
 * challenges handed over as sticky EventBus events, the device file list served by a fake media
 * provider, a cover cut from a video frame, and the music list.
 */
package com.solmelio.alrecord;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.http.custom.CategoryResponse;
import com.aliyun.svideo.base.http.custom.MusicBeanResponse;
import com.aliyun.svideo.base.http.custom.MusicListener;
import com.aliyun.svideo.base.http.custom.MusicUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.alrecord.activity.ShortVideoCommitActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The publish form after editing: the cover and the video go up to the local server, which then holds the new pai. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPublishTest {
    /**
     * Supplies the server whose store and request log the assertions read.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInTheSeededUser() {
        // Runs before each test, so uploads carry user 20001, which the first test checks on the
        // stored clip.
        signInAs("20001", "13800000001", "陈晓岚"); // the seed's user 20001
    }

    /**
     * Scans the clips table in order and returns the first clip with exactly this title, or null
     * while none exists; the tests poll it through awaitValue.
     */
    private JsonObject clipTitled(String title) {
        return host.server.store().table("clips").stream()
                .filter(c -> c.has("title") && title.equals(c.get("title").getAsString())).findFirst().orElse(null);
    }

    /** Opens the form the way the editor does when it is done: route /al/shortVideoActivity with its bundle. */
    private Activity openForm(File video, File cover) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(ShortVideoCommitActivity.FILE_PATH, video.getPath());
        bundle.putString(ShortVideoCommitActivity.COVER_IMAGE_PATH, cover.getPath());
        // 0.5625 is 9/16, a portrait width-to-height ratio; the landscape case passes 1.78, about
        // 16/9.
        bundle.putFloat(ShortVideoCommitActivity.WH_RADIO, 0.5625f);
        ARouter.getInstance().build("/al/shortVideoActivity").withBundle("bundle", bundle).navigation(app);
        return openStarted();
    }

    private File[] videoAndCover() throws Exception {
        File video = new File(app.getCacheDir(), "clip.mp4");
        // A twelve-byte file: the form only needs an existing, non-empty file at the path.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        File cover = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // 72×128 gives 72/128 = 0.5625, the same portrait ratio that openForm passes.
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Video first, cover second; callers index the array as [0] and [1].
        return new File[]{video, cover};
    }

    @Test
    public void savingTheFormUploadsCoverAndVideoAndTheServerHoldsTheNewPai() throws Exception {
        File[] files = videoAndCover();
        Activity form = openForm(files[0], files[1]);
        ((EditText) form.findViewById(R.id.ed_file_name)).setText("黄河边的清晨");
        assertTrue(form.findViewById(R.id.tv_save).performClick());

        JsonObject clip = awaitValue("the server to hold the pai", () -> clipTitled("黄河边的清晨"));
        assertEquals("20001", clip.get("userId").getAsString());
        String videoUrl = clip.get("moVideoPath").getAsString();
        // The upload is stored under the server's base URL plus files/paipai/.
        assertTrue(videoUrl, videoUrl.startsWith(host.server.baseUrl() + "files/paipai/"));
        await("the form to close", form::isFinishing);
    }

    /** A user with two accounts allowed to post pai: the form asks which one, and publishing follows that account's rule. */
    @Test
    public void withTwoPaiAccountsTheFormLetsTheUserPickOneAndOffersPublishByItsRule() throws Exception {
        // Two media accounts, each offering the PAIPAI service but with paipaiExamine 1 and 0.
        // With more than one account, the form shows the channel row.
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{id:'20001',phone:'13800000001',username:'陈晓岚',mediaList:["
                + "{mediaId:'m1',name:'陇上行',serviceList:[{code:'PAIPAI',rule:[{code:'paipaiExamine',value:1}]}]},"
                + "{mediaId:'m2',name:'黄河之滨',serviceList:[{code:'PAIPAI',rule:[{code:'paipaiExamine',value:0}]}]}]}", UserInfoBean.class));
        File[] files = videoAndCover();
        FragmentActivity form = (FragmentActivity) openForm(files[0], files[1]);
        View channel = form.findViewById(R.id.ll_channel_layout);
        assertEquals(View.VISIBLE, channel.getVisibility());
        assertTrue(channel.performClick());
        // Runs the pending dialog-fragment commit so the picker can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("MediaSelectDialogFragment");
        assertNotNull(picker);
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // Searches the dialog's own window, because the picker rows are not in the form's view
        // tree.
        picker.getDialog().getWindow().getDecorView().findViewsWithText(rows, "黄河之滨", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        // The matched text view may not take clicks itself, so the loop climbs to the clickable
        // row that holds it.
        View row = rows.get(0);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        channel.findViewsWithText(shown, "黄河之滨", View.FIND_VIEWS_WITH_TEXT);
        // After the second account is picked, its name must appear in the channel row and the
        // submit button must be visible.
        assertEquals("the picked account is not shown", 1, shown.size());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_submit).getVisibility());
    }

    /**
     * Returns the views in the sheet's list whose text contains the name; empty while the areas
     * are loading or filtered out.
     */
    private static java.util.List<View> areaRows(View sheet, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        sheet.findViewById(R.id.recycler_view).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** A challenge entry with a release range: the area picker lists the challenge's areas, and the pick goes with the pai. */
    @Test
    public void aChallengeEntryPicksItsReleaseAreaAndTheServerGetsIt() throws Exception {
        // Posted sticky before the form opens, so the form still receives it when it subscribes;
        // limitJsonPath tells it where the challenge's area list is.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new Gson().fromJson("{id:'ch1',title:'家乡美',"
                + "limitJsonPath:'https://oss.example/json/challenge/areas.json'}", com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean.class));
        try {
            File[] files = videoAndCover();
            FragmentActivity form = (FragmentActivity) openForm(files[0], files[1]);
            ((EditText) form.findViewById(R.id.ed_file_name)).setText("家乡的麦田");
            assertTrue(form.findViewById(R.id.publish_bar_range).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("AreaSelectDialogFragment");
            assertNotNull(picker);
            View sheet = picker.getDialog().getWindow().getDecorView();
            // The areas load asynchronously, so the test waits for a known one before searching.
            await("the areas", () -> !areaRows(sheet, "兰州市").isEmpty());
            // the search matches the initials of the pinyin: "ts" leaves 天水市 alone
            EditText search = sheet.findViewById(R.id.et_search);
            search.setText("ts");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            // The search is applied once 兰州市 drops out of the list.
            await("the search", () -> areaRows(sheet, "兰州市").isEmpty());
            View row = areaRows(sheet, "天水市").get(0);
            while (!row.isClickable()) row = (View) row.getParent();
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(form.findViewById(R.id.tv_save).performClick());

            JsonObject clip = awaitValue("the server to hold the pai", () -> clipTitled("家乡的麦田"));
            // The server must receive "ca2", the area id this test expects for the picked 天水市.
            assertEquals("ca2", clip.get("attrId").getAsString());
        } finally {
            // Clears the sticky challenge so later tests open the form without one.
            org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /** A pai published on a challenge lists under that challenge. */
    @Test
    public void aPaiPublishedOnAChallengeListsUnderIt() throws Exception {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new Gson().fromJson("{id:'ch1',title:'陇原春色随手拍'}",
                com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean.class));
        try {
            File[] files = videoAndCover();
            Activity form = openForm(files[0], files[1]);
            ((EditText) form.findViewById(R.id.ed_file_name)).setText("油菜花开了");
            assertTrue(form.findViewById(R.id.tv_save).performClick());
            awaitValue("the server to hold the pai", () -> clipTitled("油菜花开了"));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        }
        // Runs after the sticky event is cleared; the challenge page, opened by id ch1, must list
        // the new title.
        ARouter.getInstance().build("/subscribe/ChallengeMoreVideoActivity").withString("id", "ch1").navigation(app);
        awaitShown(openStarted(), "油菜花开了");
    }

    /** The form stops before any upload without a title, and for a landscape video without a chosen cover. */
    @Test
    public void withoutATitleOrALandscapeCoverNothingIsUploaded() throws Exception {
        File[] files = videoAndCover();
        Activity form = openForm(files[0], files[1]);
        // Save is tapped with no title; this must not upload.
        assertTrue(form.findViewById(R.id.tv_save).performClick());

        Bundle landscape = new Bundle();
        landscape.putString(ShortVideoCommitActivity.FILE_PATH, files[0].getPath());
        landscape.putString(ShortVideoCommitActivity.COVER_IMAGE_PATH, files[1].getPath());
        landscape.putFloat(ShortVideoCommitActivity.WH_RADIO, 1.78f);
        ARouter.getInstance().build("/al/shortVideoActivity").withBundle("bundle", landscape).navigation(app);
        Activity wide = openStarted();
        ((EditText) wide.findViewById(R.id.ed_file_name)).setText("黄河边的清晨");
        assertTrue(wide.findViewById(R.id.tv_save).performClick());

        // The real sleep lets background work run, then the main looper is advanced 500 ms. Any
        // upload the form had started would by then be in the request log.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The log is printed as the failure message if an upload call appears.
        assertTrue(host.server.requests().toString(), host.server.requests().stream().noneMatch(r -> r.contains("uploadFile") || r.contains("getUploadInfo")));
        // The latest toast comes from the landscape form, which needs a chosen cover.
        assertEquals("请选择视频封面", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The device's videos (the media store) in the file list; a tap hands that file to the publish form. */
    @Test
    public void theFileListShowsTheDevicesVideosAndATapOpensTheFormForIt() throws Exception {
        File video = videoAndCover()[0];
        // Static, so the provider that Robolectric creates reads the path set here.
        DeviceVideos.path = video.getPath();
        // Registers the fake provider under the "media" authority, so the file list's media-store
        // queries reach it.
        org.robolectric.Robolectric.setupContentProvider(DeviceVideos.class, "media");
        ARouter.getInstance().build("/al/UploadFileActivity").withInt("file_type", 1).navigation(app);
        Activity list = openStarted();
        androidx.recyclerview.widget.RecyclerView files = list.findViewById(R.id.recycler_file_list);
        shadowOf(Looper.getMainLooper()).idle();
        // One list row per provider row.
        assertEquals(1, files.getAdapter().getItemCount());
        java.util.ArrayList<View> duration = new java.util.ArrayList<>();
        // The provider's duration of 65 000 ms is 65 s, shown as 01:05.
        files.findViewsWithText(duration, "01:05", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, duration.size());

        files.getChildAt(0).performClick();
        // The tap starts the form with a bundle holding the chosen file's path.
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortVideoCommitActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(video.getPath(), form.getBundleExtra("bundle").getString(ShortVideoCommitActivity.FILE_PATH));
    }

    /** The editor's music list (the recorder is a stand-in, the list is not): the server's hot songs after "no music". */
    @Test
    public void theMusicListShowsTheServersHotSongs() throws Exception {
        // A plain FragmentActivity is enough to host the music view.
        FragmentActivity editor = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.aliyun.svideo.music.music.HotMusicChooseView music = new com.aliyun.svideo.music.music.HotMusicChooseView(editor);
        editor.setContentView(music);
        androidx.recyclerview.widget.RecyclerView songs = music.findViewById(R.id.rv_hot_music);
        await("the songs", () -> {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            songs.findViewsWithText(found, "陇上春色", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Three items: the "no music" entry followed by the server's two songs.
        assertEquals("no music, then the two songs", 3, songs.getAdapter().getItemCount());
    }

    /** The device's media store with one video in it. */
    public static class DeviceVideos extends android.content.ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row's four values fill the requested columns in order: path, display name, a
            // third value, and the 65 000 ms duration. The query is therefore expected to ask for
            // exactly four columns.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            cursor.addRow(new Object[]{path, "clip.mp4", 1_715_000_000L, 65_000L});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A portrait video opened without a cover: a frame of the video is written and goes up as the pai's cover. */
    @Test
    public void aPortraitVideoWithoutACoverSendsAFrameOfItAsTheCover() throws Exception {
        String video = videoAndCover()[0].getPath();
        // Registers metadata for this file: 320 wide, 240 high, 2000 ms long.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame is registered at 1 000 000 µs, which is 1 s, half of the 2000 ms duration.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video, 1_000_000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        Bundle bundle = new Bundle();
        bundle.putString(ShortVideoCommitActivity.FILE_PATH, video);
        ARouter.getInstance().build("/al/shortVideoActivity").withBundle("bundle", bundle).navigation(app);
        Activity form = openStarted();
        ((EditText) form.findViewById(R.id.ed_file_name)).setText("麦积山的云");
        assertTrue(form.findViewById(R.id.tv_save).performClick());

        JsonObject clip = awaitValue("the server to hold the pai", () -> clipTitled("麦积山的云"));
        // The stored cover name must end in "_temp.jpg", the frame the form wrote from the video.
        assertTrue(clip.toString(), clip.get("coverImg").getAsString().endsWith("_temp.jpg"));
    }

    /** A portrait video opened without a cover whose frame can't be read: the form opens without a cover. */
    @Test
    public void aPortraitVideoWithoutACoverOrAFrameStillOpensTheForm() throws Exception {
        // No metadata or frame is registered for this path, so no frame can be read.
        Bundle bundle = new Bundle();
        bundle.putString(ShortVideoCommitActivity.FILE_PATH, videoAndCover()[0].getPath());
        ARouter.getInstance().build("/al/shortVideoActivity").withBundle("bundle", bundle).navigation(app);
        Activity form = openStarted();
        // The form must still open and show its title field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ed_file_name).getVisibility());
    }

    /** The music categories that can't be fetched: the list's listener is told so. */
    @Test
    public void aMusicListRequestThatFailsTellsItsListener() throws Exception {
        // With the server stopped, the category request fails.
        host.server.stop();
        AtomicBoolean told = new AtomicBoolean();
        MusicUtils.getInstance().requestCategoryList(new MusicListener() {
            @Override
            public void requestMusicListSuccess(List<MusicBeanResponse> beanResponses) {
            }

            @Override
            public void requestCategorySuccess(List<CategoryResponse> categoryResponseList) {
            }

            @Override
            public void requestFailure(String msg) {
                // Records whether the failure callback arrived on the main thread.
                told.set(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        await("the listener to be told on the main thread", told::get);
    }
}
