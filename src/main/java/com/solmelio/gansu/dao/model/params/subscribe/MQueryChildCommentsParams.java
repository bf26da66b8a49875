/*
 * List parameters that add one id to the base paging parameters; getMap puts it under the key
 * "id", and the Parcel form carries it after the base list state. A getter lets callers read the
 * id back.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 评论回复列表
 */
public class MQueryChildCommentsParams extends BaseListParam {
    private String id;

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, so the key is present in the returned map.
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

    public MQueryChildCommentsParams() {
    }

    /**
     * Reads the id right after the base state, the order writeToParcel uses.
     */
    protected MQueryChildCommentsParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MQueryChildCommentsParams> CREATOR = new Creator<MQueryChildCommentsParams>() {
        @Override
        public MQueryChildCommentsParams createFromParcel(Parcel source) {
            return new MQueryChildCommentsParams(source);
        }

        @Override
        public MQueryChildCommentsParams[] newArray(int size) {
            return new MQueryChildCommentsParams[size];
        }
    };
}
