/*
 * Adds an optional keyword to a paged list request. getMap puts the keyword only when it has text,
 * and the Parcel methods carry it after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 筛选直播列表
 */
public class SearchLiveTypeParams extends BaseListParam {
    private String keyword;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or zero-length keyword adds no keyword key to the map at all.
        if (!TextUtils.isEmpty(this.keyword)) {
            this.map.put("keyword", this.keyword);
        }
        return this.map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The keyword is written even when it is empty or null, so the Parcel constructor always
        // finds a string slot to read at this position.
        dest.writeString(this.keyword);
    }

    public SearchLiveTypeParams() {
    }

    protected SearchLiveTypeParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchLiveTypeParams> CREATOR = new Creator<SearchLiveTypeParams>() {
        @Override
        public SearchLiveTypeParams createFromParcel(Parcel source) {
            return new SearchLiveTypeParams(source);
        }

        @Override
        public SearchLiveTypeParams[] newArray(int size) {
            return new SearchLiveTypeParams[size];
        }
    };
}
