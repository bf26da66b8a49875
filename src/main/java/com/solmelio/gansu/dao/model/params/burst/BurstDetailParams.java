/*
 * Request parameters for a tip-off detail, keyed by id. getMap adds the id after the base entries.
 * The parcel form writes and reads the id after the base data.
 */
package com.solmelio.gansu.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：爆料详情参数
 */
public class BurstDetailParams extends BaseParam {
    private String id;

    public BurstDetailParams() {
    }

    /**
     * The id is put unconditionally, so an unset id reaches the map as a null value under the key
     * id.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * The read order mirrors writeToParcel: base data first, then id.
     */
    protected BurstDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<BurstDetailParams> CREATOR = new Parcelable.Creator<BurstDetailParams>() {
        @Override
        public BurstDetailParams createFromParcel(Parcel source) {
            return new BurstDetailParams(source);
        }

        @Override
        public BurstDetailParams[] newArray(int size) {
            return new BurstDetailParams[size];
        }
    };
}
