/*
 * Holds a content id, a user id and a media type, all fixed at construction. getMap adds all three
 * to the base map, and the Parcel methods carry them after the base fields in the order contentId,
 * userId, mediaType. Only contentId has a getter.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 取消媒体收藏请求参数
// ****************************************************************

public class CancelMediaCollectionParams extends BaseParam {
    private String contentId;
    private String userId;
    private String mediaType;

    /**
     * The only public constructor, so all three values are supplied together, and there are no
     * setters to change them later.
     */
    public CancelMediaCollectionParams(String contentId, String userId, String mediaType) {
        this.contentId = contentId;
        this.userId = userId;
        this.mediaType = mediaType;
    }

    public String getContentId() {
        return this.contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // All three keys are put with no null check, so any null argument is sent as a key with a
        // null value.
        this.map.put("contentId", this.contentId);
        this.map.put("userId", this.userId);
        this.map.put("mediaType", this.mediaType);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
        dest.writeString(this.mediaType);
    }

    protected CancelMediaCollectionParams(Parcel in) {
        super(in);
        // Must read in exactly the write order. Swapping two of these would silently exchange the
        // strings, because all three are the same type.
        this.contentId = in.readString();
        this.userId = in.readString();
        this.mediaType = in.readString();
    }

    public static final Creator<CancelMediaCollectionParams> CREATOR = new Creator<CancelMediaCollectionParams>() {
        @Override
        public CancelMediaCollectionParams createFromParcel(Parcel source) {
            return new CancelMediaCollectionParams(source);
        }

        @Override
        public CancelMediaCollectionParams[] newArray(int size) {
            return new CancelMediaCollectionParams[size];
        }
    };
}
