/*
 * A one-shot pre-draw hook on the first row's container. On the first frame it clears the
 * adapter's auto-play flag, attaches the saved player and prepares the row's player, then posts a
 * PlayStartTask to start playback.
 */
package com.solmelio.gansu.core.holder;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.solmelio.gansu.core.utils.VideoPlayerManager;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final VideoSwitchListHolder holder;
    final FrameLayout layout;
    final int position;

    PreDrawListener(VideoSwitchListHolder holder, FrameLayout layout, int position) {
        this.holder = holder;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so that it runs once per registration. Returning true lets the frame draw.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        if (holder.videoPlayer != null && holder.getAdapter().isAutoPlay()) {
            holder.getAdapter().setAutoPlay(false);
            VideoPlayerManager.attachSavedPlayer(holder.videoPlayer);
            holder.videoPlayer.preparePlayer();

            holder.videoPlayer.post(new PlayStartTask(this));
        }

        return true;
    }
}
