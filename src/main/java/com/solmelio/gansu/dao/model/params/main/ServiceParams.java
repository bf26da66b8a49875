/*
 * Carries one pid value. getMap adds it under the key pid to the inherited map after the base
 * getMap call, and it is parcelled after the base fields.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：服务分组参数
 */
public class ServiceParams extends BaseParam {
    private String pid;

    public ServiceParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // No null or empty check is made, so an unset pid is sent as a null value under the key.
        map.put("pid", pid);
        return map;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
    }

    /**
     * Reads pid after super(in), the same order writeToParcel used.
     */
    protected ServiceParams(Parcel in) {
        super(in);
        this.pid = in.readString();
    }

    public static final Parcelable.Creator<ServiceParams> CREATOR = new Parcelable.Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel source) {
            return new ServiceParams(source);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };
}
