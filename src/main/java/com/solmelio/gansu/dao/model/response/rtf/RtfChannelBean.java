/*
 * Holds one channel entry (names, codes, cover images, url, share url, ordering and level values,
 * two int flags) plus two booleans, selected and autoPlay, and passes all of them through Android
 * Parcels. writeToParcel, the protected constructor used by CREATOR, and readFromParcel share one
 * field sequence that differs from declaration order. That sequence, not the field list, defines
 * the parcel format. Getters and setters store and return values without checks.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 直播列表Bean
 */

public class RtfChannelBean implements Parcelable {

    private String channelName;
    private String code;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String siteId;
    private int sort;
    private String url;
    private String liveProgramName;
    private int type;
    private String levelCode;
    private int channelLevel;
    private int isBroadcastImg;
    private String shareUrl;
    private int isPlayAudioBackground;
    /**
     * selected and autoPlay are changed only through their setters or a parcel read. They default
     * to false and are carried across parcels along with the data fields.
     */
    private boolean selected;
    private boolean autoPlay;

    public RtfChannelBean() {
    }

    public int getChannelLevel() {
        return channelLevel;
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

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    public String getLevelCode() {
        return levelCode;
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

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Refills this instance in the same sequence as the protected constructor, which is not
     * declaration order. liveProgramName is read right after sort, type after liveProgramName, and
     * url only after isBroadcastImg. Any new field must go at the same position here, in the
     * constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.channelName = in.readString();
        this.code = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.liveProgramName = in.readString();
        this.type = in.readInt();
        this.levelCode = in.readString();
        this.channelLevel = in.readInt();
        this.isBroadcastImg = in.readInt();
        this.url = in.readString();
        this.shareUrl = in.readString();
        // Each boolean is one byte, and any nonzero byte reads as true. The 1 written for true and
        // the 0 written for false therefore come back unchanged.
        this.selected = in.readByte() != 0;
        this.autoPlay = in.readByte() != 0;
        this.isPlayAudioBackground = in.readInt();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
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

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public void setIsPlayAudioBackground(int isPlayAudioBackground) {
        this.isPlayAudioBackground = isPlayAudioBackground;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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
        dest.writeInt(this.sort);
        dest.writeString(this.liveProgramName);
        dest.writeInt(this.type);
        dest.writeString(this.levelCode);
        dest.writeInt(this.channelLevel);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.url);
        dest.writeString(this.shareUrl);
        // Parcel is written here with a byte per boolean. For example, selected set to true writes
        // 1, and the read side's test 1 != 0 restores true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isPlayAudioBackground);
    }

    /**
     * Mirrors writeToParcel step for step and matches readFromParcel, so building a new instance
     * and refilling an existing one produce the same field values from the same parcel data.
     */
    protected RtfChannelBean(Parcel in) {
        this.channelName = in.readString();
        this.code = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.liveProgramName = in.readString();
        this.type = in.readInt();
        this.levelCode = in.readString();
        this.channelLevel = in.readInt();
        this.isBroadcastImg = in.readInt();
        this.url = in.readString();
        this.shareUrl = in.readString();
        this.selected = in.readByte() != 0;
        this.autoPlay = in.readByte() != 0;
        this.isPlayAudioBackground = in.readInt();
    }

    /**
     * The Android framework finds this static field by name. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<RtfChannelBean> CREATOR = new Parcelable.Creator<RtfChannelBean>() {
        @Override
        public RtfChannelBean createFromParcel(Parcel source) {
            return new RtfChannelBean(source);
        }

        @Override
        public RtfChannelBean[] newArray(int size) {
            return new RtfChannelBean[size];
        }
    };
}
