/*
 * Request parameters for an upload of app and device details: platform and app ids, app name and
 * version, device id, OS name, market, phone vendor and a collect time, all strings on top of the
 * UarBaseParams fields. Setters fill the fields one by one. writeToParcel and the Parcel
 * constructor carry them in one shared order after the superclass fields.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class FristUpLoadInfoParams extends UarBaseParams {

    public String platformId;
    public String appId;
    public String appName;
    public String version;
    public String devId;
    public String osName;
    public String market;
    public String phoneVendor;//手机厂商
    /**
     * Stored as a String; no format is applied here.
     */
    public String collectTime;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setPhoneVendor(String phoneVendor) {
        this.phoneVendor = phoneVendor;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getDevId() {
        return devId;
    }

    public String getMarket() {
        return market;
    }

    public String getOsName() {
        return osName;
    }

    public String getPhoneVendor() {
        return phoneVendor;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, so the Parcel constructor can pass the same stream to
        // super(in).
        super.writeToParcel(dest, flags);
        // The order is platformId, appId, appName, version, devId, osName, market, phoneVendor,
        // collectTime, and the Parcel constructor reads the same sequence.
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.version);
        dest.writeString(this.devId);
        dest.writeString(this.osName);
        dest.writeString(this.market);
        dest.writeString(this.phoneVendor);
        dest.writeString(this.collectTime);
    }

    /**
     * Fields stay null until set; the setter for appId sits at the end of the class.
     */
    public FristUpLoadInfoParams() {
    }

    public String getVersion() {
        return version;
    }

    /**
     * Mirrors writeToParcel. A field added to only one side would shift every later string, for
     * example market reading the phone vendor.
     */
    public FristUpLoadInfoParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.appName = in.readString();
        this.version = in.readString();
        this.devId = in.readString();
        this.osName = in.readString();
        this.market = in.readString();
        this.phoneVendor = in.readString();
        this.collectTime = in.readString();
    }

    public static final Creator<FristUpLoadInfoParams> CREATOR = new Creator<FristUpLoadInfoParams>() {
        @Override
        public FristUpLoadInfoParams createFromParcel(Parcel source) {
            return new FristUpLoadInfoParams(source);
        }

        @Override
        public FristUpLoadInfoParams[] newArray(int size) {
            return new FristUpLoadInfoParams[size];
        }
    };

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
