/*
 * Parameters that add code, keyword and color to the request map on top of the news-list base map,
 * while needCache stays on the object and only travels in the Parcel. writeToParcel and the Parcel
 * constructor handle the base state first, then the three strings, then the flag.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseNewsListParams;

import java.util.HashMap;

/**
 * 最新热点、精选及搜索稿件列表
 */
public class HotListParams extends BaseNewsListParams {
    private String code;
    private String keyword;
    private String color;
    private boolean needCache;

    /**
     * needCache is read by callers but is not put into the map by getMap here, so it does not
     * reach the request map through this class.
     */
    public boolean isNeedCache() {
        return needCache;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("code", this.code);
        this.map.put("keyword", this.keyword);
        this.map.put("color", this.color);
        return this.map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.keyword);
        dest.writeString(this.color);
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
    }

    public HotListParams() {
    }

    protected HotListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.keyword = in.readString();
        this.color = in.readString();
        this.needCache = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotListParams> CREATOR = new Creator<HotListParams>() {
        @Override
        public HotListParams createFromParcel(Parcel source) {
            return new HotListParams(source);
        }

        @Override
        public HotListParams[] newArray(int size) {
            return new HotListParams[size];
        }
    };
}
