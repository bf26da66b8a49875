/*
 * Response object that carries live stream details (channel name, code, cover image, url, share
 * url, sort, type and an audio-background flag) on top of the fields of BaseResponse, and can pass
 * through Android Parcels. writeToParcel lets BaseResponse write its part first and then appends
 * the 12 fields of this class. The protected constructor reads them back in the same order, base
 * part first. Getters return stored values unchanged, so getUrl can return null here.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * desc : 返回简介和播放url
 */
public class RTFLiveInfoResult extends BaseResponse {
    private String channelName;
    private String code;
    private String coverImg;
    private String createtime;
    private String id;
    private String siteId;
    private int sort;
    private int type;
    private String url;
    private int isPlayAudioBackground;
    private String liveProgramName;
    private String shareUrl;

    public RTFLiveInfoResult() {
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getCode() {
        return this.code;
    }

    public String getCoverImg() {
        return this.coverImg;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getId() {
        return this.id;
    }

    public int getIsPlayAudioBackground() {
        return this.isPlayAudioBackground;
    }

    public String getLiveProgramName() {
        return this.liveProgramName;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public int getSort() {
        return this.sort;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPlayAudioBackground(int isPlayAudioBackground) {
        this.isPlayAudioBackground = isPlayAudioBackground;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.channelName);
        parcel.writeString(this.code);
        parcel.writeString(this.coverImg);
        parcel.writeString(this.createtime);
        parcel.writeString(this.id);
        parcel.writeString(this.siteId);
        // sort and type sit between string fields. The full sequence after the base part is six
        // strings, two ints, url, isPlayAudioBackground as an int, then two strings.
        parcel.writeInt(this.sort);
        parcel.writeInt(this.type);
        parcel.writeString(this.url);
        parcel.writeInt(this.isPlayAudioBackground);
        parcel.writeString(this.liveProgramName);
        parcel.writeString(this.shareUrl);
    }

    /**
     * Returns 0 because none of this class's fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared on this class so that unparceling through it yields a RTFLiveInfoResult with both
     * the base fields and its own fields filled.
     */
    public static final Parcelable.Creator<RTFLiveInfoResult> CREATOR = new Parcelable.Creator<RTFLiveInfoResult>() {
        public RTFLiveInfoResult createFromParcel(Parcel parcel) {
            return new RTFLiveInfoResult(parcel);
        }

        public RTFLiveInfoResult[] newArray(int size) {
            return new RTFLiveInfoResult[size];
        }
    };

    /**
     * Mirrors writeToParcel exactly: base fields through super(parcel), then channelName through
     * siteId, sort, type, url, isPlayAudioBackground, liveProgramName, shareUrl. Reordering either
     * method alone misreads every field after the change.
     */
    protected RTFLiveInfoResult(Parcel parcel) {
        super(parcel);
        this.channelName = parcel.readString();
        this.code = parcel.readString();
        this.coverImg = parcel.readString();
        this.createtime = parcel.readString();
        this.id = parcel.readString();
        this.siteId = parcel.readString();
        this.sort = parcel.readInt();
        this.type = parcel.readInt();
        this.url = parcel.readString();
        this.isPlayAudioBackground = parcel.readInt();
        this.liveProgramName = parcel.readString();
        this.shareUrl = parcel.readString();
    }
}
