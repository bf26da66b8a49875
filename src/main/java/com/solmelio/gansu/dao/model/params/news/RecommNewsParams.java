/*
 * Parameters for a channel's pinned contents, keyed by one channelId. getMap() adds it to the base
 * map, and the Parcel pair round-trips it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：置顶内容参数
 */
public class RecommNewsParams extends BaseParam {
    private String channelId;

    public RecommNewsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first; an unset channelId is stored as a null value.
        super.getMap();
        map.put("channelId", channelId);
        return map;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    /**
     * Reads channelId right after super(in), matching writeToParcel.
     */
    protected RecommNewsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<RecommNewsParams> CREATOR = new Parcelable.Creator<RecommNewsParams>() {
        @Override
        public RecommNewsParams createFromParcel(Parcel source) {
            return new RecommNewsParams(source);
        }

        @Override
        public RecommNewsParams[] newArray(int size) {
            return new RecommNewsParams[size];
        }
    };
}
