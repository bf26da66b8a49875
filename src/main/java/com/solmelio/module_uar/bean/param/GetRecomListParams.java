/*
 * Parameters for requesting a recommendation list. Besides the platform, app, user and device ids,
 * it carries recPosId, cardId, channelName, an item count, reload and card flags, and a list of
 * excluded content references. It is Parcelable: after the UarBaseParams portion, the strings, the
 * int and the two flag bytes are written in a fixed order, and the exclusion list goes last. The
 * excluded-id entries are plain Serializable objects, so writeList stores each one by Java
 * serialization, and the Parcel constructor reads them back with RecomExcludeIdBean's class
 * loader.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetRecomListParams extends UarBaseParams {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public String recPosId;
    public String cardId;
    public String channelName;
    /**
     * Declared before itemNumber but parcelled last; writeToParcel sets its place in the stream,
     * not this declaration.
     */
    public List<RecomExcludeIdBean> excludeIds;
    public int itemNumber;
    public boolean isReload;//是否需要重新请求
    public boolean isCard;

    public boolean isReload() {
        return isReload;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<RecomExcludeIdBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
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

    public String getCardId() {
        return cardId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDevId() {
        return devId;
    }

    public List<RecomExcludeIdBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRecPosId() {
        return recPosId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(recPosId);
        dest.writeString(cardId);
        dest.writeString(channelName);
        dest.writeInt(itemNumber);
        dest.writeByte(isReload ? (byte) 1 : (byte) 0);
        // The two flags are written as byte 1 or 0, isReload first and then isCard; the
        // constructor reads them in the same order and treats non-zero as true.
        dest.writeByte(isCard ? (byte) 1 : (byte) 0);
        // writeList handles elements of a Serializable type through Java serialization, so every
        // field of RecomExcludeIdBean must itself be serializable.
        dest.writeList(excludeIds);
    }


    public String getUserId() {
        return userId;
    }

    public GetRecomListParams() {
    }

    public GetRecomListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        recPosId = in.readString();
        cardId = in.readString();
        channelName = in.readString();
        itemNumber = in.readInt();
        isReload = in.readByte() != 0;
        isCard = in.readByte() != 0;
        // A new ArrayList is created before readList fills it, so after unparceling excludeIds is
        // a non-null list owned by this object.
        excludeIds = new ArrayList<RecomExcludeIdBean>();
        // Passing RecomExcludeIdBean's class loader lets deserialization find that nested class.
        in.readList(excludeIds, RecomExcludeIdBean.class.getClassLoader());
    }

    public boolean isCard() {
        return isCard;
    }

    public static final Parcelable.Creator<GetRecomListParams> CREATOR = new Parcelable.Creator<GetRecomListParams>() {
        @Override
        public GetRecomListParams createFromParcel(Parcel in) {
            return new GetRecomListParams(in);
        }

        @Override
        public GetRecomListParams[] newArray(int size) {
            return new GetRecomListParams[size];
        }
    };

    /**
     * One excluded content reference holding three strings. It implements java.io.Serializable
     * rather than Parcelable, which is why the outer class carries it with writeList and readList.
     */
    public static class RecomExcludeIdBean implements java.io.Serializable {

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
