/*
 * Holds three strings for another site's app on top of the BaseResponse fields, exposed through
 * getters only. They are parcelled after the base fields as name, logo and download link, and read
 * back in that same order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The app of another site: its name, logo and download page.
 */
public class OtherSiteResult extends BaseResponse {
    private String name;
    private String logo;
    private String downloadUrl;

    public OtherSiteResult() {
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All three are strings, so a changed order would not fail at read time; it would put each
        // value into the wrong field.
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.downloadUrl);
    }

    protected OtherSiteResult(Parcel in) {
        super(in);
        this.name = in.readString();
        this.logo = in.readString();
        this.downloadUrl = in.readString();
    }

    public static final Creator<OtherSiteResult> CREATOR = new Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel source) {
            return new OtherSiteResult(source);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
