/*
 * Parameters for liking or unliking a live session, with a live id and an optional count. getMap()
 * always adds liveId but adds count only when it is positive. Both fields round-trip through the
 * Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：直播点赞/取消点赞参数
 */
public class LiveAddPraiseParams extends BaseParam {
    private String liveId;
    private int count;

    public LiveAddPraiseParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        // Zero or negative counts are left out of the map entirely. For example, count 3 adds
        // "count" -> "3", while the default 0 sends no count key at all.
        if (count > 0) {
            map.put("count", String.valueOf(count));
        }
        return map;
    }

    public void setCount(int count) {
        this.count = count;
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
        dest.writeInt(this.count);
    }

    /**
     * Reads liveId as a string and count as an int, matching writeToParcel's writeString then
     * writeInt.
     */
    protected LiveAddPraiseParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<LiveAddPraiseParams> CREATOR = new Parcelable.Creator<LiveAddPraiseParams>() {
        @Override
        public LiveAddPraiseParams createFromParcel(Parcel source) {
            return new LiveAddPraiseParams(source);
        }

        @Override
        public LiveAddPraiseParams[] newArray(int size) {
            return new LiveAddPraiseParams[size];
        }
    };
}
