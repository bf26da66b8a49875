/*
 * Parameters naming a message by id, with an optional user id; getMap sends the id and adds the
 * user id only when it has text. The Parcel form carries id then userId after the base state, and
 * a getter exposes the id.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 留言详情
 */
public class MediaMessageDetailParams extends BaseParam {
    private String id;
    private String userId;

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The id is put even when null.
        this.map.put("id", this.id);
        // TextUtils.isEmpty treats null and "" alike, so either leaves "userId" out of the map.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.userId);
    }

    public MediaMessageDetailParams() {
    }

    /**
     * Reads id then userId, the order writeToParcel writes them.
     */
    protected MediaMessageDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaMessageDetailParams> CREATOR = new Creator<MediaMessageDetailParams>() {
        @Override
        public MediaMessageDetailParams createFromParcel(Parcel source) {
            return new MediaMessageDetailParams(source);
        }

        @Override
        public MediaMessageDetailParams[] newArray(int size) {
            return new MediaMessageDetailParams[size];
        }
    };
}
