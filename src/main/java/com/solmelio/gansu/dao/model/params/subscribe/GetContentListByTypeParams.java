/*
 * Paged request for a media account's items filtered by type. getMap always adds mediaId, isOwner
 * and contentTypes, and adds userId only when it is non-empty. The four public fields go through a
 * Parcel after the parent's data, written and read in the same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 按类型获取媒体号稿件列表
 */
public class GetContentListByTypeParams extends BaseListParam {
    public String mediaId;
    /**
     * isOwner is an int, and getMap turns it into text.
     */
    public int isOwner;
    public String contentTypes;
    public String userId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("mediaId", this.mediaId);
        // String.valueOf turns the number into text, so the default 0 is sent as "0" and this key
        // is never left out.
        this.map.put("isOwner", String.valueOf(this.isOwner));
        this.map.put("contentTypes", this.contentTypes);
        // userId is the one optional key. Null or "" leaves it out.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        // The int sits between the two strings, so the Parcel constructor must call readInt at the
        // same point.
        dest.writeInt(this.isOwner);
        dest.writeString(this.contentTypes);
        dest.writeString(this.userId);
    }

    public GetContentListByTypeParams() {
    }

    protected GetContentListByTypeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.isOwner = in.readInt();
        this.contentTypes = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetContentListByTypeParams> CREATOR = new Creator<GetContentListByTypeParams>() {
        @Override
        public GetContentListByTypeParams createFromParcel(Parcel source) {
            return new GetContentListByTypeParams(source);
        }

        @Override
        public GetContentListByTypeParams[] newArray(int size) {
            return new GetContentListByTypeParams[size];
        }
    };
}
