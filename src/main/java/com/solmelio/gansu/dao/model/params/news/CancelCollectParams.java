/*
 * Carries a single contentIds string, which getMap passes through unchanged under the key
 * contentIds after the base getMap call. It is also readable through getContentIds and is
 * parcelled after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：取消收藏参数，contentIds 以逗号分隔
 */
public class CancelCollectParams extends BaseParam {
    /**
     * Kept as one string; nothing here splits or joins it, so the combined value is built before
     * setContentIds is called.
     */
    private String contentIds;

    public CancelCollectParams() {
    }

    public String getContentIds() {
        return contentIds;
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
     * Reads contentIds after super(in), mirroring writeToParcel.
     */
    protected CancelCollectParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Parcelable.Creator<CancelCollectParams> CREATOR = new Parcelable.Creator<CancelCollectParams>() {
        @Override
        public CancelCollectParams createFromParcel(Parcel source) {
            return new CancelCollectParams(source);
        }

        @Override
        public CancelCollectParams[] newArray(int size) {
            return new CancelCollectParams[size];
        }
    };
}
