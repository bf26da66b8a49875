package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 小窗播放器：the player inside the floating window. It plays on from the position the page left, keeps the item
 * and its position in CoreApplication so the page can take over again, opens the item's page from its open
 * button and stops and closes the window from its close button.
 */
public class FloatPlayerView extends FrameLayout {
    private final FloatVideoPlayer videoPlayer;
    private String contentId;
    private int contentType;
    private String title;

    public FloatPlayerView(Context context) {
        super(context);
        videoPlayer = new FloatVideoPlayer(context);
        addView(videoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoPlayer.floatHiddenView.setOnClickListener(v -> openPage());
        videoPlayer.findViewById(R.id.float_close).setOnClickListener(v -> close());
    }

    public FloatVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * 开始小窗播放
     *
     * @param contentType the item's content type, or the radio/TV page type (1001 live, 1002 on demand, 1003
     *                    programme list), that reopens its page
     */
    public void setUp(String url, String id, int contentType, String title, long position, boolean live) {
        this.contentId = id;
        this.contentType = contentType;
        this.title = title;
        CoreApplication.instance().setContentId(id);
        CoreApplication.instance().setCurrentPosition(position);
        videoPlayer.setLive(live);
        videoPlayer.setUp(url, false, title);
        videoPlayer.setSeekOnStart(position);
        videoPlayer.startPlayLogic();
    }

    public void setUpPlayer(String url, String id, int contentType, String title, long position, boolean live) {
        setUp(url, id, contentType, title, position, live);
    }

    public void startPlay(String url, String id, int contentType, String title, long position, boolean live) {
        setUp(url, id, contentType, title, position, live);
    }

    public void setVideoInfo(String url, String id, int contentType, String title, long position, boolean live) {
        setUp(url, id, contentType, title, position, live);
    }

    public void setVideoInfo(String url, String id, int contentType, String title, long position) {
        setUp(url, id, contentType, title, position, false);
    }

    public void setPlayInfo(String url, String id, int contentType, String title, long position) {
        setUp(url, id, contentType, title, position, false);
    }

    public void setData(String url, String id, int contentType, String title, long position) {
        setUp(url, id, contentType, title, position, false);
    }

    /**
     * 水印，按小窗宽度换算
     */
    public void setWaterIcon(String widgetCfg, String watermark) {
        post(() -> videoPlayer.setWaterIcon(widgetCfg, watermark, getWidth()));
    }

    public void setWatermark(String widgetCfg, String watermark) {
        setWaterIcon(widgetCfg, watermark);
    }

    /**
     * 回到详情页：the page resumes from the position kept in CoreApplication, then the window goes.
     */
    private void openPage() {
        NewsItemBean item = new NewsItemBean(contentId, contentType);
        item.setTitle(title);
        AppRouter.openNewsDetail(item, null, false, false);
        MediaPlayerManager.releaseAllVideos();
        FloatWindowManager.dismiss();
    }

    private void close() {
        MediaPlayerManager.releaseAllVideos();
        CoreApplication.instance().removeMsg();
        FloatWindowManager.dismiss();
    }

    /**
     * The video player of the floating window, with an open-page button (floatHiddenView) and a close button.
     */
    public static class FloatVideoPlayer extends PdmiVideoPlayer {
        public View floatHiddenView;

        public FloatVideoPlayer(Context context) {
            super(context);
        }

        public FloatVideoPlayer(Context context, Boolean fullFlag) {
            super(context, fullFlag);
        }

        @Override
        protected void init(Context context) {
            super.init(context);
            floatHiddenView = findViewById(R.id.float_open);
            getTitleTextView().setVisibility(GONE);
            getBackButton().setVisibility(GONE);
            hideFullscreenButton();
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_float_player;
        }

        /**
         * A page player that starts hides the floating window; this one keeps its own window showing.
         */
        @Override
        public void setStateAndUi(int state) {
            boolean shown = FloatWindowManager.isShowing();
            super.setStateAndUi(state);
            if (shown && !FloatWindowManager.isShowing()) {
                FloatWindowManager.setShown(true);
            }
        }

        @Override
        protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
            super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
            if (currentTime > 0) {
                CoreApplication.instance().setCurrentPosition(currentTime);
            }
        }
    }
}
