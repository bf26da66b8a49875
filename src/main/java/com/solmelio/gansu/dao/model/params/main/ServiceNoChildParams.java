/*
 * Carries one group id. getMap adds it under the key groupId after the base getMap call, and the
 * Parcel methods write and read it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：服务分组下的服务参数
 */
public class ServiceNoChildParams extends BaseParam {
    private String groupId;

    public ServiceNoChildParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A groupId that was never set is still put, with a null value, because HashMap allows
        // null values.
        map.put("groupId", groupId);
        return map;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
    }

    /**
     * Reads groupId after super(in), mirroring the order in writeToParcel.
     */
    protected ServiceNoChildParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
    }

    public static final Parcelable.Creator<ServiceNoChildParams> CREATOR = new Parcelable.Creator<ServiceNoChildParams>() {
        @Override
        public ServiceNoChildParams createFromParcel(Parcel source) {
            return new ServiceNoChildParams(source);
        }

        @Override
        public ServiceNoChildParams[] newArray(int size) {
            return new ServiceNoChildParams[size];
        }
    };
}
