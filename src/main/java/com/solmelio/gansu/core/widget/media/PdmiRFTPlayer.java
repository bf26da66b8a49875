package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

/**
 * 广电播放器：the radio/TV player shared by the channel, live, playback and on-demand pages (MediaPlayerManager
 * keeps one, tagged with the page that holds it). Radio shows a still cover instead of a picture.
 */
public class PdmiRFTPlayer extends PdmiVideoPlayer {
    private int pageTag;
    private String liveTitle;
    private String playbackTitle;

    public PdmiRFTPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiRFTPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdmiRFTPlayer(Context context) {
        super(context);
    }

    public int getPageTag() {
        return pageTag;
    }

    public void setPageTag(int pageTag) {
        this.pageTag = pageTag;
    }

    public void setRtfChannel(RtfChannelBean channel) {
        setTitle(channel.getChannelName());
    }

    /**
     * 直播数据；the channel name wins over the programme name when given.
     */
    public void setLiveData(RTFLiveBean liveBean, String channelName) {
        liveTitle = TextUtils.isEmpty(channelName) ? liveBean.getLiveProgramName() : channelName;
    }

    /**
     * 回看节目
     */
    public void setEpgData(EPGBean epgBean) {
        playbackTitle = epgBean.getTitle();
    }

    public void setVodProgram(VodProgramBean program) {
        setVodInfo(true, program);
        setTitle(program.getTitle());
    }

    /**
     * 直播：no seek bar or times, the live title on top.
     */
    public void updateLiveView() {
        hideTitleWidgets();
        setTitle(liveTitle);
    }

    /**
     * 回看：seek bar and times, the programme title on top.
     */
    public void updatePlaybackView() {
        showTitleWidgets();
        setTitle(playbackTitle);
    }

    /**
     * 音频直播：the cover stays on the picture area and there is no full screen.
     */
    public void prepareAudioView() {
        setAudio(true);
        hideFullscreenButton();
        getmCoverImage().setVisibility(VISIBLE);
    }

    public void initControls() {
        if (isAudioMode()) {
            hideFullscreenButton();
        } else {
            showFullscreenButton();
        }
    }

    public void loadAudioCover(String url, int placeholderResId) {
        ImageView audioCover = findViewById(R.id.audio_thumbImage);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), audioCover, url, placeholderResId, placeholderResId);
        findViewById(R.id.audio_thumb).setVisibility(VISIBLE);
    }

    public void setAudioCover(String url, int placeholderResId) {
        loadAudioCover(url, placeholderResId);
    }

    public void setVideoCover(String url, int placeholderResId) {
        loadCoverImage(url, placeholderResId);
    }

    /**
     * 停止播放：lets the shared player go when this player holds it.
     */
    public void stopPlay() {
        if (isCurrentMediaListener()) {
            MediaPlayerManager.releaseAllVideos();
        }
    }
}
