/*
 * Carries a live id and a JSON path for a request. Only liveId goes into the request map; jsonPath
 * is held for the caller to read through getJsonPath. Both strings are parcelled after the base
 * fields, liveId first, and the Parcel constructor reads them back in that order.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：直播报道列表参数，jsonPath 为空时走接口
 */
public class LiveReportParams extends BaseParam {
    private String liveId;
    /**
     * Not added by getMap, so this class never puts it into the request map.
     */
    private String jsonPath;

    public LiveReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        return map;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.jsonPath);
    }

    /**
     * Reads liveId before jsonPath to mirror writeToParcel; swapping either side would swap the
     * two values.
     */
    protected LiveReportParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<LiveReportParams> CREATOR = new Parcelable.Creator<LiveReportParams>() {
        @Override
        public LiveReportParams createFromParcel(Parcel source) {
            return new LiveReportParams(source);
        }

        @Override
        public LiveReportParams[] newArray(int size) {
            return new LiveReportParams[size];
        }
    };
}
