/*
 * Holds two display settings for the news list, the esMatchFont text and the detail button colour,
 * and moves them through a Parcel. The Parcel constructor reads esMatchFont and then
 * detailBtnColor, the order writeToParcel writes them, and both stay null when unset.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsListFont implements Parcelable {
    private String esMatchFont;
    private String detailBtnColor;

    public NewsListFont() {
    }

    public String getEsMatchFont() {
        return esMatchFont;
    }

    public String getDetailBtnColor() {
        return detailBtnColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.esMatchFont);
        dest.writeString(this.detailBtnColor);
    }

    protected NewsListFont(Parcel in) {
        this.esMatchFont = in.readString();
        this.detailBtnColor = in.readString();
    }

    /**
     * Parcel finds this static field by the name CREATOR when rebuilding. newArray only allocates
     * an array whose slots are all null.
     */
    public static final Creator<NewsListFont> CREATOR = new Creator<NewsListFont>() {
        @Override
        public NewsListFont createFromParcel(Parcel source) {
            return new NewsListFont(source);
        }

        @Override
        public NewsListFont[] newArray(int size) {
            return new NewsListFont[size];
        }
    };
}
