/*
 * Holds a contentIds string and a user id, both fixed at construction. getMap adds both to the
 * base map, and the Parcel methods carry them after the base fields, contentIds first.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 取消资讯收藏请求参数
// ****************************************************************

public class CancelNewsCollectionParams extends BaseParam {
    /**
     * Kept and sent as a single string; this class neither splits nor joins it.
     */
    private String contentIds;
    private String userId;

    public CancelNewsCollectionParams(String contentIds, String userId) {
        this.contentIds = contentIds;
        this.userId = userId;
    }

    public String getContentIds() {
        return this.contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // No null checks, so a null argument still produces its key with a null value.
        this.map.put("contentIds", this.contentIds);
        this.map.put("userId", this.userId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
        dest.writeString(this.userId);
    }

    protected CancelNewsCollectionParams(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: the base fields first, then contentIds,
        // then userId.
        this.contentIds = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<CancelNewsCollectionParams> CREATOR = new Creator<CancelNewsCollectionParams>() {
        @Override
        public CancelNewsCollectionParams createFromParcel(Parcel source) {
            return new CancelNewsCollectionParams(source);
        }

        @Override
        public CancelNewsCollectionParams[] newArray(int size) {
            return new CancelNewsCollectionParams[size];
        }
    };
}
