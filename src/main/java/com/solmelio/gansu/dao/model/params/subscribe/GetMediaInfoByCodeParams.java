/*
 * Request for a media account's details looked up by code. getMap always adds mediaCode and adds
 * userId only when it is non-empty. Both public fields are parcelled after the parent's data and
 * read back in the same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 按code获取媒体号信息
 */
public class GetMediaInfoByCodeParams extends BaseParam {
    /**
     * Public fields with no setters, so callers assign them directly.
     */
    public String mediaCode;
    public String userId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // mediaCode is always put, even when it is null.
        this.map.put("mediaCode", this.mediaCode);
        // A null or empty userId is left out of the map.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaCode);
        dest.writeString(this.userId);
    }

    public GetMediaInfoByCodeParams() {
    }

    /**
     * Reads mediaCode and then userId, matching the write order.
     */
    protected GetMediaInfoByCodeParams(Parcel in) {
        super(in);
        this.mediaCode = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMediaInfoByCodeParams> CREATOR = new Creator<GetMediaInfoByCodeParams>() {
        @Override
        public GetMediaInfoByCodeParams createFromParcel(Parcel source) {
            return new GetMediaInfoByCodeParams(source);
        }

        @Override
        public GetMediaInfoByCodeParams[] newArray(int size) {
            return new GetMediaInfoByCodeParams[size];
        }
    };
}
