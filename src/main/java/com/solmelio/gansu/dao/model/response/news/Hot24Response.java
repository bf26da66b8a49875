/*
 * Carries one hot-list entry as read-only values and moves it through a Parcel. writeToParcel
 * writes the ten fields in a fixed order, and the protected constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the 24-hour hot list; hotContentTally 1 and 2 pick its badge.
 */
public class Hot24Response implements Parcelable {
    private String id;
    private String objectId;
    private int contentType;
    private String objectName;
    /**
     * Read through getmListPattern, whose spelling differs from the field's, so callers must use
     * that exact accessor name.
     */
    private int mListPattern;
    private String pubUrl;
    private String coverImg;
    private int hotContentTally;
    private String userName;
    private String publishTime;

    public Hot24Response() {
    }

    public String getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getHotContentTally() {
        return hotContentTally;
    }

    public String getUserName() {
        return userName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // None of the strings is null-checked. A null string is written as null, read back as
        // null, and returned unchanged by its getter.
        dest.writeString(this.id);
        dest.writeString(this.objectId);
        dest.writeInt(this.contentType);
        dest.writeString(this.objectName);
        dest.writeInt(this.mListPattern);
        dest.writeString(this.pubUrl);
        dest.writeString(this.coverImg);
        dest.writeInt(this.hotContentTally);
        dest.writeString(this.userName);
        dest.writeString(this.publishTime);
    }

    /**
     * Strings and ints are read in the written order: id, objectId, contentType, objectName,
     * mListPattern, pubUrl, coverImg, hotContentTally, userName, publishTime. Inserting a field on
     * one side only would shift every later value.
     */
    protected Hot24Response(Parcel in) {
        this.id = in.readString();
        this.objectId = in.readString();
        this.contentType = in.readInt();
        this.objectName = in.readString();
        this.mListPattern = in.readInt();
        this.pubUrl = in.readString();
        this.coverImg = in.readString();
        this.hotContentTally = in.readInt();
        this.userName = in.readString();
        this.publishTime = in.readString();
    }

    public static final Creator<Hot24Response> CREATOR = new Creator<Hot24Response>() {
        @Override
        public Hot24Response createFromParcel(Parcel source) {
            return new Hot24Response(source);
        }

        @Override
        public Hot24Response[] newArray(int size) {
            return new Hot24Response[size];
        }
    };
}
