/*
 * Parcelable holder for one attachment: two path strings, width, height and a type code, always
 * written and read in that same fixed order.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture (type 1) or video (type 2) attached to a news tip.
 */
public class BurstAttachBean implements Parcelable {
    private String path;
    private String path_s;
    private int width;
    private int height;
    private int type;

    public BurstAttachBean() {
    }

    /**
     * The read order mirrors writeToParcel; swapping the width and height reads would turn a
     * stored 640 x 480 into 480 x 640 without any error.
     */
    protected BurstAttachBean(Parcel in) {
        path = in.readString();
        path_s = in.readString();
        width = in.readInt();
        height = in.readInt();
        // type is kept as any int; only 1 and 2 are given a meaning in the class comment.
        type = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public String getPath_s() {
        return path_s;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null path or path_s is written as a null marker and reads back as null.
        dest.writeString(path);
        dest.writeString(path_s);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<BurstAttachBean> CREATOR = new Parcelable.Creator<BurstAttachBean>() {
        @Override
        public BurstAttachBean createFromParcel(Parcel source) {
            return new BurstAttachBean(source);
        }

        @Override
        public BurstAttachBean[] newArray(int size) {
            return new BurstAttachBean[size];
        }
    };
}
