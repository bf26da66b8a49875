/*
 * Carries a single live id for a request. getMap adds it to the inherited map after the base
 * getMap call, and the Parcel methods write and read it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：直播点赞数参数
 */
public class LivePraiseCountParams extends BaseParam {
    private String liveId;

    public LivePraiseCountParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset liveId is still put, with a null value, because HashMap allows null values.
        map.put("liveId", liveId);
        return map;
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
    }

    /**
     * Reads liveId after super(in), the same position writeToParcel wrote it in.
     */
    protected LivePraiseCountParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<LivePraiseCountParams> CREATOR = new Parcelable.Creator<LivePraiseCountParams>() {
        @Override
        public LivePraiseCountParams createFromParcel(Parcel source) {
            return new LivePraiseCountParams(source);
        }

        @Override
        public LivePraiseCountParams[] newArray(int size) {
            return new LivePraiseCountParams[size];
        }
    };
}
