/*
 * Paged parameters for a channel's list, adding a channelId to BaseListParam. getMap() puts it on
 * top of the base paging entries, and the Parcel pair carries it after the base state.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：频道活动列表参数
 */
public class SearchNewsParams extends BaseListParam {
    private String channelId;

    public SearchNewsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base paging entries go in first; channelId is added even when null.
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
     * Reads channelId after super(in), matching writeToParcel.
     */
    protected SearchNewsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<SearchNewsParams> CREATOR = new Parcelable.Creator<SearchNewsParams>() {
        @Override
        public SearchNewsParams createFromParcel(Parcel source) {
            return new SearchNewsParams(source);
        }

        @Override
        public SearchNewsParams[] newArray(int size) {
            return new SearchNewsParams[size];
        }
    };
}
