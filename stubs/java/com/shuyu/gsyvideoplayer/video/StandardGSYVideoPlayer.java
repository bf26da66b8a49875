// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served here). So far only the view itself is
// needed; playback through android.media.MediaPlayer comes with the parts that play video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
