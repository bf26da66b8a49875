/*
 * Parameters for a paged label list request tied to a platform and a device. getMap puts
 * platformId and devId, and converts the page ints to decimal strings. For example, page 2 with 20
 * items becomes "2" and "20". It then calls the superclass. The parcel holds the superclass data,
 * then platformId, devId, pageNumber, itemNumber and appId, which the Parcel constructor reads
 * back in that order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;

public class GetLabelListParams extends RecommendPublicCloudParam {

    /**
     * 平台ID
     */
    private String platformId;
    /**
     * 设备唯一ID
     */
    private String devId;
    /**
     * 页码
     */
    private int pageNumber;
    /**
     * 分页大小
     */
    private int itemNumber;

    public GetLabelListParams() {
    }


    @Override
    public String getAppId() {
        return appId;
    }

    public String getDevId() {
        return devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Null platformId or devId is put as a null value, not skipped.
        map.put("platformId", platformId);
        map.put("devId", devId);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("itemNumber", String.valueOf(itemNumber));
        // The superclass step runs last, with the four entries above already in the shared map.
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }


    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.devId);
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.itemNumber);
        // appId is an inherited field, yet it is written here after the own fields; the
        // constructor's final readString is paired with this write.
        dest.writeString(this.appId);
    }

    protected GetLabelListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.pageNumber = in.readInt();
        this.itemNumber = in.readInt();
        // Restores appId last, matching its position in writeToParcel.
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<GetLabelListParams> CREATOR = new Parcelable.Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel source) {
            return new GetLabelListParams(source);
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };
}
