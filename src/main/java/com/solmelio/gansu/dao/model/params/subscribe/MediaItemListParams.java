/*
 * List parameters that add a code and a keyword to the base paging parameters, in the request map
 * and in the Parcel form. Neither value is checked before sending, unlike the classes that skip an
 * empty keyword.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 媒体号列表
 */
public class MediaItemListParams extends BaseListParam {
    private String code;
    private String keyword;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both are put even when null or empty, so both keys are present.
        this.map.put("code", this.code);
        this.map.put("keyword", this.keyword);
        return this.map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.keyword);
    }

    public MediaItemListParams() {
    }

    /**
     * Reads code then keyword after the base state, matching writeToParcel.
     */
    protected MediaItemListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItemListParams> CREATOR = new Creator<MediaItemListParams>() {
        @Override
        public MediaItemListParams createFromParcel(Parcel source) {
            return new MediaItemListParams(source);
        }

        @Override
        public MediaItemListParams[] newArray(int size) {
            return new MediaItemListParams[size];
        }
    };
}
