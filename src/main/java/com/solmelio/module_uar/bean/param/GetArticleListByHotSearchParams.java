/*
 * Request parameters for fetching a page of articles that match a hot-search string, passed
 * between Android components as a Parcelable. writeToParcel lets the base class write its part
 * first and then appends eight fields in a fixed order. The Parcel constructor calls super(in)
 * first and reads the same fields back in that same order. Only this shared order, not the field
 * names, ties the two sides together.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GetArticleListByHotSearchParams extends UarBaseParams {

    public String appId;
    public String color;
    public String devId;
    public String hotSearchStr;
    /**
     * Sent as a plain int alongside pageNumber; nothing here checks its range, so the caller must
     * supply sensible values.
     */
    public int itemNumber;
    public int pageNumber;
    public String platformId;
    public String userId;

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setHotSearchStr(String hotSearchStr) {
        this.hotSearchStr = hotSearchStr;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getColor() {
        return color;
    }

    public String getDevId() {
        return devId;
    }

    public String getHotSearchStr() {
        return hotSearchStr;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state comes first on the wire, and the constructor's super(in) call consumes
        // it before this class's fields are read.
        super.writeToParcel(dest, flags);
        // The order here (platformId, appId, userId, devId, hotSearchStr, itemNumber, pageNumber,
        // color) differs from the declaration order and must match the Parcel constructor exactly;
        // a new field has to be appended in both places.
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(hotSearchStr);
        dest.writeInt(itemNumber);
        dest.writeInt(pageNumber);
        dest.writeString(color);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public GetArticleListByHotSearchParams() {
    }

    public GetArticleListByHotSearchParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        hotSearchStr = in.readString();
        itemNumber = in.readInt();
        pageNumber = in.readInt();
        color = in.readString();
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild instances, and it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<GetArticleListByHotSearchParams> CREATOR = new Parcelable.Creator<GetArticleListByHotSearchParams>() {
        @Override
        public GetArticleListByHotSearchParams createFromParcel(Parcel in) {
            return new GetArticleListByHotSearchParams(in);
        }

        @Override
        public GetArticleListByHotSearchParams[] newArray(int size) {
            return new GetArticleListByHotSearchParams[size];
        }
    };
}
