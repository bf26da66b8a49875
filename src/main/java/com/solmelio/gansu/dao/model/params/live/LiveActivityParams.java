/*
 * Parameters for live activity data that add a single jsonUrl and do not override getMap, so the
 * map comes from the base class. jsonUrl is read through its getter and parcelled after the base
 * data.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：直播活动参数，jsonUrl 为空时走接口
 */
public class LiveActivityParams extends BaseParam {
    private String jsonUrl;

    public LiveActivityParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base data goes first and jsonUrl last, and the Parcel constructor reads them in the same
     * order. A null jsonUrl comes back as null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    protected LiveActivityParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<LiveActivityParams> CREATOR = new Parcelable.Creator<LiveActivityParams>() {
        @Override
        public LiveActivityParams createFromParcel(Parcel source) {
            return new LiveActivityParams(source);
        }

        @Override
        public LiveActivityParams[] newArray(int size) {
            return new LiveActivityParams[size];
        }
    };
}
