/*
 * Request parameters for one community board, identified by plateId. getMap adds plateId after the
 * base entries. The parcel form writes plateId after the base data, and the Parcel constructor
 * reads it back from the same position.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：社区板块参数
 */
public class CommunityChannelParams extends BaseParam {
    private String plateId;

    public CommunityChannelParams() {
    }

    /**
     * plateId is put even when null, so the key is always present, possibly with a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("plateId", plateId);
        return map;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.plateId);
    }

    /**
     * super(in) consumes the base data first, which keeps plateId at the position writeToParcel
     * used.
     */
    protected CommunityChannelParams(Parcel in) {
        super(in);
        this.plateId = in.readString();
    }

    public static final Parcelable.Creator<CommunityChannelParams> CREATOR = new Parcelable.Creator<CommunityChannelParams>() {
        @Override
        public CommunityChannelParams createFromParcel(Parcel source) {
            return new CommunityChannelParams(source);
        }

        @Override
        public CommunityChannelParams[] newArray(int size) {
            return new CommunityChannelParams[size];
        }
    };
}
