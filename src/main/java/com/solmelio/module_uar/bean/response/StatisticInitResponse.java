/*
 * Holds the four values of a statistics-initialisation reply and carries them across a Parcel.
 * Unlike GetHotSearchListResponse and GetMediaListResponse, it does not extend UarBaseResponse. It
 * therefore has its own status field and none of the base _success, _responseCode, _response, msg
 * or result fields.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticInitResponse implements Parcelable {
    public String userBehaviorReporting;
    public String appId;
    public String platformId;
    public int status;

    public StatisticInitResponse() {
    }

    /**
     * Reads three Strings, then one int, the exact order writeToParcel writes; any of the Strings
     * may come back null.
     */
    public StatisticInitResponse(Parcel in) {
        userBehaviorReporting = in.readString();
        appId = in.readString();
        platformId = in.readString();
        status = in.readInt();
    }

    public static final Creator<StatisticInitResponse> CREATOR = new Creator<StatisticInitResponse>() {
        @Override
        public StatisticInitResponse createFromParcel(Parcel in) {
            return new StatisticInitResponse(in);
        }

        @Override
        public StatisticInitResponse[] newArray(int size) {
            return new StatisticInitResponse[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public String getUserBehaviorReporting() {
        return userBehaviorReporting;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserBehaviorReporting(String userBehaviorReporting) {
        this.userBehaviorReporting = userBehaviorReporting;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused. status must stay the last value, written as an int, to match the
        // constructor's final readInt.
        dest.writeString(userBehaviorReporting);
        dest.writeString(appId);
        dest.writeString(platformId);
        dest.writeInt(status);
    }
}
