/*
 * Carries a single code value for a local news request, adds it as "code" to the parent's request
 * map, and writes it after the parent's fields in a Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LocalNewsParams extends BaseParam {
    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null code is stored as a null map value, since HashMap accepts null values.
        map.put("code", code);
        return map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(code);
    }
    public LocalNewsParams() {
    }


    protected LocalNewsParams(Parcel parcel) {
        super(parcel);
        // Must stay the last read, because writeToParcel writes code after the parent's fields.
        code=parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LocalNewsParams> CREATOR = new Parcelable.Creator<LocalNewsParams>() {
        @Override
        public LocalNewsParams createFromParcel(Parcel parcel) {
            return new LocalNewsParams(parcel);
        }

        @Override
        public LocalNewsParams[] newArray(int i) {
            return new LocalNewsParams[i];
        }
    };
}
