/*
 * Adds one video id, sent under the key "vodId", to the inherited request parameters; getMap
 * builds the outgoing map, while writeToParcel and the Parcel constructor carry the same id across
 * a Parcel after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 增加播放次数请求参数
// ****************************************************************

public class AddPlayCountParams extends BaseParam {
    private String vodId;

    public AddPlayCountParams() {
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    /**
     * Calls the parent first, then puts vodId into the inherited map and returns that same map; if
     * setVodId was never called the key is still present with a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("vodId", this.vodId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and vodId last, because the Parcel constructor reads them
        // back in that same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.vodId);
    }

    /**
     * Reads the parent's data through super(in) before vodId, mirroring writeToParcel; changing
     * one order without the other shifts every later value.
     */
    protected AddPlayCountParams(Parcel in) {
        super(in);
        this.vodId = in.readString();
    }

    public static final Creator<AddPlayCountParams> CREATOR = new Creator<AddPlayCountParams>() {
        @Override
        public AddPlayCountParams createFromParcel(Parcel source) {
            return new AddPlayCountParams(source);
        }

        @Override
        public AddPlayCountParams[] newArray(int size) {
            return new AddPlayCountParams[size];
        }
    };
}
