/*
 * List parameters that add one id to the base paging parameters for the request map and for the
 * Parcel form; unlike the reply-list parameters there is no getter, so the id is only set and
 * sent.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 一级评论列表
 */
public class MQueryCommentsParams extends BaseListParam {
    private String id;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, giving an "id" key with a null value.
        this.map.put("id", this.id);
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public MQueryCommentsParams() {
    }

    /**
     * Reads the id after the base state, matching writeToParcel.
     */
    protected MQueryCommentsParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MQueryCommentsParams> CREATOR = new Creator<MQueryCommentsParams>() {
        @Override
        public MQueryCommentsParams createFromParcel(Parcel source) {
            return new MQueryCommentsParams(source);
        }

        @Override
        public MQueryCommentsParams[] newArray(int size) {
            return new MQueryCommentsParams[size];
        }
    };
}
