/*
 * Opens video 301's page, shrinks its player into the floating window, then taps the window's open
 * button and checks that the same video's page starts again. The window is reached through the
 * manager's private "root" field. The window and the players are global, so they are torn down
 * after each test.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.awaitText;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.news.DetailPagesTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.news.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** The floating player that a video page leaves when the user shrinks it. */
@RunWith(RobolectricTestRunner.class)
public class FloatPlayerTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    /**
     * The float window and the video players outlive the activity, so both are closed here or the
     * next test would find them.
     */
    @After
    public void closeTheWindow() {
        FloatWindowManager.destroy();
        MediaPlayerManager.releaseAllVideos();
    }

    @Test
    public void theFloatingPlayersOpenButtonOpensItsVideoPageAgain() throws Exception {
        Activity video = openDetail(host.server, "301");
        awaitText(video.findViewById(R.id.tv_title), "视频：航拍黄河石林");
        // Overlay permission must be granted before shrinking, or no floating window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        tap(((PdmiVideoPlayer) video.findViewById(R.id.videoPlayer)).getmIvShowSmall());
        assertTrue(FloatWindowManager.isShowing());
        // Shrinking hands the video to the floating window and closes the page.
        assertTrue(video.isFinishing());

        View window = ReflectionHelpers.getField(FloatWindowManager.get(), "root");
        tap(window.findViewById(R.id.float_open));
        Activity again = openStarted();
        assertTrue(again instanceof VideoDetailActivity);
        // The page is reopened for the same news: the intent's "data" extra carries item 301.
        assertEquals("301", ((NewsItemBean) again.getIntent().getParcelableExtra("data")).getId());
    }
}
