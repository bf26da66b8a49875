/*
 * Holds two font settings for the bottom bar, one for the resting state and one for the active
 * state, and moves them through a Parcel. writeToParcel and the Parcel constructor keep the same
 * order: defaultFont first, then activeFont.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FootNavFont implements Parcelable {
    private String defaultFont;
    private String activeFont;

    public FootNavFont() {
    }

    public String getDefaultFont() {
        return defaultFont;
    }

    public String getActiveFont() {
        return activeFont;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultFont);
        dest.writeString(this.activeFont);
    }

    /**
     * Reads the two strings in write order. A null written by writeToParcel reads back as null.
     */
    protected FootNavFont(Parcel in) {
        this.defaultFont = in.readString();
        this.activeFont = in.readString();
    }

    /**
     * Parcel looks up this static field named CREATOR to rebuild instances. newArray only
     * allocates, so every slot starts null.
     */
    public static final Creator<FootNavFont> CREATOR = new Creator<FootNavFont>() {
        @Override
        public FootNavFont createFromParcel(Parcel source) {
            return new FootNavFont(source);
        }

        @Override
        public FootNavFont[] newArray(int size) {
            return new FootNavFont[size];
        }
    };
}
