package com.solmelio.gansu.core.widget.media;

import android.content.Context;

/**
 * 后台广播节目播放器：takes over a programme's playback when its page closes, kept by MediaPlayerManager until a
 * page takes it back.
 */
public class RadioProgramListPlayer extends PdmiRadioPlayer {

    public RadioProgramListPlayer(Context context) {
        super(context);
    }
}
