/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so an instance round-trips as a new empty object.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelSubscribeFont implements Parcelable {

    public ChannelSubscribeFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Kept empty to match the constructor; a field added later needs a write here and a read
     * there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ChannelSubscribeFont(Parcel in) {
    }

    public static final Creator<ChannelSubscribeFont> CREATOR = new Creator<ChannelSubscribeFont>() {
        @Override
        public ChannelSubscribeFont createFromParcel(Parcel source) {
            return new ChannelSubscribeFont(source);
        }

        @Override
        public ChannelSubscribeFont[] newArray(int size) {
            return new ChannelSubscribeFont[size];
        }
    };
}
