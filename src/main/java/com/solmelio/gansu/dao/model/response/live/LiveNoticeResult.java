/*
 * Holds the same two values as LiveItemBean, an id string and a NewsLiveBean, and parcels them the
 * same way: the string first, then the bean via writeParcelable with the caller's flags.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live notice: its id and the live it announces.
 */
public class LiveNoticeResult implements Parcelable {
    private String id;
    private NewsLiveBean data;

    public LiveNoticeResult() {
    }

    public String getId() {
        return id;
    }

    public NewsLiveBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.data, flags);
    }

    protected LiveNoticeResult(Parcel in) {
        this.id = in.readString();
        // Uses NewsLiveBean's class loader to resolve the class name that writeParcelable stored.
        // A null bean reads back as null.
        this.data = in.readParcelable(NewsLiveBean.class.getClassLoader());
    }

    public static final Creator<LiveNoticeResult> CREATOR = new Creator<LiveNoticeResult>() {
        @Override
        public LiveNoticeResult createFromParcel(Parcel source) {
            return new LiveNoticeResult(source);
        }

        @Override
        public LiveNoticeResult[] newArray(int size) {
            return new LiveNoticeResult[size];
        }
    };
}
