/*
 * Parameters for loading a content detail. Only id and contentType go into the request map.
 * skipType, jsonPath and requestJson are carried alongside so callers can read them back through
 * getters. All five fields round-trip through the Parcel after the base state.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：详情参数，requestJson 时读取 jsonPath 静态文件
 */
public class NewsDetailParams extends BaseParam {
    private String id;
    private int contentType;
    private int skipType;
    private String jsonPath;
    private boolean requestJson;

    public NewsDetailParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    /**
     * The other three fields never reach the map; they are only read through getters or the
     * Parcel.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // Sent as its decimal string, so an unset contentType goes out as "0" rather than being
        // omitted.
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    public int getSkipType() {
        return skipType;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.skipType);
        dest.writeString(this.jsonPath);
        // The boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
    }

    /**
     * Field order (id, contentType, skipType, jsonPath, requestJson) must match writeToParcel
     * exactly. Reads are positional, and a mismatch would shift every later field.
     */
    protected NewsDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.skipType = in.readInt();
        this.jsonPath = in.readString();
        this.requestJson = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsDetailParams> CREATOR = new Parcelable.Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel source) {
            return new NewsDetailParams(source);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
