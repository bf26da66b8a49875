/*
 * Wraps a mediaIds string for a subscription request, adds it as "mediaIds" to the parent's
 * request map, and writes it after the parent's fields in a Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsSubscribeParams extends BaseParam {
    private String mediaIds;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after the parent's getMap has run; a null mediaIds is stored as a null map value.
        map.put("mediaIds", mediaIds);
        return map;
    }

    public String getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(String mediaIds) {
        this.mediaIds = mediaIds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(mediaIds);
    }
    public NewsSubscribeParams() {
    }

    /**
     * Sets mediaIds at construction, so passing "12" sends mediaIds "12" with no setter call.
     */
    public NewsSubscribeParams(String ids) {
        this.mediaIds=ids;
    }

    protected NewsSubscribeParams(Parcel in) {
        super(in);
        // The last read, matching the order in writeToParcel.
        mediaIds=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsSubscribeParams> CREATOR = new Parcelable.Creator<NewsSubscribeParams>() {
        @Override
        public NewsSubscribeParams createFromParcel(Parcel source) {
            return new NewsSubscribeParams(source);
        }

        @Override
        public NewsSubscribeParams[] newArray(int size) {
            return new NewsSubscribeParams[size];
        }
    };
}
