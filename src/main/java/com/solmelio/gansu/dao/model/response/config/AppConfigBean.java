/*
 * Parcels a BaseResponse reply followed by one nested AppTheme, which is written with its class
 * name and read back with AppTheme's class loader.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Reply of getClienttplData: the app theme under "json".
 */
public class AppConfigBean extends BaseResponse {
    /**
     * Null unless filled in; a null value survives the parcel round trip as null.
     */
    private AppTheme json;

    public AppConfigBean() {
    }

    public AppTheme getJson() {
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, then json; the Parcel constructor reads them in that same
        // order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.json, flags);
    }

    protected AppConfigBean(Parcel in) {
        super(in);
        this.json = in.readParcelable(AppTheme.class.getClassLoader());
    }

    public static final Creator<AppConfigBean> CREATOR = new Creator<AppConfigBean>() {
        @Override
        public AppConfigBean createFromParcel(Parcel source) {
            return new AppConfigBean(source);
        }

        @Override
        public AppConfigBean[] newArray(int size) {
            return new AppConfigBean[size];
        }
    };
}
