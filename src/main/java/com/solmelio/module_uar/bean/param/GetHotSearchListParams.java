/*
 * Parameters for requesting a list of hot-search entries: a platform id, an app id and an item
 * count, parcelled after the UarBaseParams part.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GetHotSearchListParams extends UarBaseParams {

    public String appId;
    public int itemNumber;
    public String platformId;

    public String getAppId() {
        return appId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public GetHotSearchListParams() {
    }

    /**
     * Once super(in) has consumed the base part, reads platformId, appId and then itemNumber; this
     * order must match writeToParcel.
     */
    public GetHotSearchListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        itemNumber = in.readInt();
    }

    public static final Parcelable.Creator<GetHotSearchListParams> CREATOR = new Parcelable.Creator<GetHotSearchListParams>() {
        @Override
        public GetHotSearchListParams createFromParcel(Parcel in) {
            return new GetHotSearchListParams(in);
        }

        @Override
        public GetHotSearchListParams[] newArray(int size) {
            return new GetHotSearchListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, then the three fields in the order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeInt(itemNumber);
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
