/*
 * Parameters for a hot-search list request on the recommend cloud base type. getMap writes the
 * platformId entry as a fixed string rather than the platformId field, adds itemNumber as decimal
 * text, then calls the superclass. The superclass therefore runs with these entries already
 * present. The platformId field reaches callers only through its getter and the parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;

public class GetHotSearchListParams extends RecommendPublicCloudParam {
    /**
     * 平台ID
     */
    private String platformId;
    /**
     * 条目数量
     */
    private int itemNumber;

    public GetHotSearchListParams() {
    }

    /**
     * Reads the appId field inherited from the superclass; this override and setAppId add no
     * behaviour of their own.
     */
    @Override
    public String getAppId() {
        return appId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", "YOUR_PLATFORM_ID");
        // An unset count goes out as "0", since the int defaults to zero.
        map.put("itemNumber", String.valueOf(itemNumber));
        super.getMap();
        return map;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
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
        // Superclass data first, then platformId and itemNumber, matching the reads in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeInt(this.itemNumber);
    }

    protected GetHotSearchListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.itemNumber = in.readInt();
    }

    public static final Parcelable.Creator<GetHotSearchListParams> CREATOR = new Parcelable.Creator<GetHotSearchListParams>() {
        @Override
        public GetHotSearchListParams createFromParcel(Parcel source) {
            return new GetHotSearchListParams(source);
        }

        @Override
        public GetHotSearchListParams[] newArray(int size) {
            return new GetHotSearchListParams[size];
        }
    };
}
