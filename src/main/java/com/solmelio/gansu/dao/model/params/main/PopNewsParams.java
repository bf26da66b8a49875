/*
 * Holds the settings for a pop-up news request, a JSON URL and an integer type, and moves them
 * through a Parcel. It does not override getMap, so this class adds neither field to the request
 * pairs; they are read through getters.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Function : 弹窗参数
 */
public class PopNewsParams extends BaseParam {


    /**
     * type : 1
     */

    private String jsonUrl;
    private int type;

    public String getJsonUrl() {
        return jsonUrl;
    }

    public int getType() {
        return type;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
        // The type is written after jsonUrl as an int, and the Parcel constructor reads them back
        // in that same order after the base fields.
        dest.writeInt(this.type);
    }

    public PopNewsParams() {
    }

    protected PopNewsParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PopNewsParams> CREATOR = new Parcelable.Creator<PopNewsParams>() {
        @Override
        public PopNewsParams createFromParcel(Parcel source) {
            return new PopNewsParams(source);
        }

        @Override
        public PopNewsParams[] newArray(int size) {
            return new PopNewsParams[size];
        }
    };
}
