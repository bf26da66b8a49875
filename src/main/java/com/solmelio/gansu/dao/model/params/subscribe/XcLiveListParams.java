/*
 * A paged list request for one media id. The setter stores mediaId, getMap adds it to the base
 * list map, and the Parcel methods carry it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 直播列表
 */
public class XcLiveListParams extends BaseListParam {
    private String mediaId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put unconditionally, so if setMediaId was never called the key holds null.
        this.map.put("mediaId", this.mediaId);
        return this.map;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public XcLiveListParams() {
    }

    protected XcLiveListParams(Parcel in) {
        super(in);
        // Read after super(in) because the base list fields are written first.
        this.mediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<XcLiveListParams> CREATOR = new Creator<XcLiveListParams>() {
        @Override
        public XcLiveListParams createFromParcel(Parcel source) {
            return new XcLiveListParams(source);
        }

        @Override
        public XcLiveListParams[] newArray(int size) {
            return new XcLiveListParams[size];
        }
    };
}
