/*
 * Request for items from followed accounts, built on the news list parent. getMap adds code and
 * color on top of the parent's map. A needCache flag travels with the object through a Parcel but
 * is never put in the map.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseNewsListParams;

import java.util.HashMap;

/**
 * 关注的媒体号稿件列表
 */
public class FollowListParams extends BaseNewsListParams {
    private String code;
    private String color;
    private boolean needCache;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put even when unset, so a missing value goes in as null.
        this.map.put("code", this.code);
        this.map.put("color", this.color);
        return this.map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.color);
        // The flag is stored as the byte 1 or 0. The Parcel constructor reads it back as true for
        // any non-zero byte.
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
    }

    public FollowListParams() {
    }

    protected FollowListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.color = in.readString();
        this.needCache = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FollowListParams> CREATOR = new Creator<FollowListParams>() {
        @Override
        public FollowListParams createFromParcel(Parcel source) {
            return new FollowListParams(source);
        }

        @Override
        public FollowListParams[] newArray(int size) {
            return new FollowListParams[size];
        }
    };
}
