/*
 * Carries the one user id needed to request a user's detail, as a request map or as a Parcel.
 * getMap adds clipsUserId to the BaseParam map. The Parcel constructor reads that id back after
 * the BaseParam data, in the same position writeToParcel puts it.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-用户详情的参数 </p>
 */
public class PaiUserDetailParams extends BaseParam {

    private String clipsUserId;

    public String getClipsUserId() {
        return clipsUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map=super.getMap();
        // clipsUserId is put with no empty check, so an unset id is stored as a null value.
        map.put("clipsUserId",clipsUserId);
        return map;
    }

    public void setClipsUserId(String clipsUserId) {
        this.clipsUserId = clipsUserId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.clipsUserId);
    }

    public PaiUserDetailParams() {
    }


    protected PaiUserDetailParams(Parcel in) {
        super(in);
        this.clipsUserId = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild an instance through the protected constructor.
     * newArray gives an array of nulls.
     */
    public static final Creator<PaiUserDetailParams> CREATOR = new Creator<PaiUserDetailParams>() {
        @Override
        public PaiUserDetailParams createFromParcel(Parcel source) {
            return new PaiUserDetailParams(source);
        }

        @Override
        public PaiUserDetailParams[] newArray(int size) {
            return new PaiUserDetailParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
