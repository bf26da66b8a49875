/*
 * Carries a reporter's name and media account id as two strings, and moves them through a Parcel
 * in a fixed order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reporter of an article.
 */
public class ReporterArrBean implements Parcelable {
    private String name;
    private String reporterMediaId;

    public ReporterArrBean() {
    }

    public String getName() {
        return name;
    }

    /** The reporter's media account, or empty when there is none. */
    public String getReporterMediaId() {
        return reporterMediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes before the media id. The Parcel constructor must read them in this same
        // order, or the two values come back swapped.
        dest.writeString(this.name);
        dest.writeString(this.reporterMediaId);
    }

    protected ReporterArrBean(Parcel in) {
        this.name = in.readString();
        this.reporterMediaId = in.readString();
    }

    public static final Creator<ReporterArrBean> CREATOR = new Creator<ReporterArrBean>() {
        @Override
        public ReporterArrBean createFromParcel(Parcel source) {
            return new ReporterArrBean(source);
        }

        @Override
        public ReporterArrBean[] newArray(int size) {
            return new ReporterArrBean[size];
        }
    };
}
