/*
 * Carries the inputs for a carousel request. getMap adds channelId, channelCode and siteCode to
 * the inherited map after the base getMap call. carouselJsonPath, version and pullRefresh stay out
 * of the map, and callers read them through their getters. All six fields are written to a Parcel
 * after the base fields and read back in the same order by the protected constructor.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：轮播图参数，carouselJsonPath 不为空时读取静态文件
 */
public class CarouseListParams extends BaseParam {
    private String channelId;
    private String channelCode;
    private String siteCode;
    private String carouselJsonPath;
    /**
     * A long, so it is parcelled with writeLong and read with readLong; it is 0 when never set.
     */
    private long version;
    private boolean pullRefresh;

    public CarouseListParams() {
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("channelCode", channelCode);
        // Each of the three keys is put without a check, so an unset field, such as siteCode on a
        // new instance, is sent with a null value.
        map.put("siteCode", siteCode);
        return map;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeString(this.carouselJsonPath);
        dest.writeLong(this.version);
        // pullRefresh becomes byte 1 for true and 0 for false; the reader maps any nonzero byte
        // back to true.
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    protected CarouseListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.carouselJsonPath = in.readString();
        this.version = in.readLong();
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CarouseListParams> CREATOR = new Parcelable.Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel source) {
            return new CarouseListParams(source);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };
}
