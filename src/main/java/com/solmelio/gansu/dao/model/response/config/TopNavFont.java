/*
 * Holds the top bar's colour set: one int that chooses how the background is drawn, and seven
 * colour strings for tabs, title, background, gradient end and search box. writeToParcel writes
 * the int first and then the strings in field order, and the Parcel constructor reads them in that
 * exact order. Each readInt and readString must stay paired with its write, because reading an int
 * where a string was written misreads every later field.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Colours of the top bar; navBgColorType 1 means a solid navBgColor, 2 and 3 a gradient from navBgColor to navBgColorTarget.
 */
public class TopNavFont implements Parcelable {
    /**
     * Stays 0 when the source gives no value, and 0 is none of the types 1, 2 or 3.
     */
    private int navBgColorType;
    private String defaultColor;
    private String activeColor;
    private String titleColor;
    private String navBgColor;
    private String navBgColorTarget;
    private String searchBgColor;
    private String searchFontColor;

    public TopNavFont() {
    }

    public int getNavBgColorType() {
        return navBgColorType;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getActiveColor() {
        return activeColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getNavBgColor() {
        return navBgColor;
    }

    public String getNavBgColorTarget() {
        return navBgColorTarget;
    }

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.navBgColorType);
        dest.writeString(this.defaultColor);
        dest.writeString(this.activeColor);
        dest.writeString(this.titleColor);
        dest.writeString(this.navBgColor);
        dest.writeString(this.navBgColorTarget);
        dest.writeString(this.searchBgColor);
        dest.writeString(this.searchFontColor);
    }

    /**
     * Reads the int first and then the seven strings, exactly as writeToParcel wrote them.
     * navBgColorTarget comes back even when the type is 1 and it is not needed.
     */
    protected TopNavFont(Parcel in) {
        this.navBgColorType = in.readInt();
        this.defaultColor = in.readString();
        this.activeColor = in.readString();
        this.titleColor = in.readString();
        this.navBgColor = in.readString();
        this.navBgColorTarget = in.readString();
        this.searchBgColor = in.readString();
        this.searchFontColor = in.readString();
    }

    public static final Creator<TopNavFont> CREATOR = new Creator<TopNavFont>() {
        @Override
        public TopNavFont createFromParcel(Parcel source) {
            return new TopNavFont(source);
        }

        @Override
        public TopNavFont[] newArray(int size) {
            return new TopNavFont[size];
        }
    };
}
