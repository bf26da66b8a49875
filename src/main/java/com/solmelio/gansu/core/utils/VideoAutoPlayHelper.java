package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Auto-play for video lists: the pages report the visible item range [first, last) while
 * scrolling, and when scrolling stops the first visible player (view id playViewId) whose centre
 * lies between rangeTop and rangeBottom on screen starts, unless it is already playing.
 */
public class VideoAutoPlayHelper {
    private final int playViewId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int lastVisible;

    public VideoAutoPlayHelper(int playViewId, int rangeTop, int rangeBottom) {
        this.playViewId = playViewId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScroll(int firstVisible, int lastVisible) {
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
    }

    /**
     * For a list inside a scroll view, whose items all stay laid out: only the end moves.
     */
    public void onScroll(int lastVisible, Context context) {
        this.lastVisible = lastVisible;
    }

    public void onVisibleRangeChanged(int firstVisible, int lastVisible) {
        onScroll(firstVisible, lastVisible);
    }

    public void updateVisibleRange(int firstVisible, int lastVisible) {
        onScroll(firstVisible, lastVisible);
    }

    public void setVisibleRange(int firstVisible, int lastVisible) {
        onScroll(firstVisible, lastVisible);
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo(recyclerView);
        }
    }

    public void onScrollState(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(recyclerView, newState);
    }

    public void handleScrollState(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(recyclerView, newState);
    }

    private void playVisibleVideo(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int[] location = new int[2];
        for (int i = firstVisible; i < lastVisible; i++) {
            View item = manager.findViewByPosition(i);
            View player = item == null ? null : item.findViewById(playViewId);
            if (!(player instanceof StandardGSYVideoPlayer)) {
                continue;
            }
            player.getLocationOnScreen(location);
            int center = location[1] + player.getHeight() / 2;
            if (center >= rangeTop && center <= rangeBottom) {
                StandardGSYVideoPlayer video = (StandardGSYVideoPlayer) player;
                int state = video.getCurrentState();
                if (state == StandardGSYVideoPlayer.CURRENT_STATE_NORMAL
                        || state == StandardGSYVideoPlayer.CURRENT_STATE_ERROR) {
                    video.startPlayLogic();
                }
                return;
            }
        }
    }
}
