/*
 * Parameters for a keep-alive request: platform, app, user and device ids plus a time value held
 * as a long. It is Parcelable. UarBaseParams handles its part first, then the four strings and the
 * time follow in a fixed order on both the write and the read side.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class KeepAliveParams extends UarBaseParams {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    /**
     * Kept as a 64-bit long and parcelled with writeLong and readLong, so no precision is lost;
     * this class applies no unit conversion.
     */
    public long time;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getDevId() {
        return devId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        // time is the last value written, and the constructor reads it last with readLong;
        // changing its type on only one side would misalign the parcel.
        dest.writeLong(time);
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public KeepAliveParams() {
    }

    public KeepAliveParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        time = in.readLong();
    }

    public static final Parcelable.Creator<KeepAliveParams> CREATOR = new Parcelable.Creator<KeepAliveParams>() {
        @Override
        public KeepAliveParams createFromParcel(Parcel in) {
            return new KeepAliveParams(in);
        }

        @Override
        public KeepAliveParams[] newArray(int size) {
            return new KeepAliveParams[size];
        }
    };
}
