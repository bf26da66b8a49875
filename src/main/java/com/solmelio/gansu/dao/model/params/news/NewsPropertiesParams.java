/*
 * Parameters for fetching properties of several contents at once, passed as one contentIds string.
 * getMap() adds it to the base map unchanged, and the Parcel pair carries it after the base
 * fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：内容属性参数，contentIds 以逗号分隔
 */
public class NewsPropertiesParams extends BaseParam {
    /**
     * Sent exactly as set: the caller joins the ids with commas, and no splitting or checking
     * happens here.
     */
    private String contentIds;

    public NewsPropertiesParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentIds", contentIds);
        return map;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
    }

    /**
     * Reads contentIds after super(in), matching writeToParcel.
     */
    protected NewsPropertiesParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Parcelable.Creator<NewsPropertiesParams> CREATOR = new Parcelable.Creator<NewsPropertiesParams>() {
        @Override
        public NewsPropertiesParams createFromParcel(Parcel source) {
            return new NewsPropertiesParams(source);
        }

        @Override
        public NewsPropertiesParams[] newArray(int size) {
            return new NewsPropertiesParams[size];
        }
    };
}
