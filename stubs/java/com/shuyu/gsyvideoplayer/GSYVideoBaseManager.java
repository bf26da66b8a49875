// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (not served here): the one shared media player behind the
// video views, played through android.media.MediaPlayer. The view playing now is the listener; a view that
// handed its playback to a full-screen copy is the last listener. A full-screen copy sits in the activity's
// content under FULLSCREEN_ID, a small-window copy under SMALL_ID.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    /**
     * These ids come from View.generateViewId when the class loads, whereas the library's
     * GSYVideoManager uses fixed resource ids for its full-screen and small-window views.
     */
    public static final int FULLSCREEN_ID = View.generateViewId();
    public static final int SMALL_ID = View.generateViewId();

    protected Context context;
    /**
     * This is a plain android.media.MediaPlayer, whereas the library gets its player through
     * PlayerFactory, with IjkPlayer as the default.
     */
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean needMute;
    private int bufferedPercentage;
    private int currentVideoWidth;
    private int currentVideoHeight;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Drops any earlier playback and prepares url; the listener hears onPrepared, then calls start(). */
    @Override
    public void prepare(String url, Map<String, String> header, boolean loop) {
        // This runs on the caller's thread and takes no speed or cache settings, whereas the
        // library passes prepare to its own handler thread and accepts both.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            setNeedMute(needMute);
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onAutoCompletion();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            bufferedPercentage = percent;
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onBufferingUpdate(percent);
        });
        player.setOnSeekCompleteListener(mp -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onSeekComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            notifyError(what, extra);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onInfo(what, extra);
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            currentVideoWidth = width;
            currentVideoHeight = height;
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onVideoSizeChanged();
        });
        try {
            player.setDataSource(context, Uri.parse(url), header);
            player.prepareAsync();
        } catch (Exception e) {
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void notifyError(int what, int extra) {
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onError(what, extra);
    }

    @Override
    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (prepared) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        bufferedPercentage = 0;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
    }
}
