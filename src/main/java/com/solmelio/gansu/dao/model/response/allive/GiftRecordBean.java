/*
 * Holds one gift record (id, gift name, count, user name and icon) and parcels those five fields
 * in a fixed order. Its Parcel constructor reads them back in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftRecordBean implements Parcelable {
    private String id;
    private String presentName;
    private int presentNum;
    private String userName;
    private String iconUrl;

    /**
     * Builds an empty record for filling through setters; strings start null and presentNum 0.
     */
    public GiftRecordBean() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getPresentName() {
        return presentName;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is id, presentName, presentNum, userName, iconUrl. Any change here needs the
        // same change in the constructor below.
        dest.writeString(this.id);
        dest.writeString(this.presentName);
        dest.writeInt(this.presentNum);
        dest.writeString(this.userName);
        dest.writeString(this.iconUrl);
    }

    /**
     * Reads in write order; null strings come back null, and presentNum comes back as written, for
     * example 0 when it was never set.
     */
    protected GiftRecordBean(Parcel in) {
        this.id = in.readString();
        this.presentName = in.readString();
        this.presentNum = in.readInt();
        this.userName = in.readString();
        this.iconUrl = in.readString();
    }

    /**
     * Android uses this field to unparcel records, for example as elements of a typed list.
     */
    public static final Parcelable.Creator<GiftRecordBean> CREATOR = new Parcelable.Creator<GiftRecordBean>() {
        @Override
        public GiftRecordBean createFromParcel(Parcel source) {
            return new GiftRecordBean(source);
        }

        @Override
        public GiftRecordBean[] newArray(int size) {
            return new GiftRecordBean[size];
        }
    };
}
