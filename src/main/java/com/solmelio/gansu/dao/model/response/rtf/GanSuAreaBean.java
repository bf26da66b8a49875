/*
 * Read-only Parcelable pairing a string id with a name; both the parcel constructor and
 * writeToParcel handle id first, then name.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An area (city) of the province.
 */
public class GanSuAreaBean implements Parcelable {
    private String id;
    private String name;

    public GanSuAreaBean() {
    }

    protected GanSuAreaBean(Parcel in) {
        id = in.readString();
        // Read after id because writeToParcel writes id first; a null written string reads back as
        // null.
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 because neither field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<GanSuAreaBean> CREATOR = new Parcelable.Creator<GanSuAreaBean>() {
        @Override
        public GanSuAreaBean createFromParcel(Parcel source) {
            return new GanSuAreaBean(source);
        }

        @Override
        public GanSuAreaBean[] newArray(int size) {
            return new GanSuAreaBean[size];
        }
    };
}
