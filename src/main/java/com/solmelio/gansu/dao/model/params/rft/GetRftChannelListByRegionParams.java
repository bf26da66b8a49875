/*
 * Parameters for a channel list by region: an area id plus integer type and level on top of
 * BaseParam. getMap turns all three into string entries, and writeToParcel with the Parcel
 * constructor round-trips them as string, int, int after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 按地区获取频道列表请求参数
// ****************************************************************

public class GetRftChannelListByRegionParams extends BaseParam {
    /**
     * Sent as is; if never set, "areaId" still appears in the map with a null value.
     */
    private String areaId;
    /**
     * Both ints default to 0, so an unset type or level is sent as "0".
     */
    private int type;
    private int level;

    public GetRftChannelListByRegionParams() {
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The parent fills the map first; then the area id goes in unchanged and the two ints are
     * turned into text, e.g. type 1 and level 2 become "1" and "2".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("areaId", this.areaId);
        this.map.put("type", String.valueOf(this.type));
        this.map.put("level", String.valueOf(this.level));
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is areaId, type, level; reading the two ints in swapped order would still succeed
        // but exchange their values.
        super.writeToParcel(dest, flags);
        dest.writeString(this.areaId);
        dest.writeInt(this.type);
        dest.writeInt(this.level);
    }

    /**
     * Mirrors writeToParcel exactly: parent data, then the string, then type, then level.
     */
    protected GetRftChannelListByRegionParams(Parcel in) {
        super(in);
        this.areaId = in.readString();
        this.type = in.readInt();
        this.level = in.readInt();
    }

    public static final Creator<GetRftChannelListByRegionParams> CREATOR = new Creator<GetRftChannelListByRegionParams>() {
        @Override
        public GetRftChannelListByRegionParams createFromParcel(Parcel source) {
            return new GetRftChannelListByRegionParams(source);
        }

        @Override
        public GetRftChannelListByRegionParams[] newArray(int size) {
            return new GetRftChannelListByRegionParams[size];
        }
    };
}
