/*
 * Process-wide store, reached through the static accessors, for playback state shared between
 * screens. It holds the content or live id, a resume position, a detail JSON path, a selected
 * position and several radio/TV beans. Every field is a plain getter/setter pair with no
 * synchronisation or persistence. Values therefore last only as long as the application object and
 * are read back exactly as last written.
 */
package com.solmelio.gansu.core;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

/**
 * Holds what the floating player carries between screens: the content or live item it plays, the
 * position to resume from and the radio/TV beans that reopen its page.
 */
public class CoreApplication extends BaseApplication {
    private String contentId;
    private String currentLiveId;
    /**
     * Zero means playback starts from the beginning, which is the value removeMsg restores.
     */
    private long currentPosition;
    private String detailJsonPath;
    private int rftOutLiveSelectPos;
    private RTFLiveBean rtfLiveBean;
    private RtfChannelBean rtfChannelBean;
    private RadioTelevisionBean radioTelevisionBean;
    private VodProgramBean vodProgramBean;

    /**
     * The cast holds only while the running application object is a CoreApplication or a subclass;
     * otherwise it throws ClassCastException.
     */
    public static CoreApplication instance() {
        return (CoreApplication) BaseApplication.instance();
    }

    /**
     * Returns the same object as instance(), under a second name for callers.
     */
    public static CoreApplication getGsInstance() {
        return instance();
    }

    /**
     * Forgets the floating player's item and position, so the next page starts its own playback
     * from the beginning.
     */
    public void removeMsg() {
        // Only these three fields are reset. The path, rftOutLiveSelectPos and the beans keep
        // their last values, so a caller that needs them cleared must set them itself.
        contentId = null;
        currentLiveId = null;
        currentPosition = 0;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCurrentLiveId() {
        return currentLiveId;
    }

    public void setCurrentLiveId(String currentLiveId) {
        this.currentLiveId = currentLiveId;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public int getRftOutLiveSelectPos() {
        return rftOutLiveSelectPos;
    }

    public void setRftOutLiveSelectPos(int rftOutLiveSelectPos) {
        this.rftOutLiveSelectPos = rftOutLiveSelectPos;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public RtfChannelBean getRtfChannelBean() {
        return rtfChannelBean;
    }

    public void setRtfChannelBean(RtfChannelBean rtfChannelBean) {
        this.rtfChannelBean = rtfChannelBean;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
