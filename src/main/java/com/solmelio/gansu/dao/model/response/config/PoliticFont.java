/*
 * Holds a pair of tab colours, one for the default tab and one for the active tab, and passes them
 * through a Parcel as two strings in that order.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliticFont implements Parcelable {
    private String tabDefaultColor;
    private String tabActiveColor;

    public PoliticFont() {
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public String getTabActiveColor() {
        return tabActiveColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabActiveColor);
    }

    /**
     * Reads tabDefaultColor before tabActiveColor to match writeToParcel. The Parcel holds no
     * names, so reversing these reads would swap the two colours without error.
     */
    protected PoliticFont(Parcel in) {
        this.tabDefaultColor = in.readString();
        this.tabActiveColor = in.readString();
    }

    /**
     * Static CREATOR that Parcel uses to rebuild the colour pair.
     */
    public static final Creator<PoliticFont> CREATOR = new Creator<PoliticFont>() {
        @Override
        public PoliticFont createFromParcel(Parcel source) {
            return new PoliticFont(source);
        }

        @Override
        public PoliticFont[] newArray(int size) {
            return new PoliticFont[size];
        }
    };
}
