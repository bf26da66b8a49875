/*
 * Carries an id and a type, which getMap puts under the keys id and type in the inherited map
 * after the base getMap call. Both strings are parcelled after the base fields, id before type,
 * and the Parcel constructor reads them in that order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：点赞数统计参数
 */
public class AddPraiseCountParams extends BaseParam {
    private String id;
    private String type;

    public AddPraiseCountParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Neither value is checked, so an unset field is still sent under its key with a null
        // value.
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
     * Swapping the two reads would silently swap id and type, since a Parcel stores no field
     * names.
     */
    protected AddPraiseCountParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<AddPraiseCountParams> CREATOR = new Parcelable.Creator<AddPraiseCountParams>() {
        @Override
        public AddPraiseCountParams createFromParcel(Parcel source) {
            return new AddPraiseCountParams(source);
        }

        @Override
        public AddPraiseCountParams[] newArray(int size) {
            return new AddPraiseCountParams[size];
        }
    };
}
