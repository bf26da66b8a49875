/*
 * Detail request parameters keyed by a single id. getMap adds the id after the base entries, and
 * the id is parcelled after the base fields. With only a setter, the id is filled in by callers
 * and read back only through the map or the Parcel.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：问政详情参数
 */
public class GetQaDetailParams extends BaseParam {
    private String id;

    public GetQaDetailParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Run first for its effect on the inherited map. The value it returns is not used.
        super.getMap();
        // A null id goes in as a null value. Repeated getMap calls replace the same key.
        map.put("id", id);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Matches the single readString that follows super(in) below.
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetQaDetailParams(Parcel in) {
        super(in);
        id = in.readString();
    }

    public static final Parcelable.Creator<GetQaDetailParams> CREATOR = new Parcelable.Creator<GetQaDetailParams>() {
        @Override
        public GetQaDetailParams createFromParcel(Parcel source) {
            return new GetQaDetailParams(source);
        }

        @Override
        public GetQaDetailParams[] newArray(int size) {
            return new GetQaDetailParams[size];
        }
    };
}
