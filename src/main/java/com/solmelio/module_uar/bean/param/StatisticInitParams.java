/*
 * Bundles the values needed to start statistics collection (the OS, a timestamp in seconds held as
 * a String, an app signature and the package name) and flattens them as four Strings in a Parcel.
 * It does not extend UarBaseParams, so no sdkVersion, appVersion or login context travels with it.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @注释：统计初始化参数
 */
public class StatisticInitParams implements Parcelable {

    public static final Creator<StatisticInitParams> CREATOR = new Creator<StatisticInitParams>() {
        @Override
        public StatisticInitParams createFromParcel(Parcel source) {
            return new StatisticInitParams(source);
        }

        @Override
        public StatisticInitParams[] newArray(int size) {
            return new StatisticInitParams[size];
        }
    };
    /**
     * 系统  必填
     */
    public String os;
    /**
     * 时间戳 必填  (到秒级别的Unix时间戳)
     */
    public String time;
    /**
     * 签名  必填
     */
    public String appSecret;
    /**
     * 包名  必填
     */
    public String packageName;

    /**
     * Leaves all four fields null until they are set.
     */
    public StatisticInitParams() {
    }

    public StatisticInitParams(Parcel in) {
        this.os = in.readString();
        this.time = in.readString();
        this.appSecret = in.readString();
        this.packageName = in.readString();
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order os, time, appSecret, packageName must match the constructor's read
        // order; because all four are Strings, swapping two lines would silently exchange their
        // values instead of failing.
        dest.writeString(this.os);
        dest.writeString(this.time);
        dest.writeString(this.appSecret);
        dest.writeString(this.packageName);
    }
}
