/*
 * Read-only Parcelable with five string fields and getters. The parcel constructor and
 * writeToParcel handle them in one fixed order: id, title, coverImg, playBackUrl, createtime.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a channel's programme guide, with its play-back address.
 */
public class EPGBean implements Parcelable {
    private String id;
    private String title;
    private String coverImg;
    private String playBackUrl;
    /**
     * Kept as the string received; nothing in this class parses it into a date or time.
     */
    private String createtime;

    public EPGBean() {
    }

    protected EPGBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        coverImg = in.readString();
        playBackUrl = in.readString();
        // Reads follow exactly the order writeToParcel writes, since a Parcel has no field names
        // and a swap would shift every later value.
        createtime = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(coverImg);
        dest.writeString(playBackUrl);
        dest.writeString(createtime);
    }

    public static final Parcelable.Creator<EPGBean> CREATOR = new Parcelable.Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel source) {
            return new EPGBean(source);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
