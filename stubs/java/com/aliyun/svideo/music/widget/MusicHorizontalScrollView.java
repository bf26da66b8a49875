// Stand-in for MusicHorizontalScrollView of Aliyun's short-video UI kit (not served): reports each scroll
// and, 100 ms after the last one, that scrolling stopped.
package com.aliyun.svideo.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MusicHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStop();
    }

    private ScrollViewListener listener;
    private final Runnable stopped = () -> {
        if (listener != null) {
            listener.onScrollStop();
        }
    };

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
            removeCallbacks(stopped);
            postDelayed(stopped, 100);
        }
    }
}
