/*
 * Parameters for loading a channel's style-card list. getMap() sends channelId, channelCode and
 * siteCode on top of the base entries. styleCardJsonPath, version and pullRefresh are only carried
 * for callers to read through getters. All six fields cross the Parcel after the base state, in a
 * fixed order that the constructor mirrors.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：样式卡片列表参数，styleCardJsonPath 不为空时读取静态文件
 */
public class NewsStyleCardParams extends BaseParam {
    private String channelId;
    private String channelCode;
    private String siteCode;
    private String styleCardJsonPath;
    /**
     * Held as a long and written with writeLong; it is not part of the request map.
     */
    private long version;
    private boolean pullRefresh;

    public NewsStyleCardParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All three keys go in even when their values are null; HashMap stores the key with a null
        // value.
        super.getMap();
        map.put("channelId", channelId);
        map.put("channelCode", channelCode);
        map.put("siteCode", siteCode);
        return map;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeString(this.styleCardJsonPath);
        dest.writeLong(this.version);
        // pullRefresh is packed as one byte, 1 or 0, and read back with readByte() != 0.
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel: three id strings, the JSON path, then version as a long and the flag
     * as a byte. Reading version with readInt or at another position would misalign everything
     * after it.
     */
    protected NewsStyleCardParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.styleCardJsonPath = in.readString();
        this.version = in.readLong();
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsStyleCardParams> CREATOR = new Parcelable.Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel source) {
            return new NewsStyleCardParams(source);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };
}
