/*
 * Drives PdmiVideoPlayer through ShadowMediaPlayer on a virtual clock and records the prepared,
 * auto-complete and error callbacks in order. Each test registers media info for a URL (a
 * duration, a preparation delay and optionally a scheduled error), then calls setUp and
 * startPlayLogic. It then advances the main looper by fixed amounts and checks the player state,
 * the shared manager's playing flag and the recorded events. setUp clears MediaPlayerManager and
 * tearDown releases its player and listener, because that state is process-wide.
 */
package com.solmelio.gansu.core.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.solmelio.gansu.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** PdmiVideoPlayer's state changes, driven by the shared MediaPlayer, reaching its VideoAllCallBack. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatesTest {
    /**
     * These URLs are only keys into ShadowMediaPlayer's media info.
     */
    private static final String URL = "http://video.test/clip.mp4";
    private static final String BROKEN_URL = "http://video.test/broken.mp4";

    private final List<String> events = new ArrayList<>();
    private PdmiVideoPlayer player;

    @Before
    public void setUp() {
        // the media player's events run on the virtual clock, which unpaused frames would move on by themselves
        ShadowChoreographer.setPaused(true);
        // Drops media info registered by earlier tests, so each URL behaves only as the current
        // test sets it up.
        ShadowMediaPlayer.resetStaticState();
        // the manager is process-wide: earlier tests' pages leave their players in it (the audio page's outlives it)
        MediaPlayerManager.clearAll();
        MediaPlayerManager.getInstance().setPlayer(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new PdmiVideoPlayer(activity);
        // A 640x360 size gives the player real dimensions inside a laid-out window.
        activity.setContentView(player, new FrameLayout.LayoutParams(640, 360));
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                events.add("prepared " + url);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                events.add("autoComplete " + url);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                events.add("error " + url);
            }
        });
    }

    @After
    public void tearDown() {
        MediaPlayerManager.getInstance().releaseMediaPlayer();
        MediaPlayerManager.getInstance().setListener(null);
    }

    /**
     * Advances the virtual clock by ms and runs every media event that falls due within that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void preparedPlaysThenPausesResumesAndCompletesAfterTheDuration() {
        // MediaInfo(5000, 300) describes a 5000 ms clip that becomes prepared 300 ms after prepare
        // is called.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 300));
        player.setUp(URL, false, "clip");

        player.startPlayLogic();
        assertEquals(GSYVideoView.CURRENT_STATE_PREPAREING, player.getCurrentState());
        assertTrue("nothing is prepared before the preparation delay", events.isEmpty());

        // 300 ms reaches exactly the preparation delay, after which the player is expected to be
        // playing.
        idle(300);
        assertEquals(List.of("prepared " + URL), events);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(MediaPlayerManager.getInstance().isPlaying());
        assertEquals(5000, player.getDuration());

        idle(1000);
        player.onAppPaused();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertFalse(MediaPlayerManager.getInstance().isPlaying());
        // 10 s is well past the 5 s duration, so any completion here would mean the pause did not
        // hold.
        idle(10_000);
        assertEquals("a paused player does not complete", 1, events.size());

        player.onAppResumed();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(MediaPlayerManager.getInstance().isPlaying());

        // The clip had played 1000 ms before the pause. 3000 ms more reaches 4000 ms, still short
        // of 5000, and 1100 ms more reaches 5100, past the end, so completion must fire.
        idle(3000);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        idle(1100);
        assertEquals(List.of("prepared " + URL, "autoComplete " + URL), events);
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        assertEquals(View.VISIBLE, player.getTvTotalTime().getVisibility());
        assertFalse(MediaPlayerManager.getInstance().isPlaying());
    }

    @Test
    public void anErrorDuringPlaybackReachesOnPlayErrorAndShowsTheErrorLayer() {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 100);
        // The error is scheduled 1000 ms into playback; with the 100 ms preparation delay, idling
        // 100 and then 1000 reaches it.
        info.scheduleErrorAtOffset(1000, android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BROKEN_URL), info);
        player.setUp(BROKEN_URL, false, "broken");

        player.startPlayLogic();
        idle(100);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        idle(1000);

        assertEquals(List.of("prepared " + BROKEN_URL, "error " + BROKEN_URL), events);
        assertEquals(GSYVideoView.CURRENT_STATE_ERROR, player.getCurrentState());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_error_bg).getVisibility());
        assertFalse(MediaPlayerManager.getInstance().isPlaying());
        idle(10_000);
        assertEquals("no completion follows the error", 2, events.size());
    }

    @Test
    public void aSourceThatCannotBeOpenedReachesOnPlayErrorWithoutPreparing() {
        // This URL has no media info registered, and the test expects a single error event with no
        // prepared event before it.
        player.setUp("http://video.test/unknown.mp4", false, "unknown");

        player.startPlayLogic();
        idle(10_000);

        assertEquals(List.of("error http://video.test/unknown.mp4"), events);
        assertFalse(MediaPlayerManager.getInstance().isPlaying());
    }
}
