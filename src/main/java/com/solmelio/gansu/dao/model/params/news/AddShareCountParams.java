/*
 * Carries an id and a type, which getMap puts under the keys id and type after the base getMap
 * call. The Parcel writer appends id then type after the base fields, and the Parcel constructor
 * reads them back in that sequence.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：分享数统计参数
 */
public class AddShareCountParams extends BaseParam {
    private String id;
    private String type;

    public AddShareCountParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both puts happen unconditionally, so an unset field gives its key a null value.
        map.put("id", id);
        map.put("type", type);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.type);
    }

    /**
     * Reads id then type after super(in); the order must match writeToParcel because a Parcel
     * holds values without names.
     */
    protected AddShareCountParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<AddShareCountParams> CREATOR = new Parcelable.Creator<AddShareCountParams>() {
        @Override
        public AddShareCountParams createFromParcel(Parcel source) {
            return new AddShareCountParams(source);
        }

        @Override
        public AddShareCountParams[] newArray(int size) {
            return new AddShareCountParams[size];
        }
    };
}
