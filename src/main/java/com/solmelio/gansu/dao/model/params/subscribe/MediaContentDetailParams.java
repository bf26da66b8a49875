/*
 * Parameters with a content id and a cId for the request map, plus an integer skipType that getMap
 * does not send. Getters expose the content id and skipType; the Parcel form carries both strings
 * and the int after the base state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 媒体号稿件详情；skipType 只在本地决定结果的去向
 */
public class MediaContentDetailParams extends BaseParam {
    private String contentId;
    private String cId;
    private int skipType;

    public String getContentId() {
        return contentId;
    }

    /**
     * skipType is 0 until setSkipType is called, and a Parcel round trip keeps its value.
     */
    public int getSkipType() {
        return skipType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both ids are put even when null.
        this.map.put("contentId", this.contentId);
        this.map.put("cId", this.cId);
        return this.map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.cId);
        dest.writeInt(this.skipType);
    }

    public MediaContentDetailParams() {
    }

    /**
     * Reads contentId, cId, then the int skipType, matching writeToParcel's order.
     */
    protected MediaContentDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.cId = in.readString();
        this.skipType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaContentDetailParams> CREATOR = new Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel source) {
            return new MediaContentDetailParams(source);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };
}
