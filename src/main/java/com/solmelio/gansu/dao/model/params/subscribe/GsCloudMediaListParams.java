/*
 * List request parameters that add a channel code to the base list parameters, both in the request
 * map and in the Parcel form. The Parcel constructor reads the code right after the base state,
 * matching the order writeToParcel writes it.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 云媒体列表
 */
public class GsCloudMediaListParams extends BaseListParam {
    private String channelCode;

    @Override
    public HashMap<String, String> getMap() {
        // The channel code is put even when null, giving a key with a null value.
        super.getMap();
        this.map.put("channelCode", this.channelCode);
        return this.map;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
    }

    public GsCloudMediaListParams() {
    }

    protected GsCloudMediaListParams(Parcel in) {
        super(in);
        this.channelCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets Android rebuild the object from a Parcel through the protected constructor.
     */
    public static final Creator<GsCloudMediaListParams> CREATOR = new Creator<GsCloudMediaListParams>() {
        @Override
        public GsCloudMediaListParams createFromParcel(Parcel source) {
            return new GsCloudMediaListParams(source);
        }

        @Override
        public GsCloudMediaListParams[] newArray(int size) {
            return new GsCloudMediaListParams[size];
        }
    };
}
