/*
 * Holds the default and active tab colours plus a detailVoicePlay string, and passes them through
 * a Parcel in the order tabDefaultColor, tabActiveColor, detailVoicePlay. It shares its first two
 * fields with PoliticFont and WeMediaFont, but each class has its own CREATOR, so a parcel written
 * by one class must be read by the same class.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class RftFont implements Parcelable {
    private String tabDefaultColor;
    private String tabActiveColor;
    private String detailVoicePlay;

    public RftFont() {
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public String getTabActiveColor() {
        return tabActiveColor;
    }

    public String getDetailVoicePlay() {
        return detailVoicePlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabActiveColor);
        dest.writeString(this.detailVoicePlay);
    }

    /**
     * Reads the three strings in write order; a null written for any of them reads back as null.
     */
    protected RftFont(Parcel in) {
        this.tabDefaultColor = in.readString();
        this.tabActiveColor = in.readString();
        this.detailVoicePlay = in.readString();
    }

    public static final Creator<RftFont> CREATOR = new Creator<RftFont>() {
        @Override
        public RftFont createFromParcel(Parcel source) {
            return new RftFont(source);
        }

        @Override
        public RftFont[] newArray(int size) {
            return new RftFont[size];
        }
    };
}
