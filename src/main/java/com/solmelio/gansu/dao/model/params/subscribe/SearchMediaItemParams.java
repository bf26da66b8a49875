/*
 * Wraps a search keyword set through a setter. getMap adds it to the base map, and the Parcel
 * methods carry it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 机构媒体号搜索
 */
public class SearchMediaItemParams extends BaseParam {
    private String keyword;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put with no emptiness check, so an unset keyword still appears as the key with a null
        // value.
        this.map.put("keyword", this.keyword);
        return this.map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    public SearchMediaItemParams() {
    }

    protected SearchMediaItemParams(Parcel in) {
        super(in);
        // Read after super(in), matching the write order in writeToParcel.
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchMediaItemParams> CREATOR = new Creator<SearchMediaItemParams>() {
        @Override
        public SearchMediaItemParams createFromParcel(Parcel source) {
            return new SearchMediaItemParams(source);
        }

        @Override
        public SearchMediaItemParams[] newArray(int size) {
            return new SearchMediaItemParams[size];
        }
    };
}
