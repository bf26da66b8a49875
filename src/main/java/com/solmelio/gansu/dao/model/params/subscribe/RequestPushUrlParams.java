/*
 * Holds one id behind a getter and setter. getMap adds it under "id" to the base map, and
 * writeToParcel appends it after the base fields for the Parcel constructor to read back in the
 * same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 获取推流地址
 */
public class RequestPushUrlParams extends BaseParam {
    private String id;

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // There is no emptiness check, so an unset id is sent as a null value under "id".
        this.map.put("id", this.id);
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public RequestPushUrlParams() {
    }

    protected RequestPushUrlParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the base fields first.
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestPushUrlParams> CREATOR = new Creator<RequestPushUrlParams>() {
        @Override
        public RequestPushUrlParams createFromParcel(Parcel source) {
            return new RequestPushUrlParams(source);
        }

        @Override
        public RequestPushUrlParams[] newArray(int size) {
            return new RequestPushUrlParams[size];
        }
    };
}
