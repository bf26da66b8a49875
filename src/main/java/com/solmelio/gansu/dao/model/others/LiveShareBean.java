/*
 * Mutable holder for the title, link and picture a live page shares, plus the Umeng SHARE_MEDIA
 * value that names the target platform. Callers fill it through setters and read it back when
 * sharing.
 */
package com.solmelio.gansu.dao.model.others;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What a live page shares and to which platform.
 */
public class LiveShareBean {

    private String shareTitle;

    private String shareUrl;

    private String sharePic;

    /**
     * Stays null until setShareMedia is called.
     */
    private SHARE_MEDIA shareMedia;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }
}
