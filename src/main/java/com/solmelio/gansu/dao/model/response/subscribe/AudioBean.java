/*
 * Mutable Parcelable that is built with a fromType and then given whichever source id applies. All
 * five fields are written to and read from a Parcel in one fixed order. channelCode has no setter,
 * so it is filled only by the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tells the audio detail page where it was opened from (fromType) and which list its playlist
 * comes from: a topic, a channel or a media account.
 */
public class AudioBean implements Parcelable {
    private int fromType;
    private String topicId;
    private String channelId;
    private String channelCode;
    private String mediaId;

    /**
     * Leaves fromType at 0 and every id null until the setters run.
     */
    public AudioBean() {
    }

    /**
     * Sets only fromType; topicId, channelId, channelCode and mediaId stay null until set.
     */
    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Must mirror writeToParcel: one int, then topicId, channelId, channelCode and mediaId as
     * strings. Null ids survive the round trip as null.
     */
    protected AudioBean(Parcel in) {
        this.fromType = in.readInt();
        this.topicId = in.readString();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fromType);
        dest.writeString(this.topicId);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.mediaId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AudioBean> CREATOR = new Parcelable.Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel source) {
            return new AudioBean(source);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };
}
