/*
 * Describes one e-paper issue by four strings: id, name, link and image. It moves them through a
 * Parcel in a fixed order.
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One issue of the e-paper.
 */
public class LastPeriodBean implements Parcelable {
    private String id;
    private String name;
    private String url;
    private String periodImg;

    public LastPeriodBean() {
    }

    public String getId() {
        return id;
    }

    /**
     * id, name and url can be changed after construction. periodImg has no setter here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, url, periodImg. The Parcel constructor reads them in the
        // same order, and a null string comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.periodImg);
    }

    protected LastPeriodBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.periodImg = in.readString();
    }

    public static final Creator<LastPeriodBean> CREATOR = new Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel source) {
            return new LastPeriodBean(source);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}
