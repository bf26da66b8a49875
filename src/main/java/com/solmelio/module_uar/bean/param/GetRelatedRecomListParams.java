/*
 * Parameters for requesting recommendations related to one content item given by contentId. It
 * also carries platform, app, user and device ids, an item count and a list of excluded content
 * references. It is Parcelable: after the UarBaseParams portion, five strings and itemNumber are
 * written in a fixed order. The exclusion list is written last with writeList, because its element
 * type is Serializable rather than Parcelable. The Parcel constructor reads everything back in the
 * same order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetRelatedRecomListParams extends UarBaseParams {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public String contentId;
    public List<RelatedRecomExcludeIdBean> excludeIds;
    public int itemNumber;


    public void setExcludeIds(List<RelatedRecomExcludeIdBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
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

    public String getContentId() {
        return contentId;
    }

    public String getDevId() {
        return devId;
    }

    public List<RelatedRecomExcludeIdBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first; the constructor's super(in) must consume exactly what this call
        // writes before platformId is read.
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(contentId);
        dest.writeInt(itemNumber);
        // writeList stores each RelatedRecomExcludeIdBean entry by Java serialization. It is the
        // last value in the stream, so the constructor reads it last as well.
        dest.writeList(excludeIds);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public GetRelatedRecomListParams() {
    }

    public GetRelatedRecomListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        contentId = in.readString();
        itemNumber = in.readInt();
        // Reading into a newly created ArrayList leaves excludeIds non-null after unparceling. The
        // nested class's loader is passed so deserialization can resolve that type.
        excludeIds = new ArrayList<RelatedRecomExcludeIdBean>();
        in.readList(excludeIds, RelatedRecomExcludeIdBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetRelatedRecomListParams> CREATOR = new Parcelable.Creator<GetRelatedRecomListParams>() {
        @Override
        public GetRelatedRecomListParams createFromParcel(Parcel in) {
            return new GetRelatedRecomListParams(in);
        }

        @Override
        public GetRelatedRecomListParams[] newArray(int size) {
            return new GetRelatedRecomListParams[size];
        }
    };

    /**
     * A three-string reference to a piece of content to exclude; it is Serializable so that
     * writeList and readList in the outer class can carry it.
     */
    public static class RelatedRecomExcludeIdBean implements java.io.Serializable {

        public String platformId;
        public String appId;
        public String contentId;

        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }
    }
}
