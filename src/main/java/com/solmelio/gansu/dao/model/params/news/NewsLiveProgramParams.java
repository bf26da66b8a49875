/*
 * Parameters for fetching live programs for several channels at once, passed as one channelIds
 * string. getMap() adds it to the base map unchanged, and the Parcel pair carries it after the
 * base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：频道直播节目参数，channelIds 以逗号分隔
 */
public class NewsLiveProgramParams extends BaseParam {
    /**
     * Sent exactly as set: joining several ids with commas is the caller's job, and nothing here
     * checks the format.
     */
    private String channelIds;

    public NewsLiveProgramParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelIds", channelIds);
        return map;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelIds);
    }

    /**
     * Reads channelIds after super(in), matching writeToParcel.
     */
    protected NewsLiveProgramParams(Parcel in) {
        super(in);
        this.channelIds = in.readString();
    }

    public static final Parcelable.Creator<NewsLiveProgramParams> CREATOR = new Parcelable.Creator<NewsLiveProgramParams>() {
        @Override
        public NewsLiveProgramParams createFromParcel(Parcel source) {
            return new NewsLiveProgramParams(source);
        }

        @Override
        public NewsLiveProgramParams[] newArray(int size) {
            return new NewsLiveProgramParams[size];
        }
    };
}
