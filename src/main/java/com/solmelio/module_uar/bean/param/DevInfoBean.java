/*
 * Describes the device and client for upload: user type and agent, a raw id, operating system,
 * network, carrier, app version, vendor and model, all held as strings. It is Parcelable, and the
 * stream order comes from writeToParcel and the Parcel constructor, not from where the fields are
 * declared in the class.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class DevInfoBean implements Parcelable {

    /**
     * Three fields are declared here and the other seven further down after the accessors. The
     * serialized order is uaType, userAgent, rawId, then osName through deviceModel.
     */
    public String uaType;//用户类型
    public String userAgent;//User Agent 标识
    public String rawId;

    public void setPhoneVendor(String phoneVendor) {
        this.phoneVendor = phoneVendor;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public void setUaType(String uaType) {
        this.uaType = uaType;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getCarrier() {
        return carrier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getNetType() {
        return netType;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneVendor() {
        return phoneVendor;
    }

    public String getRawId() {
        return rawId;
    }

    public String getUaType() {
        return uaType;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * These seven follow rawId in the Parcel, in the same order as declared here.
     */
    public String osName;//操作系统
    public String osVersion;//操作系统版本号
    public String netType;//上网方式
    public String carrier;//运营商
    public String appVer;//用户app版本号
    public String phoneVendor;
    public String deviceModel;


    public DevInfoBean() {
    }

    /**
     * Reads the ten strings in writeToParcel's order. Since each is a String, a mismatch would not
     * throw but would put, say, the carrier into netType.
     */
    public DevInfoBean(Parcel in) {
        this.uaType = in.readString();
        this.userAgent = in.readString();
        this.rawId = in.readString();
        this.osName = in.readString();
        this.osVersion = in.readString();
        this.netType = in.readString();
        this.carrier = in.readString();
        this.appVer = in.readString();
        this.phoneVendor = in.readString();
        this.deviceModel = in.readString();
    }

    /**
     * Bridges Parcel readers to the Parcel constructor. Declaring it before writeToParcel has no
     * effect on the stream.
     */
    public static final Creator<DevInfoBean> CREATOR = new Creator<DevInfoBean>() {
        @Override
        public DevInfoBean createFromParcel(Parcel source) {
            return new DevInfoBean(source);
        }

        @Override
        public DevInfoBean[] newArray(int size) {
            return new DevInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence aligned with the Parcel constructor when adding a field.
        dest.writeString(this.uaType);
        dest.writeString(this.userAgent);
        dest.writeString(this.rawId);
        dest.writeString(this.osName);
        dest.writeString(this.osVersion);
        dest.writeString(this.netType);
        dest.writeString(this.carrier);
        dest.writeString(this.appVer);
        dest.writeString(this.phoneVendor);
        dest.writeString(this.deviceModel);
    }
}
