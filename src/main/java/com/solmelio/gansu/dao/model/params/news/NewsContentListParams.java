/*
 * Extends the shared news list parameters with a channel id and two flags, and can be copied
 * through clone. Only channelId reaches the request map. The sticky-news and load-local flags
 * travel only through their accessors and the Parcel, where each is stored as a single byte after
 * channelId.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseNewsListParams;

import java.util.HashMap;

/**
 * Description ：新闻列表参数
 */

public class NewsContentListParams extends BaseNewsListParams implements Cloneable {
    /**
     * 频道信息
     */
    private String channelId;

    /**
     * Not put into getMap; it is kept for the caller and preserved across parceling.
     */
    private boolean isRequestStickyNews;


    /**
     * 是否请求本地数据
     */
    private boolean loadLocal;


    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if the parent's clone throws; the fresh instance has default values, so
            // none of the set fields are carried over.
            return new NewsContentListParams();
        }
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        return map;
    }

    public boolean isLoadLocal() {
        return loadLocal;
    }

    public boolean isRequestStickyNews() {
        return isRequestStickyNews;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLoadLocal(boolean loadLocal) {
        this.loadLocal = loadLocal;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        isRequestStickyNews = requestStickyNews;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(channelId);
        // Each boolean becomes byte 1 or 0, and the Parcel constructor reads any non-zero byte as
        // true.
        parcel.writeByte(this.isRequestStickyNews ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.loadLocal ? (byte) 1 : (byte) 0);
    }

    public NewsContentListParams() {
    }

    protected NewsContentListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        // Reads in writeToParcel's order: channelId, then the sticky flag, then loadLocal.
        this.isRequestStickyNews = in.readByte() != 0;
        this.loadLocal = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsContentListParams> CREATOR = new Parcelable.Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel source) {
            return new NewsContentListParams(source);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };
}
