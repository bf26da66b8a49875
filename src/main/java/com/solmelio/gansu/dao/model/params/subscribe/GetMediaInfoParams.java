/*
 * Request for a media account's details looked up by id. getMap always adds mediaId and adds
 * userId only when it is non-empty. Both public fields go through a Parcel after the parent's data
 * and are read in the same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 获取媒体号信息
 */
public class GetMediaInfoParams extends BaseParam {
    public String mediaId;
    public String userId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // mediaId is always put, so an unset id is stored as a null value.
        this.map.put("mediaId", this.mediaId);
        // An empty or null userId leaves the key out, so the request carries no user id.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    public GetMediaInfoParams() {
    }

    /**
     * super(in) first, then mediaId and userId in write order.
     */
    protected GetMediaInfoParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMediaInfoParams> CREATOR = new Creator<GetMediaInfoParams>() {
        @Override
        public GetMediaInfoParams createFromParcel(Parcel source) {
            return new GetMediaInfoParams(source);
        }

        @Override
        public GetMediaInfoParams[] newArray(int size) {
            return new GetMediaInfoParams[size];
        }
    };
}
