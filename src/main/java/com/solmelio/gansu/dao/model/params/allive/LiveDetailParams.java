/*
 * Request parameters for an interactive live detail, keyed by contentId. getMap adds contentId
 * after the base entries. In both directions, the parcel form places contentId after whatever the
 * base class writes.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：互动直播详情参数
 */
public class LiveDetailParams extends BaseParam {
    private String contentId;

    public LiveDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * contentId is put unconditionally, so a null id becomes a null value in the map instead of an
     * absent key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    /**
     * Reading the base data through super(in) before contentId matches writeToParcel, which calls
     * the base writer first.
     */
    protected LiveDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<LiveDetailParams> CREATOR = new Parcelable.Creator<LiveDetailParams>() {
        @Override
        public LiveDetailParams createFromParcel(Parcel source) {
            return new LiveDetailParams(source);
        }

        @Override
        public LiveDetailParams[] newArray(int size) {
            return new LiveDetailParams[size];
        }
    };
}
