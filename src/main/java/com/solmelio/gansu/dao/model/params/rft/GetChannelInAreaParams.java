/*
 * Request parameters for the area a channel belongs to, adding an integer type to BaseParam.
 * getMap sends it as a string under "type" and the parcel methods keep it as an int after the
 * parent's fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 频道所属地市请求参数
// ****************************************************************

public class GetChannelInAreaParams extends BaseParam {
    /**
     * Defaults to 0, which is what gets sent when setType is not called.
     */
    private int type;

    public GetChannelInAreaParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * After the parent's entries are in place, the int is stored as text, e.g. 1 as "1", returning
     * the same inherited map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("type", String.valueOf(this.type));
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this int back right after super(in), so the two must stay
        // in step.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    protected GetChannelInAreaParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Creator<GetChannelInAreaParams> CREATOR = new Creator<GetChannelInAreaParams>() {
        @Override
        public GetChannelInAreaParams createFromParcel(Parcel source) {
            return new GetChannelInAreaParams(source);
        }

        @Override
        public GetChannelInAreaParams[] newArray(int size) {
            return new GetChannelInAreaParams[size];
        }
    };
}
