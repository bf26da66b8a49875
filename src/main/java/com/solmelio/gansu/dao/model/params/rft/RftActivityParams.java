/*
 * Activity-list request parameters adding a channel id to BaseListParam. getMap sends it under
 * "channelId", and writeToParcel with the Parcel constructor round-trip it after the parent's
 * data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 广电活动列表请求参数
// ****************************************************************

public class RftActivityParams extends BaseListParam {
    private String channelId;

    public RftActivityParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * After the parent's entries, channelId is put in, replacing any parent value under that key;
     * an unset id goes in as null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelId", this.channelId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written last, after the parent's data, the same place the Parcel constructor
        // reads it from.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    protected RftActivityParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Creator<RftActivityParams> CREATOR = new Creator<RftActivityParams>() {
        @Override
        public RftActivityParams createFromParcel(Parcel source) {
            return new RftActivityParams(source);
        }

        @Override
        public RftActivityParams[] newArray(int size) {
            return new RftActivityParams[size];
        }
    };
}
