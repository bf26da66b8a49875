/*
 * Holds the paging, channel, media and user fields for a home feed request and turns them into a
 * string map or an Android Parcel. getMap writes this class's six keys into the inherited map,
 * then calls the parent's getMap, ignores its return value and returns the map field.
 * writeToParcel, readFromParcel and the Parcel constructor move the same six fields after the
 * parent's fields, in one fixed order that all three must keep identical.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;

/**
 * 头部信息流入参
 **/
public class HomeSubscribeParams extends RecommendPublicCloudParam {
    /**
     * 分类ID
     */
    private String channelIds;
    /**
     * 媒体ID
     */
    private String mediaIds;
    /**
     * 请求页数
     */
    private int pageNumber = 0;
    /**
     * 每页个数
     */
    public int itemNumber = 10;

    /**
     * Empty by default, in which case getMap sends the current user id from UserManager instead.
     */
    public String userId = "";

    /**
     * Sent as its decimal string; this class checks no range for it.
     */
    private int reloadType;

    public String getChannelIds() {
        return channelIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("channelIds", channelIds);
        map.put("mediaIds", mediaIds);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("itemNumber", String.valueOf(itemNumber));
        // A null or empty userId falls back to UserManager's current id without changing the
        // field, e.g. userId "" sends the current user's id, while "42" sends "42".
        map.put("userId", TextUtils.isEmpty(userId)?UserManager.getInstance().getUserId():userId);
        map.put("reloadType", String.valueOf(reloadType));
        // Runs after this class's puts, so the parent's step comes last on each call; only the map
        // field is returned.
        super.getMap();
        return map;
    }

    public String getMediaIds() {
        return mediaIds;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getReloadType() {
        return reloadType;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        // Reads back in writeToParcel's order (itemNumber, userId, pageNumber, channelIds,
        // mediaIds, reloadType); reordering either side shifts every later value into the wrong
        // field.
        itemNumber=parcel.readInt();
        userId=parcel.readString();
        pageNumber=parcel.readInt();
        channelIds=parcel.readString();
        mediaIds=parcel.readString();
        reloadType=parcel.readInt();
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setMediaIds(String mediaIds) {
        this.mediaIds = mediaIds;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel,i);
        parcel.writeInt(itemNumber);
        parcel.writeString(userId);
        parcel.writeInt(pageNumber);
        parcel.writeString(channelIds);
        parcel.writeString(mediaIds);
        parcel.writeInt( reloadType);
    }

    public HomeSubscribeParams() {
    }

    protected HomeSubscribeParams(Parcel in) {
        super(in);
        // Same read order as readFromParcel; CREATOR uses this constructor to rebuild an instance
        // from a Parcel.
        this.itemNumber = in.readInt();
        this.userId = in.readString();
        this.pageNumber = in.readInt();
        this.channelIds = in.readString();
        this.mediaIds = in.readString();
        this.reloadType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeSubscribeParams> CREATOR = new Parcelable.Creator<HomeSubscribeParams>() {
        @Override
        public HomeSubscribeParams createFromParcel(Parcel source) {
            return new HomeSubscribeParams(source);
        }

        @Override
        public HomeSubscribeParams[] newArray(int size) {
            return new HomeSubscribeParams[size];
        }
    };
}
