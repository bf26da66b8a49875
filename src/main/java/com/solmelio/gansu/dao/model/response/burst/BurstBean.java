/*
 * Parcelable row of a news-tip list: four strings and an int state, parcelled field by field in
 * one order.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news tip in the user's list; state 1 is pending.
 */
public class BurstBean implements Parcelable {
    private String id;
    private String title;
    private String createtime;
    private String area;
    /**
     * Passed through as read; values other than 1 get no special handling here.
     */
    private int state;

    public BurstBean() {
    }

    /**
     * Reads id, title, createtime, area and then state, the exact order writeToParcel writes them
     * in; a mismatch would shift every later string.
     */
    protected BurstBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        createtime = in.readString();
        area = in.readString();
        state = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getArea() {
        return area;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(createtime);
        dest.writeString(area);
        dest.writeInt(state);
    }

    public static final Parcelable.Creator<BurstBean> CREATOR = new Parcelable.Creator<BurstBean>() {
        @Override
        public BurstBean createFromParcel(Parcel source) {
            return new BurstBean(source);
        }

        @Override
        public BurstBean[] newArray(int size) {
            return new BurstBean[size];
        }
    };
}
