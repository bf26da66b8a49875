/*
 * Carries the parameters for a paged recommendation feed request and turns them into a string map
 * for the request layer. Most fields are public and also have accessors, so callers may set them
 * either way. getMap flattens the fields to text and encodes the excludeIds list as JSON with
 * Gson. It also overwrites the inherited versionName and salt fields and, for shake requests, puts
 * a fixed appId, before handing off to the superclass. The nested ExcludeIdsBean names one item to
 * leave out and is parcelled inside the list through its own CREATOR.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.solmelio.gansu.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;
import java.util.List;

public class GetNewsRecommmentDataParams extends RecommendPublicCloudParam {

    /**
     * 平台ID
     */
    public String platformId;
    /**
     * 设备唯一ID
     */
    public String devId;
    /**
     * 推荐坑位ID
     */
    public String recPosId;
    /**
     * 频道名称
     */
    public String channelName;
    /**
     * 页码
     */
    private int pageNumber;
    /**
     * 分页大小
     */
    public int itemNumber;
    /**
     * 是否重新加载
     */
    public boolean isReload;
    /**
     * 重新加载类型
     */
    public int reloadType;
    /**
     * 内容数组排除ids
     */
    public List<ExcludeIdsBean> excludeIds;
    /**
     * 是否是尺寸卡片
     */
    public boolean isCard;
    /**
     * 用户ID
     */
    public String userId;

    /**
     * When true, getMap puts a fixed appId entry before the superclass runs; the flag is also
     * parcelled as the last byte.
     */
    private boolean isShakeNews; //是否摇一摇 请求数据

    public GetNewsRecommmentDataParams() {

    }

    @Override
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

    /**
     * Every call assigns the inherited versionName and salt, so values set on them earlier are
     * replaced before super.getMap() runs. The superclass step sees those updated fields and all
     * entries put here.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", platformId);
        map.put("devId", devId);
        map.put("channelName", channelName);
        // Ints and booleans become their Java string forms; page 3 with isReload false gives "3"
        // and "false".
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("reloadType", String.valueOf(reloadType));
        map.put("isReload", String.valueOf(isReload));
        map.put("isCard", String.valueOf(isCard));
        map.put("itemNumber", String.valueOf(itemNumber));
        // Gson turns a null list into the text "null" and an empty list into "[]". Each bean
        // becomes a JSON object of its three ids, and null ids are omitted under Gson's default
        // settings.
        map.put("excludeIds", new Gson().toJson(excludeIds));
        map.put("recPosId", recPosId);
        map.put("userId", userId);
        // The hard-coded version replaces whatever versionName held, on every call.
        versionName = "2.1.0";
        // When not shaking, this method puts no appId entry at all.
        if (isShakeNews){
            map.put("appId", "YOUR_SHAKE_APP_ID");
        }
        salt = "YOUR_APP_SALT";
        // Called last, so the superclass sees the salt and versionName set just above and every
        // entry already in map.
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public int getReloadType() {
        return reloadType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCard() {
        return isCard;
    }

    public boolean isReload() {
        return isReload;
    }

    public boolean isShakeNews() {
        return isShakeNews;
    }

    /**
     * Fills an existing instance in place, reading in the same order as writeToParcel and the
     * Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);

        this.platformId = source.readString();
        this.devId = source.readString();
        this.recPosId = source.readString();
        this.channelName = source.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null
        // excludeIds survives the round trip as null.
        this.excludeIds = source.createTypedArrayList(ExcludeIdsBean.CREATOR);
        this.itemNumber = source.readInt();
        this.isReload = source.readByte() != 0;
        this.reloadType = source.readInt();
        this.isCard = source.readByte() != 0;
        this.userId = source.readString();
        // pageNumber is read after userId although it is declared earlier, because the position
        // must follow writeToParcel, not field order.
        this.pageNumber = source.readInt();
        this.isShakeNews = source.readByte() != 0;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<ExcludeIdsBean> idsList) {
        this.excludeIds = idsList;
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

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public void setShakeNews(boolean shakeNews) {
        isShakeNews = shakeNews;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
        dest.writeString(this.recPosId);
        dest.writeString(this.channelName);
        // Writes the list's size and then each bean through its own writeToParcel; a null list is
        // written as a -1 length marker.
        dest.writeTypedList(this.excludeIds);
        dest.writeInt(this.itemNumber);
        dest.writeByte(this.isReload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reloadType);
        dest.writeByte(this.isCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        dest.writeInt(this.pageNumber);
        dest.writeByte(this.isShakeNews ? (byte) 1 : (byte) 0);
    }

    /**
     * Must stay in step with readFromParcel and writeToParcel; all three share one field order.
     */
    protected GetNewsRecommmentDataParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.channelName = in.readString();
        this.excludeIds = in.createTypedArrayList(ExcludeIdsBean.CREATOR);
        this.itemNumber = in.readInt();
        this.isReload = in.readByte() != 0;
        this.reloadType = in.readInt();
        this.isCard = in.readByte() != 0;
        this.userId = in.readString();
        this.pageNumber = in.readInt();
        this.isShakeNews = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GetNewsRecommmentDataParams> CREATOR = new Parcelable.Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel source) {
            return new GetNewsRecommmentDataParams(source);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };

    /**
     * Identifies one item to exclude by platform, app and content id. Gson serializes it inside
     * getMap, and the outer class parcels it as a typed list.
     */
    public static class ExcludeIdsBean implements Parcelable {
        /**
         * 平台ID
         */
        public String platformId;
        /**
         * 应用ID
         */
        public String appId;
        /**
         * 内容ID
         */
        public String contentId;

        public ExcludeIdsBean() {
        }

        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getPlatformId() {
            return platformId;
        }

        /**
         * Matches the write order platformId, appId, contentId used by writeToParcel and the
         * protected constructor.
         */
        public void readFromParcel(Parcel source) {
            this.platformId = source.readString();
            this.appId = source.readString();
            this.contentId = source.readString();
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.platformId);
            dest.writeString(this.appId);
            dest.writeString(this.contentId);
        }

        protected ExcludeIdsBean(Parcel in) {
            this.platformId = in.readString();
            this.appId = in.readString();
            this.contentId = in.readString();
        }

        /**
         * The outer class passes this to createTypedArrayList so each list element is rebuilt from
         * the parcel.
         */
        public static final Parcelable.Creator<ExcludeIdsBean> CREATOR = new Parcelable.Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel source) {
                return new ExcludeIdsBean(source);
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }
}
