/*
 * Parameters for requesting recommended news content selected by recPosId and channelName. Besides
 * the platform, app, user and device ids, it carries a list of excluded content references, an
 * item count, a reload flag and type, a page number and a card flag. Both this class and the
 * nested ExcludeIdsBean are Parcelable. writeToParcel writes the exclusion list with
 * writeTypedList, and the Parcel constructor rebuilds it through ExcludeIdsBean.CREATOR, so the
 * nested type's own write and read order must also stay in step. Booleans travel as single bytes.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetNewsRecommmentDataParams extends UarBaseParams {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public String recPosId;
    public String channelName;
    /**
     * Each element is parcelled through its own writeToParcel rather than Java serialization, so
     * ExcludeIdsBean must stay Parcelable and keep a working CREATOR.
     */
    public List<ExcludeIdsBean> excludeIds;
    public int itemNumber;
    public boolean isReload;
    public int reloadType;
    public int pageNum;
    /**
     * Written and read as one byte after pageNum; it is the last value in the parcel.
     */
    public boolean isCard;

    public boolean isReload() {
        return isReload;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setReload(boolean reload) {
        this.isReload = reload;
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

    public String getChannelName() {
        return channelName;
    }

    public String getDevId() {
        return devId;
    }

    public List<ExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getPageNum() {
        return pageNum;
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
        dest.writeString(channelName);
        // writeTypedList stores a length followed by each element. A null list is recorded as null
        // and comes back as null from createTypedArrayList in the constructor.
        dest.writeTypedList(excludeIds);
        dest.writeInt(itemNumber);
        // A boolean becomes byte 1 for true and 0 for false; the constructor turns any non-zero
        // byte back into true.
        dest.writeByte(isReload ? (byte) 1 : (byte) 0);
        dest.writeInt(reloadType);
        dest.writeInt(pageNum);
        dest.writeByte(isCard ? (byte) 1 : (byte) 0);
    }

    public int getReloadType() {
        return reloadType;
    }

    public String getUserId() {
        return userId;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public GetNewsRecommmentDataParams() {
    }

    public GetNewsRecommmentDataParams(Parcel in) {
        // Reads follow writeToParcel exactly: six strings, the list, itemNumber, the reload byte,
        // reloadType, pageNum and finally the card byte.
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        recPosId = in.readString();
        channelName = in.readString();
        // Rebuilds the list by calling ExcludeIdsBean.CREATOR for each entry. It must be read at
        // the same position where writeToParcel put it, right after channelName.
        excludeIds = in.createTypedArrayList(ExcludeIdsBean.CREATOR);
        itemNumber = in.readInt();
        isReload = in.readByte() != 0;
        reloadType = in.readInt();
        pageNum = in.readInt();
        isCard = in.readByte() != 0;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public static final Parcelable.Creator<GetNewsRecommmentDataParams> CREATOR = new Parcelable.Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel in) {
            return new GetNewsRecommmentDataParams(in);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };

    /**
     * One excluded content reference made of platform, app and content id strings, parcelled as
     * three strings in a fixed order.
     */
    public static class ExcludeIdsBean implements Parcelable {

        public String platformId;
        public String appId;
        public String contentId;

        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        @Override
        public int describeContents() {
            return 0;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order platformId, appId, contentId must match the ExcludeIdsBean(Parcel)
            // constructor, which CREATOR calls once per list element in sequence.
            dest.writeString(platformId);
            dest.writeString(appId);
            dest.writeString(contentId);
        }

        public ExcludeIdsBean() {
        }

        public ExcludeIdsBean(Parcel in) {
            platformId = in.readString();
            appId = in.readString();
            contentId = in.readString();
        }

        /**
         * The outer class's Parcel constructor passes this to createTypedArrayList.
         */
        public static final Creator<ExcludeIdsBean> CREATOR = new Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel in) {
                return new ExcludeIdsBean(in);
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }
}
