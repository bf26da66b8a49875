/*
 * Holds three tab colours, the default and active colours for tabs and a default colour for list
 * tabs, and passes them through a Parcel as three strings. writeToParcel and the Parcel
 * constructor use the same order: tabDefaultColor, tabActiveColor, listTabDefaultColor.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class WeMediaFont implements Parcelable {
    private String tabDefaultColor;
    private String tabActiveColor;
    private String listTabDefaultColor;

    public WeMediaFont() {
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public String getTabActiveColor() {
        return tabActiveColor;
    }

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabActiveColor);
        dest.writeString(this.listTabDefaultColor);
    }

    /**
     * Three readString calls in write order. Since the Parcel holds no names, any reordering here
     * would shift values between the three colours.
     */
    protected WeMediaFont(Parcel in) {
        this.tabDefaultColor = in.readString();
        this.tabActiveColor = in.readString();
        this.listTabDefaultColor = in.readString();
    }

    public static final Creator<WeMediaFont> CREATOR = new Creator<WeMediaFont>() {
        @Override
        public WeMediaFont createFromParcel(Parcel source) {
            return new WeMediaFont(source);
        }

        @Override
        public WeMediaFont[] newArray(int size) {
            return new WeMediaFont[size];
        }
    };
}
