/*
 * A voice message bar built on StandardGSYVideoPlayer with its own layout. It plays through the
 * app-wide MediaPlayerManager rather than its own manager, and setData writes the length into the
 * bar.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * 语音条播放器：a voice message bar showing its length; plays on the shared player.
 */
public class PdmiRecordPlayer extends StandardGSYVideoPlayer {

    public PdmiRecordPlayer(Context context) {
        super(context);
    }

    public PdmiRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_record;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The shared manager is initialised with the application context, not the view's, each
        // time this player asks for it.
        MediaPlayerManager.getInstance().init(getContext().getApplicationContext());
        return MediaPlayerManager.getInstance();
    }

    /**
     * 语音时长（秒）
     */
    public void setData(int duration) {
        TextView durationView = findViewById(R.id.tv_record_duration);
        // The seconds are followed by a double-quote mark, so 15 shows as 15".
        durationView.setText(duration + "\"");
    }
}
