/*
 * Parcelable pair of colour strings for the channel bar, one for the default state and one for the
 * active state, parcelled in that order.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNavFont implements Parcelable {
    private String defaultColor;
    private String activeColor;

    public ChannelNavFont() {
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getActiveColor() {
        return activeColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Colours are stored exactly as the strings given, with no parsing.
        dest.writeString(this.defaultColor);
        dest.writeString(this.activeColor);
    }

    /**
     * defaultColor is read before activeColor, the order writeToParcel uses; either one reads back
     * as null if it was written as null.
     */
    protected ChannelNavFont(Parcel in) {
        this.defaultColor = in.readString();
        this.activeColor = in.readString();
    }

    public static final Creator<ChannelNavFont> CREATOR = new Creator<ChannelNavFont>() {
        @Override
        public ChannelNavFont createFromParcel(Parcel source) {
            return new ChannelNavFont(source);
        }

        @Override
        public ChannelNavFont[] newArray(int size) {
            return new ChannelNavFont[size];
        }
    };
}
