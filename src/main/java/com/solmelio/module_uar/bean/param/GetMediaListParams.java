/*
 * Parameters for fetching a list of media items, optionally narrowed by a tag, with the paging
 * values itemNumber and pageNumber. It is Parcelable: the base class writes and reads its portion
 * first, and this class appends seven fields in one order used on both sides.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GetMediaListParams extends UarBaseParams {

    public String appId;
    public String devId;
    public int itemNumber;
    public String platformId;
    public String tag;
    public String userId;

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getPlatformId() {
        return platformId;
    }

    public String getTag() {
        return tag;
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
        // Writes base state, then platformId, appId, userId, devId, itemNumber, pageNumber and
        // tag; the Parcel constructor relies on this exact sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeInt(itemNumber);
        dest.writeInt(pageNumber);
        dest.writeString(tag);
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    /**
     * Declared apart from the other fields and has no getter or setter, so it is set and read
     * through the public field. It is still parcelled, between itemNumber and tag.
     */
    public int pageNumber;

    public GetMediaListParams() {
    }

    /**
     * Mirrors writeToParcel step for step. Because tag is read last, any new field should be
     * appended after it on both sides.
     */
    public GetMediaListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        itemNumber = in.readInt();
        pageNumber = in.readInt();
        tag = in.readString();
    }

    public static final Parcelable.Creator<GetMediaListParams> CREATOR = new Parcelable.Creator<GetMediaListParams>() {
        @Override
        public GetMediaListParams createFromParcel(Parcel in) {
            return new GetMediaListParams(in);
        }

        @Override
        public GetMediaListParams[] newArray(int size) {
            return new GetMediaListParams[size];
        }
    };
}
