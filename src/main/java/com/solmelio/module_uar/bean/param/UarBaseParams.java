/*
 * Holds the fields shared by every log request (SDK version, app version and login context) and is
 * extended by PushNewsParams, UpdateUserInfo and UserBehaviorInfo. Its Parcel layout forms the
 * first part of each subclass's layout, so changing the order or count of fields here moves where
 * every subclass field is read from.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import uar.sdk.core.util.UarInitializer;

/**
 * @注释：UAR 统计基础参数
 */
public class UarBaseParams implements Parcelable {

    public static final Creator<UarBaseParams> CREATOR = new Creator<UarBaseParams>() {
        @Override
        public UarBaseParams createFromParcel(Parcel source) {
            return new UarBaseParams(source);
        }

        @Override
        public UarBaseParams[] newArray(int size) {
            return new UarBaseParams[size];
        }
    };
    /**
     * sdk版本号 必填
     */
    public String sdkVersion = "1.0.6";
    /**
     * 用户端所属App的版本号， 必填
     */
    public String appVersion;
    /**
     * 用户登陆时的上下文 必填
     */
    public LoginBehavior context;


    /**
     * Looks up the app version through UarInitializer on every no-argument construction, including
     * the implicit super() calls made by subclasses.
     */
    public UarBaseParams() {
        appVersion = UarInitializer.getVersionName(UarInitializer.getContext());
    }

    public UarBaseParams(Parcel in) {
        this.sdkVersion = in.readString();
        this.appVersion = in.readString();
        this.context = in.readParcelable(LoginBehavior.class.getClassLoader());
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public LoginBehavior getContext() {
        return context;
    }

    public void setContext(LoginBehavior context) {
        this.context = context;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sdkVersion);
        dest.writeString(this.appVersion);
        dest.writeParcelable(this.context, flags);
    }
}
