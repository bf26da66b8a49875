/*
 * Parameters for jumping from the home page to a channel: getMap sends only channelId, while
 * channelBuoyJsonPath is kept for the receiver and travels only through the Parcel. An object can
 * be rebuilt from a Parcel either as a new instance through CREATOR or by refilling an existing
 * one with readFromParcel.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 首页跳转栏目参数
 */
public class LinkChannelParams extends BaseParam {
    private String channelBuoyJsonPath;
    private String channelId;

    public LinkChannelParams() {
    }

    public String getChannelBuoyJsonPath() {
        return channelBuoyJsonPath;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The value is put unconditionally, so an unset channelId appears in the map as a null
        // value.
        map.put("channelId", channelId);
        return map;
    }

    public void readFromParcel(Parcel source) {
        // Reads in the same order as the protected constructor and writeToParcel: base fields,
        // then channelBuoyJsonPath, then channelId. Changing one of the three without the others
        // shifts every read.
        super.readFromParcel(source);
        channelBuoyJsonPath = source.readString();
        channelId = source.readString();
    }

    public void setChannelBuoyJsonPath(String channelBuoyJsonPath) {
        this.channelBuoyJsonPath = channelBuoyJsonPath;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelBuoyJsonPath);
        dest.writeString(channelId);
    }

    protected LinkChannelParams(Parcel in) {
        super(in);
        channelBuoyJsonPath = in.readString();
        channelId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LinkChannelParams> CREATOR = new Parcelable.Creator<LinkChannelParams>() {
        @Override
        public LinkChannelParams createFromParcel(Parcel source) {
            return new LinkChannelParams(source);
        }

        @Override
        public LinkChannelParams[] newArray(int size) {
            return new LinkChannelParams[size];
        }
    };
}
