/*
 * Carries one live stream's details (channel and program names, cover images, url, share url, sort
 * and type values and an audio-background flag) with getters and setters, and moves them through
 * Android Parcels. writeToParcel and the protected constructor, reached through CREATOR, write and
 * read the 14 fields in declaration order. getUrl is the only accessor that alters a value: it
 * turns a null url into an empty string.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 直播 简介 url
 */

public class RTFLiveBean implements Parcelable {

    private String channelName;
    private String code;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String siteId;
    private String title;
    private int sort;
    private int type;
    private String url;
    private String liveProgramName;
    private String shareUrl;
    private int isPlayAudioBackground;

    /**
     * Leaves strings null and ints 0; getUrl still returns "" for such an instance.
     */
    public RTFLiveBean() {
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCode() {
        return code;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        // Callers never receive null from getUrl. A url that is null or was never set yields "",
        // so callers can test it with isEmpty without a null guard, while the field itself stays
        // null.
        if (url == null) {
            return "";
        }
        return url;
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

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelName);
        dest.writeString(this.code);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.siteId);
        dest.writeString(this.title);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.isPlayAudioBackground);
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, then sort and type as ints,
     * then three strings, and isPlayAudioBackground last. Moving or adding a field in one method
     * but not the other shifts every value after it.
     */
    protected RTFLiveBean(Parcel in) {
        this.channelName = in.readString();
        this.code = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.title = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.liveProgramName = in.readString();
        this.shareUrl = in.readString();
        this.isPlayAudioBackground = in.readInt();
    }

    /**
     * The Android framework looks up this static field by name. createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<RTFLiveBean> CREATOR = new Parcelable.Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel source) {
            return new RTFLiveBean(source);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };
}
