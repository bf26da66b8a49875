/*
 * Parameters for fetching a news list by column siteCode and target channelCode, layered on the
 * shared news list parameters. getMap lets the superclass fill the map first and then adds the two
 * codes. isRequestStickyNews never enters the map. It is kept for callers through its accessors
 * and survives a parcel round trip as one byte.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseNewsListParams;

import java.util.HashMap;

public class GetNewsBySiteCodeParams extends BaseNewsListParams {
    /**
     * 栏目的siteCode
     */
    private String siteCode;
    /**
     * 目标频道的code
     */
    private String channelCode;

    /**
     * Defaults to false; only setRequestStickyNews and the Parcel constructor assign it.
     */
    private boolean isRequestStickyNews;

    public GetNewsBySiteCodeParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base list entries go in first, so siteCode and channelCode replace any same-named
        // entries the superclass put.
        super.getMap();
        map.put("siteCode", siteCode);
        map.put("channelCode", channelCode);
        return map;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public boolean isRequestStickyNews() {
        return isRequestStickyNews;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        isRequestStickyNews = requestStickyNews;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteCode);
        dest.writeString(this.channelCode);
        // Written after the two strings; the Parcel constructor reads it last.
        dest.writeByte(this.isRequestStickyNews ? (byte) 1 : (byte) 0);
    }

    protected GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        this.siteCode = in.readString();
        this.channelCode = in.readString();
        // Any nonzero byte reads as true, though writeToParcel writes only 1 or 0.
        this.isRequestStickyNews = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GetNewsBySiteCodeParams> CREATOR = new Parcelable.Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel source) {
            return new GetNewsBySiteCodeParams(source);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };
}
