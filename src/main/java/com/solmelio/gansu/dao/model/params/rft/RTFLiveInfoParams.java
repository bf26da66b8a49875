/*
 * Live-channel info request parameters adding a channel id to BaseParam; getMap exposes it under
 * "channelId" and the parcel methods carry it after the parent's fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 直播频道信息请求参数
// ****************************************************************

public class RTFLiveInfoParams extends BaseParam {
    private String channelId;

    public RTFLiveInfoParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Calls the parent first so its entries are in place, then adds channelId, which may be null
     * if never set, and returns the inherited map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelId", this.channelId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelId comes after the parent's data, matching the order the Parcel constructor
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    protected RTFLiveInfoParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Creator<RTFLiveInfoParams> CREATOR = new Creator<RTFLiveInfoParams>() {
        @Override
        public RTFLiveInfoParams createFromParcel(Parcel source) {
            return new RTFLiveInfoParams(source);
        }

        @Override
        public RTFLiveInfoParams[] newArray(int size) {
            return new RTFLiveInfoParams[size];
        }
    };
}
