/*
 * Carries the arguments for a paged list request keyed by a live id. getMap adds liveId and
 * version to the map built by the list base class. jsonPath and requestJson stay out of that map
 * and are read back only through their getters. All four fields are parcelled after the base
 * fields and read back in the same order.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：直播评论列表参数，requestJson 时读取 jsonPath 静态文件
 */
public class LiveCommentListParams extends BaseListParam {
    private String liveId;
    private String version;
    /**
     * Not sent as a request parameter; it is reachable only through getJsonPath and the Parcel.
     */
    private String jsonPath;
    private boolean requestJson;

    public LiveCommentListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // HashMap accepts null values, so an unset liveId or version is still put under its key,
        // with a null value.
        map.put("liveId", liveId);
        map.put("version", version);
        return map;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.version);
        dest.writeString(this.jsonPath);
        // The boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them, base fields first, or
     * values land in the wrong fields.
     */
    protected LiveCommentListParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.version = in.readString();
        this.jsonPath = in.readString();
        this.requestJson = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<LiveCommentListParams> CREATOR = new Parcelable.Creator<LiveCommentListParams>() {
        @Override
        public LiveCommentListParams createFromParcel(Parcel source) {
            return new LiveCommentListParams(source);
        }

        @Override
        public LiveCommentListParams[] newArray(int size) {
            return new LiveCommentListParams[size];
        }
    };
}
