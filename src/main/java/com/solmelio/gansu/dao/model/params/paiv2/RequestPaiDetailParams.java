/*
 * Request parameters for a detail lookup by id. getMap sends the id alongside the base entries.
 * getId exposes the same value to callers, and the id is written to a Parcel after the base fields
 * and read back in that order.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-详情的参数 </p>
 */
public class RequestPaiDetailParams extends BaseParam {
    private String id;

    public RequestPaiDetailParams() {
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Return value ignored. The inherited map field is the one filled and returned.
        super.getMap();
        // A null id is put in as a null value. Calling getMap again overwrites the same key rather
        // than adding a second one.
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
        // Paired with the readString after super(in). Adding a field means adding it at the same
        // position on both sides.
        dest.writeString(this.id);
    }

    protected RequestPaiDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<RequestPaiDetailParams> CREATOR = new Parcelable.Creator<RequestPaiDetailParams>() {
        @Override
        public RequestPaiDetailParams createFromParcel(Parcel source) {
            return new RequestPaiDetailParams(source);
        }

        @Override
        public RequestPaiDetailParams[] newArray(int size) {
            return new RequestPaiDetailParams[size];
        }
    };
}
