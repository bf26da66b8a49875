/*
 * EPG request parameters adding a channel id to BaseParam. The id is put under "channelId" by
 * getMap and travels through a Parcel after the inherited fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: EPG请求参数
// ****************************************************************

public class EPGParams extends BaseParam {
    private String channelId;

    public EPGParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Runs the parent's getMap first, then adds channelId and returns the inherited map object; an
     * unset id is stored as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelId", this.channelId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelId is written after the parent's data, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    protected EPGParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Creator<EPGParams> CREATOR = new Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel source) {
            return new EPGParams(source);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };
}
