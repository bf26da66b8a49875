/*
 * List parameters that add a media id to the base paging parameters, both in the request map and
 * in the Parcel form after the base list state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 媒体自创集合及其稿件列表
 */
public class MediaGatherListParams extends BaseListParam {
    private String mediaId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, giving a "mediaId" key with a null value.
        this.map.put("mediaId", this.mediaId);
        return this.map;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public MediaGatherListParams() {
    }

    /**
     * Reads the media id right after the base state, the order writeToParcel uses; CREATOR below
     * calls this constructor.
     */
    protected MediaGatherListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaGatherListParams> CREATOR = new Creator<MediaGatherListParams>() {
        @Override
        public MediaGatherListParams createFromParcel(Parcel source) {
            return new MediaGatherListParams(source);
        }

        @Override
        public MediaGatherListParams[] newArray(int size) {
            return new MediaGatherListParams[size];
        }
    };
}
