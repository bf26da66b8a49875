/*
 * Read-only Parcelable of two strings, a display name and a code, handled name first and then code
 * in both the parcel constructor and writeToParcel.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel level, shown as a tab; code selects its channels.
 */
public class RtfChannelLevelBean implements Parcelable {
    private String name;
    private String code;

    public RtfChannelLevelBean() {
    }

    protected RtfChannelLevelBean(Parcel in) {
        name = in.readString();
        // Read second, matching writeToParcel; swapping the two reads would silently exchange name
        // and code.
        code = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // 0 because neither field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public static final Parcelable.Creator<RtfChannelLevelBean> CREATOR = new Parcelable.Creator<RtfChannelLevelBean>() {
        @Override
        public RtfChannelLevelBean createFromParcel(Parcel source) {
            return new RtfChannelLevelBean(source);
        }

        @Override
        public RtfChannelLevelBean[] newArray(int size) {
            return new RtfChannelLevelBean[size];
        }
    };
}
