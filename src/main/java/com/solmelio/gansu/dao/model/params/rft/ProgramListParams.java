/*
 * Program-schedule request parameters adding a channel id to BaseListParam. The id is sent under
 * "channelId" by getMap and written to a Parcel after the inherited fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 节目单请求参数
// ****************************************************************

public class ProgramListParams extends BaseListParam {
    private String channelId;

    public ProgramListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * The parent's entries are added first, then channelId; an unset id is stored as a null value,
     * and the same inherited map object is returned.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelId", this.channelId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written after the parent's data, so the Parcel constructor must read it after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    protected ProgramListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Creator<ProgramListParams> CREATOR = new Creator<ProgramListParams>() {
        @Override
        public ProgramListParams createFromParcel(Parcel source) {
            return new ProgramListParams(source);
        }

        @Override
        public ProgramListParams[] newArray(int size) {
            return new ProgramListParams[size];
        }
    };
}
