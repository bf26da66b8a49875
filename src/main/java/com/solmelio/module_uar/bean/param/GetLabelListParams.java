/*
 * Parameters for a paged label-list request, identifying platform, app, user and device plus a
 * page number and a page size. It is Parcelable. writeToParcel and the Parcel constructor each
 * hand off to UarBaseParams first, then process the six fields in one shared order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLabelListParams extends UarBaseParams {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public int pageNumber;
    public int itemNumber;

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

    public String getDevId() {
        return devId;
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

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base data, the four strings go out before the two ints, with pageNumber ahead
        // of itemNumber. The constructor below reads them in exactly this sequence, so reordering
        // only one side would shift every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeInt(pageNumber);
        dest.writeInt(itemNumber);
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public GetLabelListParams() {

    }

    /**
     * Called through CREATOR. super(in) must run first so the base fields are consumed before
     * platformId is read.
     */
    public GetLabelListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        pageNumber = in.readInt();
        itemNumber = in.readInt();
    }

    public static final Parcelable.Creator<GetLabelListParams> CREATOR = new Parcelable.Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel in) {
            return new GetLabelListParams(in);
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };
}
