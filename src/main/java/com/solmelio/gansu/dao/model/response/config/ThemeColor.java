/*
 * Parcels a code string and a colour string, code first and color second, on both the write and
 * the read side.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Main colour of the theme: a theme code and its colour.
 */
public class ThemeColor implements Parcelable {
    private String code;
    private String color;

    public ThemeColor() {
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.color);
    }

    /**
     * Mirrors writeToParcel. No parsing happens here, so color stays the raw text it was given,
     * and any caller that turns it into a colour value must handle null or malformed text itself.
     */
    protected ThemeColor(Parcel in) {
        this.code = in.readString();
        this.color = in.readString();
    }

    public static final Creator<ThemeColor> CREATOR = new Creator<ThemeColor>() {
        @Override
        public ThemeColor createFromParcel(Parcel source) {
            return new ThemeColor(source);
        }

        @Override
        public ThemeColor[] newArray(int size) {
            return new ThemeColor[size];
        }
    };
}
